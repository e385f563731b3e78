package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The shopping-cart button: a FloatingActionButton with a red badge in its top right corner
 * showing how many items are in the cart. No badge is drawn while the count is 0.
 */
public class CounterFab extends FloatingActionButton {

    private static final int MAX_COUNT = 99;

    private int count;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float badgeRadius;

    public CounterFab(Context context) {
        this(context, null);
    }

    public CounterFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgeRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        circlePaint.setColor(Color.parseColor("#FF4444"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    /**
     * There is no upper cap here; only the badge text is capped.
     */
    public void increase() {
        setCount(count + 1);
    }

    public void decrease() {
        // Never goes below 0. setCount itself takes any value, and a negative count draws no
        // badge.
        setCount(count > 0 ? count - 1 : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count > 0) {
            // The badge centre sits one radius in from the top and right edges. At density 2 the
            // radius is 18px, so a 112px wide button puts it at (94, 18).
            float cx = getWidth() - badgeRadius;
            float cy = badgeRadius;
            canvas.drawCircle(cx, cy, badgeRadius, circlePaint);
            // Counts above 99 show as "99+".
            String text = count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count);
            // The baseline is moved down by half the text height so the digits sit centred.
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
