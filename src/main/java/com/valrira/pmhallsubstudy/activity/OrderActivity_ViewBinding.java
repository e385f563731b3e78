/*
 * On construction, looks up the refresh layout and its can_content_view RecyclerView in the source
 * view and assigns them to the activity. Each lookup throws if its id is missing or has another
 * view type. unbind nulls both fields; a second unbind throws because the target is already
 * cleared.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.pmhallsubstudy.R;

/**
 * Binds the views of OrderActivity and clears them again on unbind.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.crlRefresh = null;
    target.rvOrder = null;
  }
}
