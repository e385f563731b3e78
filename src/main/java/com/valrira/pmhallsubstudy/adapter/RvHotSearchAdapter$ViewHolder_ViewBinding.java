/*
 * Connects a RvHotSearchAdapter.ViewHolder to its single text view: the constructor finds tv_btn
 * in the item root and assigns it, and unbind nulls it once.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class RvHotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvHotSearchAdapter.ViewHolder target;

    public RvHotSearchAdapter$ViewHolder_ViewBinding(RvHotSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if tv_btn is missing from source or is not a TextView, and the error names the
        // quoted field.
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        RvHotSearchAdapter.ViewHolder target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBtn = null;
    }
}
