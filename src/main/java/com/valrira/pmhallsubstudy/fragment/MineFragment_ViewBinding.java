/*
 * Connects the MineFragment fields to their views inside the inflated layout and later detaches
 * them. The constructor looks up each id in the given root view and assigns the matching field on
 * the target fragment. unbind nulls every one of those fields and forgets the target, so it can
 * run only once per binding.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.WaveView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * The source view must be the root inflated from fragment_mine, since every id is looked up
   * beneath it.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // given class, and it uses the quoted field name in the error message.
    target.ivCustomServiceTop = Utils.findRequiredViewAsType(source, R.id.iv_custom_service_top, "field 'ivCustomServiceTop'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llToUserSetting = Utils.findRequiredViewAsType(source, R.id.ll_to_user_setting, "field 'llToUserSetting'", LinearLayout.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
    target.llCredits = Utils.findRequiredViewAsType(source, R.id.ll_credits, "field 'llCredits'", LinearLayout.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvSuperCoin = Utils.findRequiredViewAsType(source, R.id.tv_super_coin, "field 'tvSuperCoin'", TextView.class);
    target.llSuperCoin = Utils.findRequiredViewAsType(source, R.id.ll_super_coin, "field 'llSuperCoin'", LinearLayout.class);
    target.flInvite = Utils.findRequiredViewAsType(source, R.id.fl_invite, "field 'flInvite'", FrameLayout.class);
    // The custom WaveView is cast the same way, so the layout must hold that class at wave_view.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    target.llPromotionCashback = Utils.findRequiredViewAsType(source, R.id.ll_promotion_cashback, "field 'llPromotionCashback'", LinearLayout.class);
    target.llMyWallet = Utils.findRequiredViewAsType(source, R.id.ll_my_wallet, "field 'llMyWallet'", LinearLayout.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    target.llMyShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_my_shopping_cart, "field 'llMyShoppingCart'", LinearLayout.class);
    target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    target.llMyQuestionBank = Utils.findRequiredViewAsType(source, R.id.ll_my_question_bank, "field 'llMyQuestionBank'", LinearLayout.class);
    target.llMyDownloadList = Utils.findRequiredViewAsType(source, R.id.ll_my_download_list, "field 'llMyDownloadList'", LinearLayout.class);
    target.llMyWatchHistory = Utils.findRequiredViewAsType(source, R.id.ll_my_watch_history, "field 'llMyWatchHistory'", LinearLayout.class);
    target.ivTaskCentre = Utils.findRequiredViewAsType(source, R.id.iv_task_centre, "field 'ivTaskCentre'", ImageView.class);
    target.rlTaskCentre = Utils.findRequiredViewAsType(source, R.id.rl_task_centre, "field 'rlTaskCentre'", RelativeLayout.class);
    target.ivCreditStore = Utils.findRequiredViewAsType(source, R.id.iv_credit_store, "field 'ivCreditStore'", ImageView.class);
    target.rlCreditStore = Utils.findRequiredViewAsType(source, R.id.rl_credit_store, "field 'rlCreditStore'", RelativeLayout.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'rlRank'", RelativeLayout.class);
    target.ivMedalManagement = Utils.findRequiredViewAsType(source, R.id.iv_medal_management, "field 'ivMedalManagement'", ImageView.class);
    target.rlMedalManagement = Utils.findRequiredViewAsType(source, R.id.rl_medal_management, "field 'rlMedalManagement'", RelativeLayout.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.rlCustomService = Utils.findRequiredViewAsType(source, R.id.rl_custom_service, "field 'rlCustomService'", RelativeLayout.class);
    target.ivFeedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedback'", ImageView.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.rlMyCoupon = Utils.findRequiredViewAsType(source, R.id.rl_my_coupon, "field 'rlMyCoupon'", RelativeLayout.class);
    // This field is a plain View, so it uses the lookup without a type cast.
    target.viewPromotionCashbackRead = Utils.findRequiredView(source, R.id.view_promotion_cashback_read, "field 'viewPromotionCashbackRead'");
  }

  /**
   * Releases the views so the fragment no longer holds them after its view is gone.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its fragment reference even though the
    // fields are nulled through the local copy.
    this.target = null;

    // Once this runs, any fragment code that touches a view field, such as a late network
    // callback, sees null.
    target.ivCustomServiceTop = null;
    target.ivAvatar = null;
    target.tvUserNick = null;
    target.tvAccount = null;
    target.llToUserSetting = null;
    target.tvCredits = null;
    target.llCredits = null;
    target.tvRank = null;
    target.llRank = null;
    target.tvSuperCoin = null;
    target.llSuperCoin = null;
    target.flInvite = null;
    target.waveView = null;
    target.llPromotionCashback = null;
    target.llMyWallet = null;
    target.llMyOrder = null;
    target.llMyShoppingCart = null;
    target.llMyCourse = null;
    target.llMyQuestionBank = null;
    target.llMyDownloadList = null;
    target.llMyWatchHistory = null;
    target.ivTaskCentre = null;
    target.rlTaskCentre = null;
    target.ivCreditStore = null;
    target.rlCreditStore = null;
    target.ivRank = null;
    target.rlRank = null;
    target.ivMedalManagement = null;
    target.rlMedalManagement = null;
    target.ivCustomService = null;
    target.rlCustomService = null;
    target.ivFeedback = null;
    target.rlFeedback = null;
    target.ivSetting = null;
    target.rlSetting = null;
    target.rlMyCoupon = null;
    target.viewPromotionCashbackRead = null;
  }
}
