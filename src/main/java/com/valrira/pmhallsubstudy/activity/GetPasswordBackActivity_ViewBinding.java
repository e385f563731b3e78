/*
 * Connects GetPasswordBackActivity's annotated view fields to the views in its layout. The
 * constructor finds each required view by id, checks its type and assigns it to the field. unbind
 * clears the target and every field, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.VerificationBoxView;

public class GetPasswordBackActivity_ViewBinding implements Unbinder {
  private GetPasswordBackActivity target;

  public GetPasswordBackActivity_ViewBinding(GetPasswordBackActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view is of another type.
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.vbVerification = Utils.findRequiredViewAsType(source, R.id.vb_verification, "field 'vbVerification'", VerificationBoxView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.btnSendsms = Utils.findRequiredViewAsType(source, R.id.btn_sendsms, "field 'btnSendsms'", TextView.class);
  }

  @Override
  public void unbind() {
    GetPasswordBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.itvBack = null;
    target.tvPhoneNumber = null;
    target.vbVerification = null;
    target.tvNextStep = null;
    target.btnSendsms = null;
  }
}
