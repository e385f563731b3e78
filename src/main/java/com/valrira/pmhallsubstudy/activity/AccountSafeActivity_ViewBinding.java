package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;

/**
 * Binds the account-safety views. A missing id or a wrong view type in the layout throws when the
 * screen binds.
 */
public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity b;

  /**
   * The activity's fields must not be private, because they are assigned directly here.
   */
  public AccountSafeActivity_ViewBinding(AccountSafeActivity b, View view) {
    this.b = b;
    b.tvBind = Utils.findRequiredViewAsType(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    b.tvPhonenum = Utils.findRequiredViewAsType(view, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    b.btnBind = Utils.findRequiredViewAsType(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    b.layoutPhone = Utils.findRequiredViewAsType(view, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    b.iconChangepaswSet = Utils.findRequiredViewAsType(view, R.id.icon_changepasw_set, "field 'iconChangepaswSet'", IconTextView.class);
    b.layoutChangepasw = Utils.findRequiredViewAsType(view, R.id.layout_changepasw, "field 'layoutChangepasw'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountSafeActivity b = this.b;
    if (b == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;

    b.tvBind = null;
    b.tvPhonenum = null;
    b.btnBind = null;
    b.layoutPhone = null;
    b.iconChangepaswSet = null;
    b.layoutChangepasw = null;
  }
}
