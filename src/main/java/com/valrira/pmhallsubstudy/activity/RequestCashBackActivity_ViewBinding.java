/*
 * Connects a RequestCashBackActivity to the views of its inflated layout and later lets go of
 * them. The constructor looks up nineteen views in the given root by resource id and writes each
 * into the matching field of the activity, so those fields are usable only after construction.
 * unbind() sets the same nineteen fields back to null and detaches the binding from the activity.
 * The two methods keep the same field list, so a view added to one must be added to the other.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;

public class RequestCashBackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private RequestCashBackActivity target;

  /**
   * Each lookup searches source, which should be the root of the activity's layout, and fails with
   * an IllegalStateException naming the field in the quoted string if the id is absent or the view
   * is not of the given class. Lookups run in order, so the first missing view stops binding and
   * leaves the later fields unset.
   */
  public RequestCashBackActivity_ViewBinding(RequestCashBackActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    target.ivAddCashAccount = Utils.findRequiredViewAsType(source, R.id.iv_add_cash_account, "field 'ivAddCashAccount'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvChangeAccount = Utils.findRequiredViewAsType(source, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    target.llHaveAccount = Utils.findRequiredViewAsType(source, R.id.ll_have_account, "field 'llHaveAccount'", LinearLayout.class);
    target.etCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'etCash'", EditText.class);
    target.ivCleanCashInput = Utils.findRequiredViewAsType(source, R.id.iv_clean_cash_input, "field 'ivCleanCashInput'", ImageView.class);
    target.tvCanGetCash = Utils.findRequiredViewAsType(source, R.id.tv_can_get_cash, "field 'tvCanGetCash'", TextView.class);
    target.tvGetAllCash = Utils.findRequiredViewAsType(source, R.id.tv_get_all_cash, "field 'tvGetAllCash'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvSendCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
    target.tvSureGetCash = Utils.findRequiredViewAsType(source, R.id.tv_sure_get_cash, "field 'tvSureGetCash'", TextView.class);
    target.llGetCashContainer = Utils.findRequiredViewAsType(source, R.id.ll_get_cash_container, "field 'llGetCashContainer'", LinearLayout.class);
    target.tvInviteAgain = Utils.findRequiredViewAsType(source, R.id.tv_invite_again, "field 'tvInviteAgain'", TextView.class);
    target.llGetCashSucceed = Utils.findRequiredViewAsType(source, R.id.ll_get_cash_succeed, "field 'llGetCashSucceed'", LinearLayout.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.llGetCashFailed = Utils.findRequiredViewAsType(source, R.id.ll_get_cash_failed, "field 'llGetCashFailed'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the activity can still be reached for
    // the nulling below.
    RequestCashBackActivity target = this.target;
    // unbind may run only once per binding; a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to any of its bound views.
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
