/*
 * Binds the single RecyclerView of ExchangeHistoryActivity by id in the constructor and sets it
 * back to null in unbind.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

/**
 * Binds the view of ExchangeHistoryActivity and clears it again on unbind.
 */
public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
  private ExchangeHistoryActivity target;

  public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target, View source) {
    this.target = target;

    target.rvExchangeHistory = Utils.findRequiredViewAsType(source, R.id.rv_exchange_history, "field 'rvExchangeHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeHistoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExchangeHistory = null;
  }
}
