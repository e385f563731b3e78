/*
 * Draws a horizontal scan line: a 5 dp band, centred vertically, with a gradient that is
 * transparent at both ends and opaque blue in the middle. onMeasure stores the size that onDraw
 * reads.
 */
package com.valrira.pmhallsubstudy.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.valrira.pmhallsubstudy.utils.DensityUtils;

/**
 * 二维码扫描线
 */
public class LineView extends AppCompatImageView {

    /**
     * Cached by onMeasure; both stay 0 before the first measure, so nothing visible is drawn.
     */
    int measuredHeight;
    int measuredWidth;
    private Context context;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * super.onDraw is not called, so any image set on this ImageView is not drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //渐变颜色效果
        LinearGradient linearGradient = new LinearGradient(0,
                0,
                measuredWidth,
                0,
                new int[]{0x001997EB, 0xFF1997EB, 0x001997EB},
                null, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(linearGradient);
        int height = DensityUtils.dpToPx(context, 5.0F);
        // Halving with integers: for measuredHeight 100 and height 14, the band spans 43 to 57. An
        // odd height such as 15 gives 7 on each side, so the band is 14 pixels tall.
        Rect rect = new Rect(0, measuredHeight / 2 - height / 2, measuredWidth,
                measuredHeight / 2 + height / 2);
        canvas.drawRect(rect, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
    }

}
