/*
 * Builds the row in code rather than from XML, reading the title from the layout's android:text
 * through TopBar.readAndroidText. The describing text starts empty and is filled only through
 * setTvDescribe.
 */
package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings list: the title from android:text on the left, a describing text (a
 * version, a size, a phone number) on the right.
 */
public class PersonalItemView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvDescribe;

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        // readAndroidText returns null when the layout gives no android:text, which leaves the
        // title empty.
        tvTitle.setText(TopBar.readAndroidText(context, attrs, "text"));
        // Width 0 with weight 1 gives the title all the width the describing text leaves over, so
        // a long describing text narrows the title instead of being pushed out of the row.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tvDescribe = new TextView(context);
        tvDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvDescribe.setTextColor(Color.parseColor("#999999"));
        addView(tvDescribe, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTvDescribe(String describe) {
        tvDescribe.setText(describe);
    }
}
