/*
 * Binds the password reset screen's back icon, two password fields and reset button by id from the
 * given root, failing with an IllegalStateException that names the field if a view is missing or
 * of another class. unbind nulls these four fields and the target, and throws if called twice.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;

public class RestPasswordActivity_ViewBinding implements Unbinder {
  private RestPasswordActivity target;

  public RestPasswordActivity_ViewBinding(RestPasswordActivity target, View source) {
    this.target = target;

    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'etPasswordSure'", EditText.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override
  public void unbind() {
    RestPasswordActivity target = this.target;
    // A null target marks a binding already released; unbinding twice is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvBack = null;
    target.etPassword = null;
    target.etPasswordSure = null;
    target.tvReset = null;
  }
}
