/*
 * Fills the ten view fields of a course row holder from the row's source view, casting each view
 * found to the field's declared type. The holder's constructor binds before it installs its click
 * listeners, so the fields the listeners use are already set.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;

public class SaleCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleCourseListAdapter.ViewHolder target;

  public SaleCourseListAdapter$ViewHolder_ViewBinding(SaleCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvExerc = Utils.findRequiredViewAsType(source, R.id.tv_exerc, "field 'tvExerc'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCjbOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_cjb_old_price, "field 'tvCjbOldPrice'", TextView.class);
    // The cart button field takes the view with id tv_add_shoppingcar, which must be an
    // IconTextView, or this lookup throws.
    target.addShoppingCar = Utils.findRequiredViewAsType(source, R.id.tv_add_shoppingcar, "field 'addShoppingCar'", IconTextView.class);
    target.tvCjbOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_cjb_old_price_line, "field 'tvCjbOldPriceLine'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only this binding's reference is cleared; the holder's fields keep their views.
    this.target = null;
  }
}
