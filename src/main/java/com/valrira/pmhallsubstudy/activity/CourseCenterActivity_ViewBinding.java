/*
 * Binds the course-center screen's twelve views into CourseCenterActivity's fields, and nulls them
 * all on unbind. These are the top bar, the version and grade labels and checkboxes, the tab
 * strip, the pager, the container, the counter button and the outer layout. The constructor needs
 * a view that contains every listed id. unbind may run only once; the next call throws.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.CounterFab;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

/**
 * 课程中心
 */
public class CourseCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind, and is null afterwards.
     */
    private CourseCenterActivity target;

    public CourseCenterActivity_ViewBinding(CourseCenterActivity target, View source) {
        this.target = target;

        // Lookups run in the order written and stop at the first missing or wrongly typed view,
        // with an exception naming that field.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", IconTextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", IconTextView.class);
        target.cbVersion = Utils.findRequiredViewAsType(source, R.id.cb_version, "field 'cbVersion'", CheckBox.class);
        target.cbGrade = Utils.findRequiredViewAsType(source, R.id.cb_grade, "field 'cbGrade'", CheckBox.class);
        // flFilter is requested as a RelativeLayout, so the view with id fl_filter must be one.
        target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", RelativeLayout.class);
        target.llTabCourseType = Utils.findRequiredViewAsType(source, R.id.ll_tab_course_type, "field 'llTabCourseType'", LinearLayout.class);
        target.tlCouseType = Utils.findRequiredViewAsType(source, R.id.tl_couse_type, "field 'tlCouseType'", TabLayout.class);
        target.vpCourseChoose = Utils.findRequiredViewAsType(source, R.id.vp_course_choose, "field 'vpCourseChoose'", ViewPager.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.fabShopcar = Utils.findRequiredViewAsType(source, R.id.fab_shopcar, "field 'fabShopcar'", CounterFab.class);
        target.activityMyCouseCenter = Utils.findRequiredViewAsType(source, R.id.activity_my_couse_center, "field 'activityMyCouseCenter'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CourseCenterActivity target = this.target;
        // Throws if unbind already ran. The target field is cleared next, so this check also holds
        // for any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to these views. Any later read of these fields by the
        // activity sees null.
        target.topbar = null;
        target.tvVersion = null;
        target.tvGrade = null;
        target.cbVersion = null;
        target.cbGrade = null;
        target.flFilter = null;
        target.llTabCourseType = null;
        target.tlCouseType = null;
        target.vpCourseChoose = null;
        target.flContainer = null;
        target.fabShopcar = null;
        target.activityMyCouseCenter = null;
    }
}
