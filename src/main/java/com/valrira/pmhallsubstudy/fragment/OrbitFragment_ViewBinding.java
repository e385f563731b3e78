/*
 * Connects the fragment's view fields to views in its inflated layout and later releases them. The
 * constructor looks up 22 ids in the source view and assigns each result to the matching fragment
 * field; unbind sets the same 22 fields to null. The target reference marks the state, so unbind
 * works once per binding and a second call throws.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.pmhallsubstudy.R;

public class OrbitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the fields have already been cleared.
   */
  private OrbitFragment target;

  /**
   * source is the root of the inflated layout; it has to contain every id below, since the
   * fragment uses these fields without null checks.
   */
  public OrbitFragment_ViewBinding(OrbitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the view by id in source and returns it as the given class.
    // The quoted field name is passed along with it to describe the field.
    target.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.study_center_myclass_rv, "field 'rvMyCourse'", RecyclerView.class);
    target.btnEveryDayPractice = Utils.findRequiredViewAsType(source, R.id.study_center_practice_btn, "field 'btnEveryDayPractice'", Button.class);
    target.rlStudyRoute = Utils.findRequiredViewAsType(source, R.id.study_center_route_rl, "field 'rlStudyRoute'", RelativeLayout.class);
    target.tvMyCourseAll = Utils.findRequiredViewAsType(source, R.id.study_center_myclass_all_tv, "field 'tvMyCourseAll'", TextView.class);
    target.rlMyPracticeChinese = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_chinese_rl, "field 'rlMyPracticeChinese'", RelativeLayout.class);
    target.tvMyPracticeChinese = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_chinese_tv, "field 'tvMyPracticeChinese'", TextView.class);
    target.rlMyPracticeEnglish = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_english_rl, "field 'rlMyPracticeEnglish'", RelativeLayout.class);
    target.tvMyPracticeEnglish = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_english_tv, "field 'tvMyPracticeEnglish'", TextView.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.study_center_user_name_tv, "field 'tvUserNick'", TextView.class);
    target.rlMyPracticemm = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_middle_math_rl, "field 'rlMyPracticemm'", RelativeLayout.class);
    target.rlMyPracticemp = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_middle_physic_rl, "field 'rlMyPracticemp'", RelativeLayout.class);
    target.rlMyPracticemc = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_middle_chemistry_rl, "field 'rlMyPracticemc'", RelativeLayout.class);
    target.rlMyPracticehm = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_high_math_rl, "field 'rlMyPracticehm'", RelativeLayout.class);
    target.rlMyPracticepm = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_primary_math_rl, "field 'rlMyPracticepm'", RelativeLayout.class);
    target.tvMyPracticemm = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_middle_math_tv, "field 'tvMyPracticemm'", TextView.class);
    target.tvMyPracticemp = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_middle_physic_tv, "field 'tvMyPracticemp'", TextView.class);
    target.tvMyPracticemc = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_middle_chemistry_tv, "field 'tvMyPracticemc'", TextView.class);
    target.tvMyPracticehm = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_high_math_tv, "field 'tvMyPracticehm'", TextView.class);
    target.tvMyPracticepm = Utils.findRequiredViewAsType(source, R.id.study_center_mypractice_primary_math_tv, "field 'tvMyPracticepm'", TextView.class);
  }

  @Override
  public void unbind() {
    OrbitFragment target = this.target;
    // A second unbind on the same binding throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even though the fields are
    // nulled afterwards.
    this.target = null;

    // After these assignments every bound field in the fragment is null, so fragment code that
    // uses them has to run only while the binding is active.
    target.rvMyCourse = null;
    target.btnEveryDayPractice = null;
    target.rlStudyRoute = null;
    target.tvMyCourseAll = null;
    target.rlMyPracticeChinese = null;
    target.tvMyPracticeChinese = null;
    target.rlMyPracticeEnglish = null;
    target.tvMyPracticeEnglish = null;
    target.ivCustomService = null;
    target.crlRefresh = null;
    target.canRefreshHeader = null;
    target.tvUserNick = null;
    target.rlMyPracticemm = null;
    target.rlMyPracticemp = null;
    target.rlMyPracticemc = null;
    target.rlMyPracticehm = null;
    target.rlMyPracticepm = null;
    target.tvMyPracticemm = null;
    target.tvMyPracticemp = null;
    target.tvMyPracticemc = null;
    target.tvMyPracticehm = null;
    target.tvMyPracticepm = null;
  }
}
