/*
 * Connects CashBackActivity's bound fields to views in the inflated layout. The constructor finds
 * each required id in source and assigns the cast view to the matching package-private field, and
 * unbind releases them all. Field names need not follow the ids: tv_cash_waite_get fills
 * tvCashBalance, and tv_cash_alreay_get fills tvAlreadyGetCash.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class CashBackActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards.
     */
    private CashBackActivity target;

    public CashBackActivity_ViewBinding(CashBackActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name in its message when the id is absent from
        // source or holds a view of another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llCheckInvite = Utils.findRequiredViewAsType(source, R.id.ll_check_invite, "field 'llCheckInvite'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.tvSendCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
        target.tvGetQualification = Utils.findRequiredViewAsType(source, R.id.tv_get_qualification, "field 'tvGetQualification'", TextView.class);
        target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
        target.flDot = Utils.findRequiredViewAsType(source, R.id.fl_dot, "field 'flDot'", FrameLayout.class);
        target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
        target.llNotGetQualification = Utils.findRequiredViewAsType(source, R.id.ll_not_get_qualification, "field 'llNotGetQualification'", LinearLayout.class);
        target.tvTotalCash = Utils.findRequiredViewAsType(source, R.id.tv_total_cash, "field 'tvTotalCash'", TextView.class);
        target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
        target.tvGoGetCash = Utils.findRequiredViewAsType(source, R.id.tv_go_get_cash, "field 'tvGoGetCash'", TextView.class);
        target.tvAlreadyGetCash = Utils.findRequiredViewAsType(source, R.id.tv_cash_alreay_get, "field 'tvAlreadyGetCash'", TextView.class);
        target.tvInviteAgain = Utils.findRequiredViewAsType(source, R.id.tv_invite_again, "field 'tvInviteAgain'", TextView.class);
        target.flGetQualification = Utils.findRequiredViewAsType(source, R.id.fl_get_qualification, "field 'flGetQualification'", FrameLayout.class);
        target.tvCheckCashDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_cash_detail, "field 'tvCheckCashDetail'", TextView.class);
        // The view that loadCashBackInfo fills with the balance is bound from this id.
        target.tvCashBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_waite_get, "field 'tvCashBalance'", TextView.class);
        target.tvCashBackDetail = Utils.findRequiredViewAsType(source, R.id.tv_cash_back_detail, "field 'tvCashBackDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after the stored target is dropped. A null
        // here means unbind already ran, so a second call throws.
        CashBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset to null, so code that touches these
        // views after unbind meets null references.
        target.ivBack = null;
        target.llCheckInvite = null;
        target.etPhone = null;
        target.etVerificationCode = null;
        target.tvSendCaptcha = null;
        target.tvGetQualification = null;
        target.llInfoContainer = null;
        target.flDot = null;
        target.ivCustomService = null;
        target.llNotGetQualification = null;
        target.tvTotalCash = null;
        target.tvInviteNum = null;
        target.tvGoGetCash = null;
        target.tvAlreadyGetCash = null;
        target.tvInviteAgain = null;
        target.flGetQualification = null;
        target.tvCheckCashDetail = null;
        target.tvCashBalance = null;
        target.tvCashBackDetail = null;
    }
}
