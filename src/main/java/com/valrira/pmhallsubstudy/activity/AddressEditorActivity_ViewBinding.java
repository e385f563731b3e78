/*
 * Connects AddressEditorActivity to its layout. The constructor looks up sixteen views in source
 * by id and writes each into the activity's matching field, and unbind writes null back into all
 * sixteen. The binding keeps the activity in target between the two calls, so unbind must follow a
 * successful construction and can succeed only once.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

/**
 * Binds every view field of AddressEditorActivity from activity_address_setting and releases them
 * in unbind. Every lookup is required, so a missing id or a wrong view type fails at bind time.
 */
public class AddressEditorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private AddressEditorActivity target;

  public AddressEditorActivity_ViewBinding(AddressEditorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that exception's message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.tvPlaceValue = Utils.findRequiredViewAsType(source, R.id.tv_place_value, "field 'tvPlaceValue'", TextView.class);
    target.iconToright = Utils.findRequiredViewAsType(source, R.id.icon_toright, "field 'iconToright'", IconTextView.class);
    target.layoutArea = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.editPlace = Utils.findRequiredViewAsType(source, R.id.edit_place, "field 'editPlace'", EditText.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", IconTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before the fields are reset, so a second unbind finds null
    // and throws instead of clearing twice.
    AddressEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after its view tree is gone;
    // any use of these fields after unbind sees null.
    target.topbar = null;
    target.tvName = null;
    target.editName = null;
    target.layoutName = null;
    target.tvPhone = null;
    target.editPhone = null;
    target.layoutPhone = null;
    target.tvPlaceValue = null;
    target.iconToright = null;
    target.layoutArea = null;
    target.tvPlace = null;
    target.editPlace = null;
    target.layoutAddress = null;
    target.iconCheck = null;
    target.btnSubmit = null;
    target.btnDelete = null;
  }
}
