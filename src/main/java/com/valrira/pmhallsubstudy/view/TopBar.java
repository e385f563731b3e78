package com.valrira.pmhallsubstudy.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of a screen: a back text on the left that finishes the hosting Activity unless
 * another listener is set, the title in the centre and an action text on the right. In a layout,
 * android:text gives the title and android:hint the right text; the right text stays hidden
 * when the layout gives none.
 */
public class TopBar extends RelativeLayout {

    /**
     * Namespace for reading android: attributes straight from an AttributeSet; PersonalItemView
     * and VerificationBoxView use it too.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private TextView tv_left;
    private TextView tv_title;
    private TextView tv_right;
    /**
     * Holds the title; setTitleView puts another view in its place. Public so that a title view
     * can be inflated with it as the parent.
     */
    public ViewGroup titleContainer;

    /**
     * Built without attributes, the bar has an empty title and a hidden right text.
     */
    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);

        tv_left = new TextView(context);
        tv_left.setText("<");
        tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv_left.setTextColor(Color.parseColor("#333333"));
        tv_left.setGravity(Gravity.CENTER_VERTICAL);
        tv_left.setPadding(padding, 0, padding, 0);
        tv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context may be wrapped (for example by a theme wrapper); without an Activity
                // underneath, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(tv_left, leftParams);

        titleContainer = new FrameLayout(context);
        tv_title = new TextView(context);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setSingleLine(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setText(readAndroidText(context, attrs, "text"));
        titleContainer.addView(tv_title, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Equal margins keep the centred title clear of both side texts. A longer title is cut
        // with an ellipsis.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleContainer, titleParams);

        tv_right = new TextView(context);
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_right.setTextColor(Color.parseColor("#333333"));
        tv_right.setGravity(Gravity.CENTER_VERTICAL);
        tv_right.setPadding(padding, 0, padding, 0);
        CharSequence rightText = readAndroidText(context, attrs, "hint");
        tv_right.setText(rightText);
        // Absent or empty gives GONE. Text set later through getTv_right leaves it hidden until
        // the caller makes it VISIBLE.
        tv_right.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tv_right, rightParams);
    }

    /**
     * Reads an android: attribute given either as a string resource or as literal text; null when
     * the attribute is absent.
     */
    static CharSequence readAndroidText(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        // 0 when the value is literal text or missing. For example, "@string/..." is loaded as a
        // resource, while plain text comes back as given, and a missing attribute gives null.
        int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(ANDROID_NS, name);
    }

    private static Activity findActivity(Context context) {
        // Stops at the first context that is not a wrapper, which ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public TextView getTv_left() {
        return tv_left;
    }

    public void setTitle(CharSequence title) {
        tv_title.setText(title);
    }

    /** Replaces the title text with the given view, e.g. a title with a drop-down arrow. */
    public void setTitleView(View view) {
        titleContainer.removeAllViews();
        titleContainer.addView(view);
    }

    /**
     * Replaces the default listener, so the Activity is no longer finished.
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        tv_left.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        // Set on the container, so the whole title area responds, including a view put in by
        // setTitleView unless that view handles its own taps.
        titleContainer.setOnClickListener(listener);
    }
}
