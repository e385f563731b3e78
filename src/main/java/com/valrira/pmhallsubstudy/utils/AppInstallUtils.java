/*
 * Checks whether a package is installed by looking up its PackageManager info, and the fixed-name
 * helper reuses that check.
 */
package com.valrira.pmhallsubstudy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断手机上是否安装了某个应用（微信、QQ、TIM）
 */
public class AppInstallUtils {

    /**
     * True when the package manager knows the given package.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra data, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWechatInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }
}
