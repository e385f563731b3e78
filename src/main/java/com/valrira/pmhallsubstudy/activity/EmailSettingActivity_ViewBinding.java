/*
 * Binds the email setting screen's top bar, password field, email field and button to
 * EmailSettingActivity. unbind sets the same four fields to null and drops the target; a second
 * call throws because the target is already null.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.TopBar;

public class EmailSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null means the bindings were cleared.
   */
  private EmailSettingActivity target;

  public EmailSettingActivity_ViewBinding(EmailSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.btnGetemail = Utils.findRequiredViewAsType(source, R.id.btn_getemail, "field 'btnGetemail'", Button.class);
  }

  @Override
  public void unbind() {
    EmailSettingActivity target = this.target;
    // Checked before any field is touched, so repeating unbind fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.editPassword = null;
    target.editEmail = null;
    target.btnGetemail = null;
  }
}
