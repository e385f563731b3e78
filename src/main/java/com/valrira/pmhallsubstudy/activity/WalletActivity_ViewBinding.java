package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import bindingutils.ViewFinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * The views must already be inflated in source, so this constructor runs after the layout is set
   * and before any listener is bound.
   */
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter; the quoted text names the field
    // the view goes into.
    target.itvBack = ViewFinder.findView(source, R.id.itv_back, "field 'itvBack'",  IconTextView.class);
    target.tvTitle = ViewFinder.findView(source, R.id.tv_title, "field 'tvTitle'",  TextView.class);
    target.tvRechargeRecord = ViewFinder.findView(source, R.id.tv_recharge_record, "field 'tvRechargeRecord'",  TextView.class);
    target.tvBalanceValue = ViewFinder.findView(source, R.id.tv_balance_value, "field 'tvBalanceValue'",  TextView.class);
    target.tvSuperCoinStr = ViewFinder.findView(source, R.id.tv_super_coin_str, "field 'tvSuperCoinStr'",  TextView.class);
    target.tvOnlineRecharge = ViewFinder.findView(source, R.id.tv_online_recharge, "field 'tvOnlineRecharge'",  TextView.class);
    target.tvOnlineRechargeCard = ViewFinder.findView(source, R.id.tv_online_recharge_card, "field 'tvOnlineRechargeCard'",  TextView.class);
    target.ivBenefit = ViewFinder.findView(source, R.id.iv_benefit, "field 'ivBenefit'",  ImageView.class);
    target.ivArrow = ViewFinder.findView(source, R.id.iv_arrow, "field 'ivArrow'",  ImageView.class);
    target.rlCashBack = ViewFinder.findView(source, R.id.rl_cash_back, "field 'rlCashBack'",  RelativeLayout.class);
    target.ivAddCoupon = ViewFinder.findView(source, R.id.iv_add_coupon, "field 'ivAddCoupon'",  ImageView.class);
  }
}
