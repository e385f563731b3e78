package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

/**
 * Binds the add-account views. Each id must exist in the layout with the matching type, or binding
 * throws.
 */
public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity b;

  /**
   * The fields are assigned directly, so they must stay non-private in the activity.
   */
  public AddAccountActivity_ViewBinding(AddAccountActivity b, View view) {
    this.b = b;
    b.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    b.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    b.ivCustomService = Utils.findRequiredViewAsType(view, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
    b.tvBindSure = Utils.findRequiredViewAsType(view, R.id.tv_bind_sure, "field 'tvBindSure'", TextView.class);
    b.etAccount = Utils.findRequiredViewAsType(view, R.id.et_account, "field 'etAccount'", EditText.class);
    b.etTrueName = Utils.findRequiredViewAsType(view, R.id.et_true_name, "field 'etTrueName'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAccountActivity b = this.b;
    if (b == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;

    b.ivBack = null;
    b.tvTitle = null;
    b.ivCustomService = null;
    b.tvBindSure = null;
    b.etAccount = null;
    b.etTrueName = null;
  }
}
