/*
 * Connects CreditsStoreActivity's view fields to the views in its layout and releases them again.
 * The constructor looks up each view by id under the given root and stores it in the matching
 * field of the target. unbind sets all those fields back to null. The activity's "crlRefresh ==
 * null" checks rely on this when a network reply or a delayed task arrives after the screen is
 * gone.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.TasselsView;

public class CreditsStoreActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which marks the binding as used up.
   */
  private CreditsStoreActivity target;

  /**
   * Every lookup is required: a view missing from source, or of another type, makes ButterKnife
   * throw with the field name in its message. Layout ids and field types therefore have to stay in
   * step.
   */
  public CreditsStoreActivity_ViewBinding(CreditsStoreActivity target, View source) {
    this.target = target;

    target.tassels = Utils.findRequiredViewAsType(source, R.id.tassels, "field 'tassels'", TasselsView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.tvCanExchangeCredits = Utils.findRequiredViewAsType(source, R.id.tv_can_exchange_credits, "field 'tvCanExchangeCredits'", TextView.class);
    target.llCredits = Utils.findRequiredViewAsType(source, R.id.ll_credits, "field 'llCredits'", LinearLayout.class);
    target.tvAddrsNum = Utils.findRequiredViewAsType(source, R.id.tv_addrs_num, "field 'tvAddrsNum'", TextView.class);
    target.ivChangeAddr = Utils.findRequiredViewAsType(source, R.id.iv_change_addr, "field 'ivChangeAddr'", ImageView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivOrder1 = Utils.findRequiredViewAsType(source, R.id.iv_order1, "field 'ivOrder1'", ImageView.class);
    target.llShelfTime = Utils.findRequiredViewAsType(source, R.id.ll_shelf_time, "field 'llShelfTime'", LinearLayout.class);
    target.ivOrder2 = Utils.findRequiredViewAsType(source, R.id.iv_order2, "field 'ivOrder2'", ImageView.class);
    target.llCreditNeed = Utils.findRequiredViewAsType(source, R.id.ll_credit_need, "field 'llCreditNeed'", LinearLayout.class);
    target.ivOrder3 = Utils.findRequiredViewAsType(source, R.id.iv_order3, "field 'ivOrder3'", ImageView.class);
    target.llExchangeNum = Utils.findRequiredViewAsType(source, R.id.ll_exchange_num, "field 'llExchangeNum'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    // The RecyclerView field rv is bound to the id can_content_view, not to an id named after the
    // field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rv'", RecyclerView.class);
    target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", RotateRefreshView.class);
    // crlRefresh is the field the activity's async callbacks test for null to detect an unbound
    // screen.
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
  }

  /**
   * Clears the target reference first so that a second call throws, then nulls every bound field.
   * After this, the activity must not touch these views without a null check.
   */
  @Override
  public void unbind() {
    CreditsStoreActivity target = this.target;
    // Treats a repeated unbind as an error instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tassels = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.topbar = null;
    target.tvCanExchangeCredits = null;
    target.llCredits = null;
    target.tvAddrsNum = null;
    target.ivChangeAddr = null;
    target.llEdit = null;
    target.rlTop = null;
    target.ivOrder1 = null;
    target.llShelfTime = null;
    target.ivOrder2 = null;
    target.llCreditNeed = null;
    target.ivOrder3 = null;
    target.llExchangeNum = null;
    target.ll = null;
    target.canRefreshHeader = null;
    target.rv = null;
    target.canRefreshFooter = null;
    target.crlRefresh = null;
  }
}
