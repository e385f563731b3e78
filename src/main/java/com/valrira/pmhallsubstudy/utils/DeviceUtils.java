package com.valrira.pmhallsubstudy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 请求里带上的设备/版本信息
 */
public class DeviceUtils {

    /**
     * The number the index request sends as its versionCode: this app's version code, or 0 if
     * the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Reads this app's own package. Flags 0 suffice because only the version fields are
            // used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
