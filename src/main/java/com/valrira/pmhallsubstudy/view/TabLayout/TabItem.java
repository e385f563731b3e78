/*
 * Holds a tab's text, icon and custom layout id, read once from XML attributes when inflated. The
 * view only carries these values and draws nothing of its own.
 */
package com.valrira.pmhallsubstudy.view.TabLayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.R;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * TabLayout tab 的配置类: 可以在xml进行配置
 */
public final class TabItem extends View {

    final CharSequence text;//tab标题的样式
    final Drawable icon;//tab图标的样式
    final int customLayout;//tab的自定义的布局

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        //将attrs的内容转换成可识别的属性,然后用a得到每一个属性值并赋值
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TabItem);
        this.text = a.getText(R.styleable.TabItem_android_text);
        this.icon = a.getDrawable(R.styleable.TabItem_android_icon);
        // customLayout is 0 when the layout attribute is absent.
        this.customLayout = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        // All three fields are final, so they must be read before the array is recycled.
        a.recycle();//释放内存
    }
}
