package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows an icon glyph. The glyphs are string resources, so nothing beyond the
 * TextView is needed; the class marks the icon views in layouts and bindings.
 */
public class IconTextView extends TextView {

    public IconTextView(Context context) {
        super(context);
    }

    /**
     * The glyph comes from android:text or setText, like any TextView.
     */
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
