package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.IconTextView;

/**
 * Fills the sale course row fields, including the IconTextView cart button and the strike-line
 * view.
 */
public class SaleCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleCourseListAdapter.ViewHolder target;

  public SaleCourseListAdapter$ViewHolder_ViewBinding(SaleCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids must match item_rv_course_center. A layout change has to keep each id and its view
    // type in step with these lookups.
    target.tvTitle = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivPic = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvVideo = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvExerc = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_exerc, "field 'tvExerc'", TextView.class);
    target.tvBuyCount = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvPrice = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCjbOldPrice = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_cjb_old_price, "field 'tvCjbOldPrice'", TextView.class);
    // The cart button is bound as IconTextView, so the layout's view at this id must be that type.
    target.addShoppingCar = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_add_shoppingcar, "field 'addShoppingCar'", IconTextView.class);
    target.tvCjbOldPriceLine = ButterKnifeUtils.ViewFinder.findRequiredView(source, R.id.tv_cjb_old_price_line, "field 'tvCjbOldPriceLine'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears only the holder reference.
    this.target = null;
  }
}
