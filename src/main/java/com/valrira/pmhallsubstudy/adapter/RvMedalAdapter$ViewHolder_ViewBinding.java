package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;

/**
 * View binding for RvMedalAdapter.ViewHolder. iv_medal must be an ImageView in item_rv_medal.
 */
public class RvMedalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvMedalAdapter.ViewHolder target;

    public RvMedalAdapter$ViewHolder_ViewBinding(RvMedalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivMedal = ButterKnifeUtils.ViewFinder.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    }
}
