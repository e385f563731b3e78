package com.valrira.pmhallsubstudy.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 签到提示对话框
 */
public class DialogHelper {

    private final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Tells how many times the user has signed in and the credits earned today.
     */
    public void showTaskDialog(int count, int credits) {
        // A null button listener just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("签到成功")
                .setMessage("已签到" + count + "天，今日获得" + credits + "积分")
                .setPositiveButton("知道了", null)
                .show();
    }
}
