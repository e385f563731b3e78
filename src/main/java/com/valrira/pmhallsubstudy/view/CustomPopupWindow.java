package com.valrira.pmhallsubstudy.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The drop-down window of the course filters (version and grade), showing the given content
 * view at the given size.
 */
public class CustomPopupWindow extends PopupWindow {

    /**
     * Width and height go to PopupWindow unchanged, as pixels or the MATCH_PARENT / WRAP_CONTENT
     * constants.
     */
    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
