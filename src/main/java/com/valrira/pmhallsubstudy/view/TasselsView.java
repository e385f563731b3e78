package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The tassels hanging from the top of the credits store header: a row of strings, alternately
 * long and short, each ending in a bead. They reach down the whole height of the view, so a
 * taller view (e.g. grown by the status bar height) gives longer strings.
 */
public class TasselsView extends View {

    private static final int DEFAULT_HEIGHT_DP = 30;
    private static final int SPACING_DP = 24;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public TasselsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#66FFFFFF"));
        linePaint.setStrokeWidth(density);
        beadPaint.setColor(Color.parseColor("#99FFE08A"));
    }

    /** The height the tassels take when nothing is added to it, in pixels. */
    public int getDefaultHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes what the parent gives. Height is 30dp unless an EXACTLY spec sets it, or an
        // AT_MOST spec is smaller.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getDefaultHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float beadRadius = 3 * density;
        float spacing = SPACING_DP * density;
        int index = 0;
        // The first tassel is half a spacing in from the left. At density 2 in a 200px view, x =
        // 24, 72, 120, 168 gives four tassels, and those at index 0 and 2 are long.
        for (float x = spacing / 2; x < getWidth(); x += spacing, index++) {
            // Every second tassel ends halfway down.
            float end = (index % 2 == 0 ? getHeight() : getHeight() / 2f) - beadRadius;
            canvas.drawLine(x, 0, x, end, linePaint);
            canvas.drawCircle(x, end, beadRadius, beadPaint);
        }
    }
}
