/*
 * Requests the read-phone-state permission for SplashActivity with request code 1 and routes the
 * outcome. A grant, or a permission already held, leads to onPermissionRequested; a denial leads
 * to restartDelayedNext. No rationale step exists here, so a denied request goes straight to that
 * fallback.
 */
package com.valrira.pmhallsubstudy.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 运行时权限管理的请求和结果的处理代码
 */
 final class PhoneStatePermission {
    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"};

    static void requestPhoneStatePermission(SplashActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.onPermissionRequested();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, 1);
        }
    }

    static void onPhoneStatePermissionResult(SplashActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // For targets below Android M the current permission state is checked rather than
                // grantResults.
                if(PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
                    target.restartDelayedNext();
                } else if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPermissionRequested();
                } else {
                    target.restartDelayedNext();
                }
            default:
        }
    }
}
