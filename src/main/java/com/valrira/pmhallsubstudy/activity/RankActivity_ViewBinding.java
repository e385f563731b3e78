/*
 * Connects RankActivity's seven view fields to the views with matching ids in the given layout,
 * and clears them again on unbind. Each lookup fails at construction if its view is missing or has
 * another type, so the layout must contain all seven ids with the listed widget types.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.TabLayout.TabLayout;

public class RankActivity_ViewBinding implements Unbinder {
    private RankActivity target;

    public RankActivity_ViewBinding(RankActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.vpActivityRank = Utils.findRequiredViewAsType(source, R.id.vp_activity_rank, "field 'vpActivityRank'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any second unbind throw at the check above.
        // Afterwards the activity holds no references to these views.
        this.target = null;

        target.tvLeft = null;
        target.ivBg = null;
        target.ivIcon = null;
        target.tvNick = null;
        target.tl = null;
        target.tvRight = null;
        target.vpActivityRank = null;
    }
}
