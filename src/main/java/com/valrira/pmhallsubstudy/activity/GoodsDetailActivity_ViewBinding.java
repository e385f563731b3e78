/*
 * Connects GoodsDetailActivity's annotated view fields to the views in its layout. The constructor
 * looks up each id in source and checks the view's type, except for dividerBottom, which is taken
 * as a plain View. unbind nulls the target and each field, so the activity no longer holds the
 * views, and a second call throws IllegalStateException.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.TopBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails here, with the field
    // named in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.iconCridits = Utils.findRequiredViewAsType(source, R.id.icon_cridits, "field 'iconCridits'", TextView.class);
    target.tvCridits = Utils.findRequiredViewAsType(source, R.id.tv_cridits, "field 'tvCridits'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", Button.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.imageFavourite = Utils.findRequiredViewAsType(source, R.id.image_favourite, "field 'imageFavourite'", ImageView.class);
    target.layoutFavourite = Utils.findRequiredViewAsType(source, R.id.layout_favourite, "field 'layoutFavourite'", RelativeLayout.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // dividerBottom is declared as a plain View, so no type check is needed and the untyped lookup
    // is used.
    target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmountValue'", TextView.class);
    target.cridits = Utils.findRequiredViewAsType(source, R.id.cridits, "field 'cridits'", TextView.class);
    target.tvEnableFalse = Utils.findRequiredViewAsType(source, R.id.tv_enable_false, "field 'tvEnableFalse'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing it lets the fields be nulled after the instance
    // is marked unbound.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, checks such as the tvGiftName null test in GoodsDetailActivity's load
    // callback can tell that the screen's views are gone.
    target.topbar = null;
    target.ivGood = null;
    target.iconCridits = null;
    target.tvCridits = null;
    target.btnMinus = null;
    target.tvNum = null;
    target.btnAdd = null;
    target.layoutNum = null;
    target.tvGift = null;
    target.tvGiftName = null;
    target.imageFavourite = null;
    target.layoutFavourite = null;
    target.tvGiftDesc = null;
    target.scrollView = null;
    target.dividerBottom = null;
    target.btnExchange = null;
    target.tvAmount = null;
    target.tvAmountValue = null;
    target.cridits = null;
    target.tvEnableFalse = null;
  }
}
