package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ButterKnifeUtils;
import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;

/**
 * Binds each view field of the activity to its view in the given root, and clears them again on
 * unbind.
 */
public class RequestCashBackActivity_ViewBinding implements Unbinder {
  private RequestCashBackActivity target;

  /**
   * Every lookup here is required, so a layout missing any of these ids, or holding a view of
   * another type, fails while binding rather than later at first use.
   */
  public RequestCashBackActivity_ViewBinding(RequestCashBackActivity target, View source) {
    this.target = target;

    target.ivBack = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCustomService = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.ivAddCashAccount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_add_cash_account, "field 'ivAddCashAccount'", ImageView.class);
    target.tvAccount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvChangeAccount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    target.llHaveAccount = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_have_account, "field 'llHaveAccount'", LinearLayout.class);
    target.etCash = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_cash, "field 'etCash'", EditText.class);
    target.ivCleanCashInput = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_clean_cash_input, "field 'ivCleanCashInput'", ImageView.class);
    target.tvCanGetCash = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_can_get_cash, "field 'tvCanGetCash'", TextView.class);
    target.tvGetAllCash = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_get_all_cash, "field 'tvGetAllCash'", TextView.class);
    target.etCaptcha = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvSendCaptcha = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
    target.tvSureGetCash = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_sure_get_cash, "field 'tvSureGetCash'", TextView.class);
    target.llGetCashContainer = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_get_cash_container, "field 'llGetCashContainer'", LinearLayout.class);
    target.tvInviteAgain = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_invite_again, "field 'tvInviteAgain'", TextView.class);
    target.llGetCashSucceed = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_get_cash_succeed, "field 'llGetCashSucceed'", LinearLayout.class);
    target.tvTryAgain = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.llGetCashFailed = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_get_cash_failed, "field 'llGetCashFailed'", LinearLayout.class);
    target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second unbind call finds
    // null and throws instead of clearing twice.
    RequestCashBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the activity drop its view references once unbound; each
    // field bound above must also be cleared here.
    target.ivBack = null;
    target.ivCustomService = null;
    target.ivAddCashAccount = null;
    target.tvAccount = null;
    target.tvChangeAccount = null;
    target.llHaveAccount = null;
    target.etCash = null;
    target.ivCleanCashInput = null;
    target.tvCanGetCash = null;
    target.tvGetAllCash = null;
    target.etCaptcha = null;
    target.tvSendCaptcha = null;
    target.tvSureGetCash = null;
    target.llGetCashContainer = null;
    target.tvInviteAgain = null;
    target.llGetCashSucceed = null;
    target.tvTryAgain = null;
    target.llGetCashFailed = null;
    target.tvTitle = null;
  }
}
