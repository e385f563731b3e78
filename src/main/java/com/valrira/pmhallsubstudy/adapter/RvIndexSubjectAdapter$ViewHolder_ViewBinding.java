/*
 * Connects a RvIndexSubjectAdapter.ViewHolder to the subject icon and subject name views of one
 * item. The constructor finds both views by id in the given root, and unbind nulls them and may
 * run once.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;

public class RvIndexSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RvIndexSubjectAdapter.ViewHolder target;

    public RvIndexSubjectAdapter$ViewHolder_ViewBinding(RvIndexSubjectAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view's type differs, with the quoted field
        // name in the error.
        target.iconSubject = Utils.findRequiredViewAsType(source, R.id.icon_subject, "field 'iconSubject'", ImageView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    }

    @Override
    public void unbind() {
        RvIndexSubjectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconSubject = null;
        target.tvSubject = null;
    }
}
