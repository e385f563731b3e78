package com.valrira.pmhallsubstudy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 确认对话框
 */
public class DialogUtil {

    /**
     * Fills the given dialog with a title, a message, a "取消" button that closes it and a
     * confirm button labelled okText, then shows it. A click on the confirm button only runs
     * okListener, which closes the dialog itself when it is done.
     */
    public static void showConfirmDialog(final AlertDialog dialog, Activity activity, boolean cancelable,
                                         String title, String message, String okText,
                                         View.OnClickListener okListener) {
        dialog.setOwnerActivity(activity);
        dialog.setCancelable(cancelable);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // A null listener still makes the button appear; clicking it just closes the dialog.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        // No listener yet: the button is only created here, and its real click handler is attached
        // after show().
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, (DialogInterface.OnClickListener) null);
        dialog.show();
        // Set after show, when the button exists, so the click does not close the dialog by
        // itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(okListener);
    }
}
