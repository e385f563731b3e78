/*
 * Connects the views of an inflated discussion-detail layout to the fields of a
 * DiscussDetailActivity, and later disconnects them. The constructor looks up each id under the
 * source view, checks that it has the expected class, and stores it on the target.
 * Utils.findRequiredViewAsType throws if an id is missing or has another type, and puts the quoted
 * field description in that error. unbind sets the same eleven fields to null and drops the
 * target, so it can succeed only once per binding object.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

public class DiscussDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null here marks the binding as already cleared.
   */
  private DiscussDetailActivity target;

  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'rootView'", RelativeLayout.class);
    // The list is looked up under can_content_view rather than an id named after the field, so the
    // layout must give the ListView that id.
    target.lvNormalDiscuss = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'lvNormalDiscuss'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'refreshLayout'", CanRefreshLayout.class);
    target.etDiscuss = Utils.findRequiredViewAsType(source, R.id.et_discuss, "field 'etDiscuss'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.iconFace = Utils.findRequiredViewAsType(source, R.id.icon_face, "field 'iconFace'", IconTextView.class);
    target.faceViewpager = Utils.findRequiredViewAsType(source, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
    target.faceDotsContainer = Utils.findRequiredViewAsType(source, R.id.face_dots_container, "field 'faceDotsContainer'", LinearLayout.class);
    target.llFaceContainer = Utils.findRequiredViewAsType(source, R.id.ll_face_container, "field 'llFaceContainer'", LinearLayout.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscussDetailActivity target = this.target;
    // Checking and clearing the reference before touching any field means a second call fails at
    // once instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.lvNormalDiscuss = null;
    target.refreshLayout = null;
    target.etDiscuss = null;
    target.topbar = null;
    target.tvSendComment = null;
    target.iconFace = null;
    target.faceViewpager = null;
    target.faceDotsContainer = null;
    target.llFaceContainer = null;
    target.layoutInput = null;
  }
}
