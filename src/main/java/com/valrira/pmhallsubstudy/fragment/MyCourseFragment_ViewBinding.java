/*
 * Looks up twelve views by id in the constructor and stores each one in a MyCourseFragment field;
 * unbind nulls all twelve again. Utils.findRequiredViewAsType throws IllegalStateException, naming
 * the field, when an id is absent or its view is not of the stated class, so a layout mismatch
 * shows up when binding rather than as a later NullPointerException. A binding can be unbound only
 * once.
 */
package com.valrira.pmhallsubstudy.fragment;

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
 * Binds the course centre's views (fragment_my_couse_center), the same ids as
 * CourseCenterActivity_ViewBinding.
 */
public class MyCourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MyCourseFragment target;

  /**
   * source is the view tree the lookups search. The target's fields must not be private, since
   * this class assigns them directly from the same package.
   */
  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if the lookup fails.
    target.llTabCourseType = Utils.findRequiredViewAsType(source, R.id.ll_tab_course_type, "field 'llTabCourseType'", LinearLayout.class);
    target.cbVersion = Utils.findRequiredViewAsType(source, R.id.cb_version, "field 'cbVersion'", CheckBox.class);
    target.cbGrade = Utils.findRequiredViewAsType(source, R.id.cb_grade, "field 'cbGrade'", CheckBox.class);
    target.activityMyCouseCenter = Utils.findRequiredViewAsType(source, R.id.activity_my_couse_center, "field 'activityMyCouseCenter'", RelativeLayout.class);
    target.tlCouseType = Utils.findRequiredViewAsType(source, R.id.tl_couse_type, "field 'tlCouseType'", TabLayout.class);
    target.vpCourseChoose = Utils.findRequiredViewAsType(source, R.id.vp_course_choose, "field 'vpCourseChoose'", ViewPager.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.fabShopcar = Utils.findRequiredViewAsType(source, R.id.fab_shopcar, "field 'fabShopcar'", CounterFab.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // The cast checks against RelativeLayout, so the layout's fl_filter view must be a
    // RelativeLayout or a subclass of it.
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", IconTextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", IconTextView.class);
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so those views can be
    // collected while the fragment object lives on.
    target.llTabCourseType = null;
    target.cbVersion = null;
    target.cbGrade = null;
    target.activityMyCouseCenter = null;
    target.tlCouseType = null;
    target.vpCourseChoose = null;
    target.topbar = null;
    target.fabShopcar = null;
    target.flContainer = null;
    target.flFilter = null;
    target.tvVersion = null;
    target.tvGrade = null;
  }
}
