/*
 * Fills a WalletActivity's view fields from its inflated layout and clears them again later. The
 * constructor looks up each id under the source view and casts it to the field's type. If a view
 * is missing or has the wrong type, it fails with an exception that names the field. unbind sets
 * every field and the stored target to null, and it can succeed only once per binding.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards marks the bindings as cleared.
   */
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // The quoted text is used as the field name in the error message, so a layout without itv_back
    // fails here at construction rather than later on first use.
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'",  IconTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",  TextView.class);
    target.tvRechargeRecord = Utils.findRequiredViewAsType(source, R.id.tv_recharge_record, "field 'tvRechargeRecord'",  TextView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'",  TextView.class);
    target.tvSuperCoinStr = Utils.findRequiredViewAsType(source, R.id.tv_super_coin_str, "field 'tvSuperCoinStr'",  TextView.class);
    target.tvOnlineRecharge = Utils.findRequiredViewAsType(source, R.id.tv_online_recharge, "field 'tvOnlineRecharge'",  TextView.class);
    target.tvOnlineRechargeCard = Utils.findRequiredViewAsType(source, R.id.tv_online_recharge_card, "field 'tvOnlineRechargeCard'",  TextView.class);
    target.ivBenefit = Utils.findRequiredViewAsType(source, R.id.iv_benefit, "field 'ivBenefit'",  ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'",  ImageView.class);
    target.rlCashBack = Utils.findRequiredViewAsType(source, R.id.rl_cash_back, "field 'rlCashBack'",  RelativeLayout.class);
    target.ivAddCoupon = Utils.findRequiredViewAsType(source, R.id.iv_add_coupon, "field 'ivAddCoupon'",  ImageView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the activity even though the
    // local copy is still used below.
    this.target = null;

    target.itvBack = null;
    target.tvTitle = null;
    target.tvRechargeRecord = null;
    target.tvBalanceValue = null;
    target.tvSuperCoinStr = null;
    target.tvOnlineRecharge = null;
    target.tvOnlineRechargeCard = null;
    target.ivBenefit = null;
    target.ivArrow = null;
    target.rlCashBack = null;
    target.ivAddCoupon = null;
  }
}
