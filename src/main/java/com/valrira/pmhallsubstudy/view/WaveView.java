package com.valrira.pmhallsubstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water in a circle or a square: two sine waves, one behind the other, fill the shape up to the
 * water level. Moving the wave shift from 0 to 1 moves the waves along by one wave length, which
 * is how utils.WaveAnimator animates them.
 */
public class WaveView extends View {

    /** The shape the water is drawn in. */
    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private static final float AMPLITUDE_RATIO = 0.05f;
    private static final int STEP_PX = 4;

    private final Paint behindWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path shapePath = new Path();

    private ShapeType shapeType = ShapeType.CIRCLE;
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        behindWavePaint.setColor(Color.parseColor("#28FFFFFF"));
        frontWavePaint.setColor(Color.parseColor("#3CFFFFFF"));
        borderPaint.setStyle(Paint.Style.STROKE);
        // Width 0 means no border here, because onDraw only strokes when the width is above 0.
        borderPaint.setStrokeWidth(0);
    }

    /** Sets the border's width in pixels and its colour; width 0 hides the border. */
    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /** Sets how full the shape is, from 0 (empty) to 1 (full). */
    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    /** Sets how far the waves are moved along, as a part of the wave length (0 to 1). */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn at zero size, which also keeps the division by width in drawWave from
        // seeing 0.
        if (width == 0 || height == 0) {
            return;
        }
        float border = borderPaint.getStrokeWidth();
        shapePath.reset();
        if (shapeType == ShapeType.CIRCLE) {
            // The stroke is centred on the path, so the radius is cut by half its width. A 200x200
            // view with a 4px border gets radius 98.
            shapePath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - border / 2, Path.Direction.CW);
        } else {
            shapePath.addRect(border / 2, border / 2, width - border / 2, height - border / 2, Path.Direction.CW);
        }

        canvas.save();
        // Both waves are clipped to the shape; the border is drawn after restore, so its full
        // stroke shows.
        canvas.clipPath(shapePath);
        // The wave behind is a quarter wave length ahead of the one in front.
        drawWave(canvas, width, height, waveShiftRatio + 0.25f, behindWavePaint);
        drawWave(canvas, width, height, waveShiftRatio, frontWavePaint);
        canvas.restore();

        if (border > 0) {
            canvas.drawPath(shapePath, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, int width, int height, float shift, Paint paint) {
        // Measured from the top: ratio 0.5 on a 200px view gives y 100 and ratio 1 gives y 0.
        // Values outside 0..1 are not clamped.
        float level = height * (1 - waterLevelRatio);
        // 5% of the height, e.g. 10px on a 200px view.
        float amplitude = height * AMPLITUDE_RATIO;
        // A shift of 1 gives a phase of 2π, the same as 0, so an animation running from 0 to 1
        // loops without a jump.
        double phase = 2 * Math.PI * shift;
        wavePath.reset();
        // The path starts at the bottom left, follows the wave and returns along the bottom, so
        // the area under the wave is filled.
        wavePath.moveTo(0, height);
        for (int x = 0; x <= width; x += STEP_PX) {
            float y = level + amplitude * (float) Math.sin(2 * Math.PI * x / width + phase);
            wavePath.lineTo(x, y);
        }
        // The 4px steps can stop short of the right edge, so the wave's point at x = width is
        // added here.
        wavePath.lineTo(width, level + amplitude * (float) Math.sin(2 * Math.PI + phase));
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }
}
