package com.valrira.pmhallsubstudy.utils.statusbarutil;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色和文字颜色
 */
public class StatusBarUtils {

    /**
     * Colours the status bar. A fully transparent colour (0) lets the layout draw under the
     * status bar, whose height the screen then makes room for itself.
     */
    public static void setColor(Activity activity, int color) {
        // setStatusBarColor exists only from Lollipop. Earlier versions keep the default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override the colour. DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Read and modified in place, so other visibility flags survive.
        int flags = decor.getSystemUiVisibility();
        if (color == Color.TRANSPARENT) {
            // LAYOUT_FULLSCREEN lets content go under the bar. LAYOUT_STABLE keeps the insets
            // steady when the bars change.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * mode 0 draws the status bar text and icons dark (for a light bar), any other mode light.
     */
    public static void setStatusBarMode(Activity activity, int mode) {
        // The light status bar flag exists only from Marshmallow.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mode == 0) {
            // The light flag is what makes the icons dark.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
