/*
 * Hides the soft keyboard for the window that holds a given EditText.
 */
package com.valrira.pmhallsubstudy.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyboardUtils {

    public static void hideKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 adds neither hide restriction, so the keyboard closes however it was opened.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
