// Stand-in for the CanRefresh library (com.canyinghao.canrefresh, not served by any registry):
// its "cjkt" loading header view.
package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefresh;

/**
 * The header (or footer) of a CanRefreshLayout: a line of text saying what a release will do, with
 * a spinner beside it while loading runs.
 */
public class CjktRefreshView extends LinearLayout implements CanRefresh {

    private final ProgressBar progressBar;
    private final TextView textView;
    private boolean isHeader = true;

    public CjktRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.rightMargin = padding / 2;
        addView(progressBar, progressParams);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onReset();
    }

    @Override
    public void onReset() {
        progressBar.setVisibility(GONE);
        textView.setText(isHeader ? "下拉刷新" : "上拉加载更多");
    }

    @Override
    public void onPrepare() {
        textView.setText(isHeader ? "松开刷新" : "松开加载更多");
    }

    @Override
    public void onRelease() {
        progressBar.setVisibility(VISIBLE);
        textView.setText(isHeader ? "正在刷新..." : "正在加载...");
    }

    @Override
    public void setIsHeaderOrFooter(boolean isHeader) {
        this.isHeader = isHeader;
        onReset();
    }
}
