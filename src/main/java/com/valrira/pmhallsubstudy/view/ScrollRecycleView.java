package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that tells its listener when the scroll direction changes: the course lists use
 * it to hide the cart button while the user scrolls down and show it again on scrolling up.
 */
public class ScrollRecycleView extends RecyclerView {

    private OnScrollDirectionListener onScrollDirectionListener;
    /** Sign of the last reported direction: 1 down, -1 up, 0 nothing reported yet. */
    private int lastDirection;

    public ScrollRecycleView(Context context) {
        super(context);
    }

    public ScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * lastDirection is kept, so a new listener hears only the next change of direction.
     */
    public void setOnScrollDirectionListener(OnScrollDirectionListener listener) {
        this.onScrollDirectionListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A dy of 0 (a horizontal scroll or a layout pass) leaves the recorded direction
        // unchanged.
        if (onScrollDirectionListener == null || dy == 0) {
            return;
        }
        int direction = dy > 0 ? 1 : -1;
        // Only a change of sign is reported, so a fling of many onScrolled calls gives one
        // callback. The first movement always reports, since lastDirection starts at 0.
        if (direction != lastDirection) {
            lastDirection = direction;
            if (direction > 0) {
                onScrollDirectionListener.onScrollDown();
            } else {
                onScrollDirectionListener.onScrollUp();
            }
        }
    }

    /** Called once each time the list starts moving the other way. */
    public interface OnScrollDirectionListener {
        /** The list moves back towards its top. */
        void onScrollUp();

        /** The list moves towards its end. */
        void onScrollDown();
    }
}
