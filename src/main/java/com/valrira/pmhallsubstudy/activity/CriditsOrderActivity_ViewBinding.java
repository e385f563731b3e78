/*
 * Connects CriditsOrderActivity's view fields to its layout and releases them again. The
 * constructor finds every view by id under the given root and stores it in the activity. unbind
 * nulls them all, and loadAddress's "tvName == null" check depends on this when the address reply
 * arrives after the screen is gone.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

public class CriditsOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run.
   */
  private CriditsOrderActivity target;

  /**
   * Every view is required: a missing id or a wrong type makes ButterKnife throw with the field
   * name, so layout ids and field types must match.
   */
  public CriditsOrderActivity_ViewBinding(CriditsOrderActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.iconLoaction = Utils.findRequiredViewAsType(source, R.id.icon_loaction, "field 'iconLoaction'", IconTextView.class);
    target.iconToright = Utils.findRequiredViewAsType(source, R.id.icon_toright, "field 'iconToright'", IconTextView.class);
    // tvName is the field loadAddress checks to detect an unbound screen.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.layoutProduct = Utils.findRequiredViewAsType(source, R.id.layout_product, "field 'layoutProduct'", RelativeLayout.class);
    target.tvCriditsNum = Utils.findRequiredViewAsType(source, R.id.tv_cridits_num, "field 'tvCriditsNum'", TextView.class);
    target.layoutCridits = Utils.findRequiredViewAsType(source, R.id.layout_cridits, "field 'layoutCridits'", LinearLayout.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", Button.class);
  }

  /**
   * Clears the target first so that a repeated call throws, then nulls every field, including
   * tvName.
   */
  @Override
  public void unbind() {
    CriditsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.iconLoaction = null;
    target.iconToright = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.imgGift = null;
    target.tvProductTitle = null;
    target.tvProductNum = null;
    target.layoutProduct = null;
    target.tvCriditsNum = null;
    target.layoutCridits = null;
    target.btnExchange = null;
  }
}
