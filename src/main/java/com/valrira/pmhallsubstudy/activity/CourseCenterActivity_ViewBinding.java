package com.valrira.pmhallsubstudy.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.CounterFab;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

/**
 * 课程中心
 */
public class CourseCenterActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. The fields below must stay non-private on CourseCenterActivity so this class
     * in the same package can assign them.
     */
    private CourseCenterActivity target;

    public CourseCenterActivity_ViewBinding(CourseCenterActivity target, View source) {
        this.target = target;

        target.topbar = r.b_2.a(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tvVersion = r.b_2.a(source, R.id.tv_version, "field 'tvVersion'", IconTextView.class);
        target.tvGrade = r.b_2.a(source, R.id.tv_grade, "field 'tvGrade'", IconTextView.class);
        target.cbVersion = r.b_2.a(source, R.id.cb_version, "field 'cbVersion'", CheckBox.class);
        target.cbGrade = r.b_2.a(source, R.id.cb_grade, "field 'cbGrade'", CheckBox.class);
        // The fl_filter id is bound as a RelativeLayout even though its name suggests a
        // FrameLayout. The layout's element type must match RelativeLayout.
        target.flFilter = r.b_2.a(source, R.id.fl_filter, "field 'flFilter'", RelativeLayout.class);
        target.llTabCourseType = r.b_2.a(source, R.id.ll_tab_course_type, "field 'llTabCourseType'", LinearLayout.class);
        target.tlCouseType = r.b_2.a(source, R.id.tl_couse_type, "field 'tlCouseType'", TabLayout.class);
        target.vpCourseChoose = r.b_2.a(source, R.id.vp_course_choose, "field 'vpCourseChoose'", ViewPager.class);
        // fl_container is a separate FrameLayout and is a different view from fl_filter above.
        target.flContainer = r.b_2.a(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        // CounterFab comes from the app's own view package. Changing its class in the layout means
        // this type must change too.
        target.fabShopcar = r.b_2.a(source, R.id.fab_shopcar, "field 'fabShopcar'", CounterFab.class);
        target.activityMyCouseCenter = r.b_2.a(source, R.id.activity_my_couse_center, "field 'activityMyCouseCenter'", RelativeLayout.class);
    }
}
