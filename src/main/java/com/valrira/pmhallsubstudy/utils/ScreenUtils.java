/*
 * Reads the screen width in pixels from the display metrics, and hides the status bar of an
 * activity's window.
 */
package com.valrira.pmhallsubstudy.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * 屏幕尺寸和全屏
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Hides the status bar for this activity.
     */
    public static void setFullScreen(Activity activity) {
        // Passing the flag as both value and mask changes only that bit.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
