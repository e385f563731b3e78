/*
 * Assigns fifteen views from HostFragment's root view to its fields and clears the same fifteen in
 * unbind. The fields are set directly from this class in the same package, so in HostFragment they
 * must be non-private and keep exactly these names and types. Adding a bound view means adding a
 * lookup in the constructor and a matching null in unbind.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.AdsAutoScrollView;

public class HostFragment_ViewBinding implements Unbinder {
  private HostFragment target;

  /**
   * Every lookup is required, so if any one of the fifteen ids is missing from the layout, or has
   * a different view type, the whole binding fails with an exception naming that field.
   */
  public HostFragment_ViewBinding(HostFragment target, View source) {
    this.target = target;

    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.llToSearch = Utils.findRequiredViewAsType(source, R.id.ll_to_search, "field 'llToSearch'", LinearLayout.class);
    // The declared class of each lookup, such as ConvenientBanner here, must match the widget used
    // in the layout, or the type check in findRequiredViewAsType fails.
    target.cbFragmentMyIndex = Utils.findRequiredViewAsType(source, R.id.cb_fragment_my_index, "field 'cbFragmentMyIndex'", ConvenientBanner.class);
    target.rvIndexSubject = Utils.findRequiredViewAsType(source, R.id.rv_index_subject, "field 'rvIndexSubject'", RecyclerView.class);
    target.aasvNotiInfo = Utils.findRequiredViewAsType(source, R.id.aasv_noti_info, "field 'aasvNotiInfo'", AdsAutoScrollView.class);
    target.rvSpecialsCourse = Utils.findRequiredViewAsType(source, R.id.rv_specials_course, "field 'rvSpecialsCourse'", RecyclerView.class);
    target.llFreeCourseContainer = Utils.findRequiredViewAsType(source, R.id.ll_free_course_container, "field 'llFreeCourseContainer'", FrameLayout.class);
    target.rvTasteCourse = Utils.findRequiredViewAsType(source, R.id.rv_taste_course, "field 'rvTasteCourse'", RecyclerView.class);
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", NestedScrollView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ivToInvite = Utils.findRequiredViewAsType(source, R.id.iv_to_invite, "field 'ivToInvite'", ImageView.class);
    target.clSnackbar = Utils.findRequiredViewAsType(source, R.id.cl_snackbar, "field 'clSnackbar'", CoordinatorLayout.class);
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
  }

  @Override
  public void unbind() {
    HostFragment target = this.target;
    // The target field doubles as the bound state: null means unbind already ran, and calling it
    // again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references to the destroyed view tree.
    target.canRefreshHeader = null;
    target.ivCustomService = null;
    target.llToSearch = null;
    target.cbFragmentMyIndex = null;
    target.rvIndexSubject = null;
    target.aasvNotiInfo = null;
    target.rvSpecialsCourse = null;
    target.llFreeCourseContainer = null;
    target.rvTasteCourse = null;
    target.rvHotCourse = null;
    target.canContentView = null;
    target.crlRefresh = null;
    target.ivToInvite = null;
    target.clSnackbar = null;
    target.tvShowAll = null;
  }
}
