package com.valrira.pmhallsubstudy.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * 应用版本和设备类型
 */
public class AppUtils {

    /**
     * The versionName of this app, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A screen of the large size class or bigger counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        // screenLayout packs several fields; the mask keeps only the size class. Its constants
        // rise from small to xlarge, so large and xlarge both count.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
