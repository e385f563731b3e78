package com.valrira.pmhallsubstudy.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valrira.pmhallsubstudy.utils.ScreenUtils;

/**
 * 对话框构建器. Builds an android.app.AlertDialog from a title and message, or around a custom
 * view. The setters can be called in any order, before or after create(); show() applies them all
 * and returns the dialog. Button listeners close the dialog themselves unless setDismissible() was
 * called.
 */
public class MyDailogBuilder {

    public interface OnButtonClickListener {
        void onClick(AlertDialog dialog);
    }

    private final Context context;
    private final int themeResId;
    private AlertDialog dialog;
    private String title;
    private String message;
    private View view;
    private boolean fullView;
    /**
     * 0, the default, or less keeps the dialog's own width.
     */
    private float widthRatio;
    private boolean cancelable = true;
    /**
     * Has no effect unless a positive button is set.
     */
    private boolean singleButton;
    private boolean centerGravity;
    /**
     * Read at click time, so it also applies when set after show().
     */
    private boolean dismissible;
    private boolean transparent;
    private String positiveText;
    private OnButtonClickListener positiveListener;
    private String negativeText;
    private OnButtonClickListener negativeListener;

    public MyDailogBuilder(Context context) {
        this(context, 0);
    }

    public MyDailogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public MyDailogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyDailogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * fullView true: the view is the whole dialog, with no padding around it; false: it goes
     * under the title with the usual padding.
     */
    public MyDailogBuilder setView(View view, boolean fullView) {
        this.view = view;
        this.fullView = fullView;
        return this;
    }

    /**
     * The dialog's width as a share of the screen width.
     */
    public MyDailogBuilder setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    /**
     * Whether the back key and a touch outside close the dialog.
     */
    public MyDailogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Only the positive button is shown. Without this a positive button comes with a "取消"
     * button that closes the dialog, unless a negative button was set.
     */
    public MyDailogBuilder setSingleButton() {
        this.singleButton = true;
        return this;
    }

    public MyDailogBuilder setCenterGravity() {
        this.centerGravity = true;
        return this;
    }

    /**
     * A button click closes the dialog after its listener has run.
     */
    public MyDailogBuilder setDismissible() {
        this.dismissible = true;
        return this;
    }

    /**
     * Gives the window a transparent background, so a custom view's own background and corners
     * are what shows.
     */
    public MyDailogBuilder initStyle() {
        this.transparent = true;
        return this;
    }

    public MyDailogBuilder setPositiveButton(String text, OnButtonClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public MyDailogBuilder setNegativeButton(String text, OnButtonClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Creates the dialog; what is set on the builder is applied when it is shown.
     */
    public MyDailogBuilder create() {
        if (dialog == null) {
            // themeResId 0 uses the context's default alert dialog theme.
            dialog = new AlertDialog.Builder(context, themeResId).create();
        }
        return this;
    }

    public AlertDialog show() {
        // Also works after create(). The same dialog is reused, so a second show() applies the
        // settings again.
        create();
        if (title != null) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (view != null) {
            if (fullView) {
                // Zero spacing removes the padding AlertDialog puts around a custom view.
                dialog.setView(view, 0, 0, 0, 0);
            } else {
                dialog.setView(view);
            }
        }
        if (positiveText != null) {
            // The null listener only makes the button appear; its real listener is set after
            // show().
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (DialogInterface.OnClickListener) null);
            if (negativeText == null && !singleButton) {
                // The default text is stored in the builder, so a later show() keeps the 取消
                // button.
                negativeText = "取消";
            }
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
        }
        dialog.setCancelable(cancelable);
        // The window exists once the dialog is created, so it can be styled before show().
        Window window = dialog.getWindow();
        if (transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (centerGravity) {
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();

        // The buttons exist only once the dialog is shown. Their own listeners replace the
        // dialog's, which would close it on every click.
        if (positiveText != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(clickListener(positiveListener));
        }
        if (negativeText != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(clickListener(negativeListener));
        }
        // Set after show(), when the window is laid out. For example, ratio 0.8 on a 1080 px wide
        // screen gives 864 px.
        if (widthRatio > 0) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context) * widthRatio);
            window.setAttributes(params);
        }
        return dialog;
    }

    /**
     * Runs the listener, or closes the dialog when there is none (the default "取消").
     */
    private View.OnClickListener clickListener(final OnButtonClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default 取消 has no listener, and neither does a button set with null. Either
                // way the click just closes the dialog.
                if (listener == null) {
                    dialog.dismiss();
                    return;
                }
                listener.onClick(dialog);
                // Without setDismissible, the listener must dismiss the dialog itself, or the
                // dialog stays open.
                if (dismissible) {
                    dialog.dismiss();
                }
            }
        };
    }
}
