/*
 * Reserves and paints divider gaps around RecyclerView items. getItemOffsets makes room on an
 * item's right and bottom, and onDraw fills those same strips with the paint. Both ask
 * hasRightLine and hasBottomLine, which decide from the layout manager, the item's adapter
 * position and the item count. A grid uses its span count; any other manager uses the orientation
 * given at construction. The last item never gets a line.
 */
package com.valrira.pmhallsubstudy.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线. Leaves size pixels of the given colour between neighbouring items: below
 * each item of a VERTICAL list, right of each item of a HORIZONTAL one, and between both the
 * columns and the rows of a GridLayoutManager.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // Offsets go only on the right and bottom, so the first column and row sit flush with the
        // list's left and top edges.
        outRect.set(0, 0, hasRightLine(parent, position, count) ? size : 0,
                hasBottomLine(parent, position, count) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (hasRightLine(parent, position, count)) {
                // The vertical strip starts just past the child's right margin and spans its full
                // height, margins included.
                c.drawRect(right, child.getTop() - params.topMargin, right + size, bottom, paint);
            }
            if (hasBottomLine(parent, position, count)) {
                // When a right line exists, the bottom strip reaches size further and fills the
                // corner where the two lines meet.
                c.drawRect(child.getLeft() - params.leftMargin, bottom,
                        hasRightLine(parent, position, count) ? right + size : right, bottom + size, paint);
            }
        }
    }

    private boolean hasRightLine(RecyclerView parent, int position, int count) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // Example with 3 spans and 7 items: positions 2 and 5 end their rows and 6 is last, so
            // those three get no right line.
            return position % spanCount != spanCount - 1 && position != count - 1;
        }
        return orientation == LinearLayoutManager.HORIZONTAL && position != count - 1;
    }

    private boolean hasBottomLine(RecyclerView parent, int position, int count) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // Compares the item's row, position / spanCount, with the last item's row, which holds
            // when each item takes one span. With 3 spans and 7 items the last row is 2, so only
            // position 6 lacks a bottom line.
            return position / spanCount != (count - 1) / spanCount;
        }
        return orientation == LinearLayoutManager.VERTICAL && position != count - 1;
    }
}
