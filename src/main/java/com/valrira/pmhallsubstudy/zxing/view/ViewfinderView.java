package com.valrira.pmhallsubstudy.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import camera.CameraManager;

import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview.
 */
public final class ViewfinderView extends View {

    private static final int[] scannerAlpha = {0, 64, 128, 192, 255, 192, 128, 64};
    private Bitmap resultBitmap;
    private int scannerAlphaIndex = 0;
    private Collection<ResultPoint> possibleResultPoints = new HashSet<>(5);

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // With no framing rect nothing is drawn and no redraw is scheduled. The loop restarts only
        // after a later invalidate.
        if (frame == null) {
            return;
        }
        if (resultBitmap == null) {
            // Keep redrawing the frame area while no result is shown
            postInvalidateDelayed(100L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        // Clearing the bitmap lets the next draw restart the 100 ms redraw loop.
        invalidate();
    }
}
