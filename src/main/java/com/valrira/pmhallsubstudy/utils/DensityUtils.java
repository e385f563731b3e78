package com.valrira.pmhallsubstudy.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        // For example, 1.5 on an hdpi screen, so 10 dp is 15 px.
        return context.getResources().getDisplayMetrics().density;
    }
}
