package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.valrira.pmhallsubstudy.adapter.LotteryUserAdapter;
import com.valrira.pmhallsubstudy.bean.LotteryListBean;

import java.util.List;

/**
 * The list of recent lottery winners: a ListView that moves up by one row every two seconds and
 * starts again from the top after the last row.
 */
public class LotteryAutoScrollView extends ListView {

    private static final int SCROLL_INTERVAL = 2000;
    private static final int SCROLL_DURATION = 500;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            View firstRow = getChildAt(0);
            // With no row laid out (empty adapter, or before layout), this tick is skipped but the
            // task keeps rescheduling.
            if (firstRow != null) {
                // False once the last row is fully shown. The list then jumps back to the top
                // without animation.
                if (canScrollVertically(1)) {
                    smoothScrollBy(firstRow.getHeight(), SCROLL_DURATION);
                } else {
                    setSelection(0);
                }
            }
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public LotteryAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given winners and starts scrolling through them. */
    public void setData(List<LotteryListBean.LotlistBean> lotlist) {
        setAdapter(new LotteryUserAdapter(getContext(), lotlist));
        // Cleared first, so repeated setData calls never stack several tasks.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the task keeps reposting itself after the view has left the window. It
        // starts again only on the next setData.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
