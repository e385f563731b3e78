package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a rounded rectangle, e.g. the home page banner.
 */
public class RoundImageView extends ImageView {

    /** Eight values, two (x, y) per corner, clockwise from the top left, in pixels. */
    private final float[] radii;
    private final Path clipPath = new Path();

    /**
     * radii must hold at least eight values; Path.addRoundRect throws for a shorter array.
     */
    public RoundImageView(Context context, float[] radii) {
        super(context);
        this.radii = radii;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Only the picture drawn by super.onDraw is clipped. A background is drawn before onDraw
        // and keeps square corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
