/*
 * Looks up the four views of a video history row in the source view and stores each in the
 * holder's matching field, so the adapter can fill the row without further lookups.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class RvVideoHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvVideoHistoryAdapter.ViewHolder target;

  public RvVideoHistoryAdapter$ViewHolder_ViewBinding(RvVideoHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from the row layout or
    // the view found has a different type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
