/*
 * Binds the single text view with id tv from a row into the holder's field, and throws an
 * exception naming the field if the row layout lacks that id.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class SimpleRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimpleRvAdapter.ViewHolder target;

  public SimpleRvAdapter$ViewHolder_ViewBinding(SimpleRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
