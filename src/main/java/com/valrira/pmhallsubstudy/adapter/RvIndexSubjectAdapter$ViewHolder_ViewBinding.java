package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;

/**
 * View binding for RvIndexSubjectAdapter.ViewHolder. icon_subject and tv_subject are both
 * required.
 */
public class RvIndexSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvIndexSubjectAdapter.ViewHolder target;

    public RvIndexSubjectAdapter$ViewHolder_ViewBinding(RvIndexSubjectAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iconSubject = ButterKnifeUtils.ViewFinder.findRequiredViewAsType(source, R.id.icon_subject, "field 'iconSubject'", ImageView.class);
        target.tvSubject = ButterKnifeUtils.ViewFinder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    }
}
