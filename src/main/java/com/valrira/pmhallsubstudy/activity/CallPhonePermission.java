/*
 * Runs the runtime request for the phone-call permission on behalf of an AboutCJKTActivity.
 * requestCallPermission either calls through at once, asks the activity to show a rationale, or
 * asks the system. onCallPermissionResult maps the system's answer to callPhone or
 * onCallPhoneDenied. Both paths use request code 0, so the activity must forward its permission
 * results with that code for a grant to reach callPhone. On the rationale path the activity gets a
 * callback whose proceed and cancel finish the flow later.
 */
package com.valrira.pmhallsubstudy.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CallPhonePermission {
    private static final String[] PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

    /**
     * The rationale branch is taken only when the user has denied the permission before. On a
     * first request the system dialog opens directly.
     */
    static void requestCallPermission(AboutCJKTActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showRationaleForCallPhone(new CallPhonePermission.WeakPermissionCallback(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, 0);
        }

    }

    static void onCallPermissionResult(AboutCJKTActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // For apps targeting below Android M, the current permission state decides, not
                // the grantResults array alone.
                if(PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
                    target.onCallPhoneDenied();
                } else if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else {
                    target.onCallPhoneDenied();
                }
            default:
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep a finished activity alive.
     * Both methods do nothing once it has been collected.
     */
    private static final class WeakPermissionCallback implements PermissionRequest {
        private final WeakReference<AboutCJKTActivity> activityRef;

        private WeakPermissionCallback(AboutCJKTActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AboutCJKTActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CallPhonePermission.PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
            AboutCJKTActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            target.onCallPhoneDenied();
        }
    }
}
