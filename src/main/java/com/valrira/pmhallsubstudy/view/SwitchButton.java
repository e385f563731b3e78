package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * The on/off switch of the settings screen (mobile-data playback, push).
 */
public class SwitchButton extends SwitchCompat {

    /**
     * Only the layout constructor exists, so code that builds one must pass an AttributeSet.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
