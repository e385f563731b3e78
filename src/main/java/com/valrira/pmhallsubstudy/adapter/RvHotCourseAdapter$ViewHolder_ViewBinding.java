/*
 * Connects a RvHotCourseAdapter.ViewHolder to the ten views of one hot-course item, covering the
 * image, labels, title, count and both price areas. The constructor finds each view by id in the
 * given root and assigns it to the matching holder field. unbind nulls the same fields so the
 * holder no longer keeps the views, and it may run once per instance.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class RvHotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvHotCourseAdapter.ViewHolder target;

    public RvHotCourseAdapter$ViewHolder_ViewBinding(RvHotCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the found view does not match the
        // requested type, and the error names the quoted field. Every id here has to be present in
        // the inflated layout for the holder to be built.
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
        target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tv_have_buy, "field 'tvHaveBuy'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvHaveSee = Utils.findRequiredViewAsType(source, R.id.tv_have_see, "field 'tvHaveSee'", TextView.class);
        target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
        target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    }

    @Override
    public void unbind() {
        RvHotCourseAdapter.ViewHolder target = this.target;
        // this.target is cleared before the holder's fields, so a repeated call stops here instead
        // of reaching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCourse = null;
        target.tvSerialized = null;
        target.tvHaveBuy = null;
        target.tvCourseTitle = null;
        target.tvHaveSee = null;
        target.llPriceContainer = null;
        target.tvNowPrice = null;
        target.tvOldPrice = null;
        target.llYpriceContainer = null;
        target.tvOldPriceLine = null;
    }
}
