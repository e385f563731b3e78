/*
 * Binds the refund screen's reason field and commit button by id from the given root view; unbind
 * clears both fields and the target, and a second unbind throws.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;

public class RequestRefundActivity_ViewBinding implements Unbinder {
  private RequestRefundActivity target;

  public RequestRefundActivity_ViewBinding(RequestRefundActivity target, View source) {
    this.target = target;

    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    RequestRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast.
    this.target = null;

    target.editReason = null;
    target.btnCommit = null;
  }
}
