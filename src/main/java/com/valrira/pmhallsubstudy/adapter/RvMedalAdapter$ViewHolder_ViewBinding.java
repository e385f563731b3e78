/*
 * Connects a RvMedalAdapter.ViewHolder to its single medal image: the constructor finds iv_medal
 * in the item root, and unbind nulls it and may run once.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class RvMedalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvMedalAdapter.ViewHolder target;

    public RvMedalAdapter$ViewHolder_ViewBinding(RvMedalAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if iv_medal is missing from source or is not an ImageView, naming the quoted
        // field in the error.
        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    }

    @Override
    public void unbind() {
        RvMedalAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMedal = null;
    }
}
