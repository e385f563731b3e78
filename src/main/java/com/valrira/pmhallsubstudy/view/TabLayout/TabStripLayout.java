/*
 * A horizontal LinearLayout that draws a filled rectangle indicator using a Paint and a RectF set
 * from outside. Nothing is drawn until both have been set. Moving the indicator means passing a
 * new RectF, which schedules a redraw.
 */
package com.valrira.pmhallsubstudy.view.TabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 文 件 名: TabStripLayout
 * 功    能: 自定义Tab的指示器外部承载布局
 */

public class TabStripLayout extends LinearLayout {

    private Paint paint = null;
    private RectF rect = null;

    public TabStripLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);//水平线性布局
        setWillNotDraw(false);//当调用继承自View的视图时这里要设置为false，否则不会执行onDraw()方法
    }

    public TabStripLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //设置指示器的样式
    public void setPaint(Paint paint) {
        // Unlike setRectF, this does not invalidate, so a new paint only shows on the next redraw.
        this.paint = paint;
    }

    //重新设置指示器的大小
    public void setRectF(RectF rect) {
        this.rect = rect;
        // postInvalidate can be called from a non-UI thread.
        postInvalidate();//刷新
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null && rect != null) {
            drawIndicator(canvas, paint, rect);
        }
    }

    //画出指示器
    protected void drawIndicator(Canvas canvas, Paint paint, RectF rect) {
        // Protected, so subclasses can override it to draw a different shape in the same rect.
        canvas.drawRect(rect, paint);
    }
}
