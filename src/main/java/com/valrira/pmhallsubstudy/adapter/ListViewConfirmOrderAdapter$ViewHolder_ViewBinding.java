/*
 * Wires each view field of the confirm-order row holder to its view in an inflated row, and later
 * drops those references again. The constructor stores the holder, then looks up twenty views in
 * source by resource id and casts each one to its field's type. unbind clears the same fields in
 * the same order. Construction must come first, and unbind may run only once, because a second
 * call finds target already null and throws.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;

public class ListViewConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is kept only so unbind can reach it, and null marks
   * the bindings as cleared.
   */
  private ListViewConfirmOrderAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind(this, view) in the holder's constructor, with the row view as
   * source.
   */
  public ListViewConfirmOrderAdapter$ViewHolder_ViewBinding(ListViewConfirmOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if source lacks the id or the
    // view there has a different type. A layout missing any of these ids therefore fails at row
    // creation instead of leaving a null field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ttvVideo = Utils.findRequiredViewAsType(source, R.id.ttv_video, "field 'ttvVideo'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_videoNum, "field 'tvVideoNum'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_testNum, "field 'tvTestNum'", TextView.class);
    target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.llSubInfo = Utils.findRequiredViewAsType(source, R.id.ll_sub_info, "field 'llSubInfo'", LinearLayout.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
    target.tvYpriceLine = Utils.findRequiredViewAsType(source, R.id.tv_yprice_line, "field 'tvYpriceLine'", TextView.class);
    target.rlYprice = Utils.findRequiredViewAsType(source, R.id.rl_yprice, "field 'rlYprice'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
    // Cast to the app's IconTextView, so the layout must use that class at this id.
    target.tvCourseIcon = Utils.findRequiredViewAsType(source, R.id.tv_courseIcon, "field 'tvCourseIcon'", IconTextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", ListView.class);
  }

  @Override
  public void unbind() {
    ListViewConfirmOrderAdapter.ViewHolder target = this.target;
    // The field is copied to a local and nulled before anything is cleared, so a repeated unbind
    // fails fast instead of touching the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row views be collected even while the holder object stays
    // reachable.
    target.ivPic = null;
    target.tvName = null;
    target.ttvVideo = null;
    target.tvVideoNum = null;
    target.tvTest = null;
    target.tvTestNum = null;
    target.llInfoContainer = null;
    target.tvSub = null;
    target.llSubInfo = null;
    target.tvValidity = null;
    target.tvPrice = null;
    target.tvYprice = null;
    target.tvYpriceLine = null;
    target.rlYprice = null;
    target.rlContent = null;
    target.tvCourse = null;
    target.tvCourseNum = null;
    target.tvCourseIcon = null;
    target.rlCourse = null;
    target.lvCourse = null;
  }
}
