package com.valrira.pmhallsubstudy.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtil {

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String message, int duration) {
        // Shown at once; the caller must be on a thread with a Looper, normally the main one.
        Toast.makeText(context, message, duration).show();
    }
}
