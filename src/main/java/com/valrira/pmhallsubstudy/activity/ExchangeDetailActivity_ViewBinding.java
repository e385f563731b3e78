/*
 * Binds the exchange detail screen's views to ExchangeDetailActivity: the top bar, gift image,
 * product title, credits icon, price, time, state and state detail texts, courier name and number,
 * and the timeline list. The constructor looks up each id under the source view and checks its
 * class, throwing with the quoted field description if an id is missing or mistyped. unbind sets
 * all eleven fields to null and drops the target, and throws if called a second time.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.MyListView;
import com.valrira.pmhallsubstudy.view.TopBar;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private ExchangeDetailActivity target;

  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    // The field name iconCridits is used as it stands in the activity; the description string must
    // match it for the error message to name the right field.
    target.iconCridits = Utils.findRequiredViewAsType(source, R.id.icon_cridits, "field 'iconCridits'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateDetail = Utils.findRequiredViewAsType(source, R.id.tv_state_detail, "field 'tvStateDetail'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressCode = Utils.findRequiredViewAsType(source, R.id.tv_express_code, "field 'tvExpressCode'", TextView.class);
    // The timeline is required to be a MyListView, not just any ListView, or the lookup throws.
    target.mylistviewExpress = Utils.findRequiredViewAsType(source, R.id.mylistview_express, "field 'mylistviewExpress'", MyListView.class);
  }

  @Override
  public void unbind() {
    ExchangeDetailActivity target = this.target;
    // Failing before the target is cleared means a repeated unbind leaves nothing half done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.imgGift = null;
    target.tvProductTitle = null;
    target.iconCridits = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvStateDetail = null;
    target.tvExpressName = null;
    target.tvExpressCode = null;
    target.mylistviewExpress = null;
  }
}
