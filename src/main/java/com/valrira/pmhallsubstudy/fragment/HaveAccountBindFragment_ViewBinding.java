/*
 * Copies the four views the fragment needs out of its root view into the fragment's fields, and
 * later clears them. Because the fields are assigned directly, they must stay non-private and keep
 * these names. unbind may run only once per instance.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;

/**
 * Binds and clears the views of HaveAccountBindFragment by their layout ids.
 */
public class HaveAccountBindFragment_ViewBinding implements Unbinder {
  private HaveAccountBindFragment target;

  public HaveAccountBindFragment_ViewBinding(HaveAccountBindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvBindLogin = Utils.findRequiredViewAsType(source, R.id.tv_bind_login, "field 'tvBindLogin'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveAccountBindFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvBindLogin = null;
    target.tvForgetPassword = null;
  }
}
