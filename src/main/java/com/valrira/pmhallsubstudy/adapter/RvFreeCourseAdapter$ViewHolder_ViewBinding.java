/*
 * Connects a RvFreeCourseAdapter.ViewHolder to the views of one inflated course item. The
 * constructor looks up four views by id inside the given root and stores them in the holder's
 * fields, and unbind later clears them. ButterKnife.bind finds this class by the holder's binary
 * name with _ViewBinding appended, which is why the name contains a dollar sign.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class RvFreeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvFreeCourseAdapter.ViewHolder target;

    public RvFreeCourseAdapter$ViewHolder_ViewBinding(RvFreeCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is of another type,
        // and the quoted field name is used in that error.
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tv_have_buy, "field 'tvHaveBuy'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvHaveSee = Utils.findRequiredViewAsType(source, R.id.tv_have_see, "field 'tvHaveSee'", TextView.class);
    }

    @Override
    public void unbind() {
        RvFreeCourseAdapter.ViewHolder target = this.target;
        // The target reference is dropped before the fields are nulled, so only the first unbind
        // call succeeds and any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCourse = null;
        target.tvHaveBuy = null;
        target.tvCourseTitle = null;
        target.tvHaveSee = null;
    }
}
