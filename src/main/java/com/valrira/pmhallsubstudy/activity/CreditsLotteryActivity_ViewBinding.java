/*
 * Binds the ten views that CreditsLotteryActivity declares with @BindView to the views with
 * matching ids in source. unbind nulls all ten, and a second unbind throws.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.LotteryAutoScrollView;

public class CreditsLotteryActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private CreditsLotteryActivity target;

    public CreditsLotteryActivity_ViewBinding(CreditsLotteryActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of another class, ends construction
        // with an exception naming the field.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tvMyCredits = Utils.findRequiredViewAsType(source, R.id.tv_my_credits, "field 'tvMyCredits'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
        // ivWheel, set here, is the field the activity's server callbacks test for null.
        target.ivWheel = Utils.findRequiredViewAsType(source, R.id.iv_wheel, "field 'ivWheel'", ImageView.class);
        target.rlWheel = Utils.findRequiredViewAsType(source, R.id.rl_wheel, "field 'rlWheel'", RelativeLayout.class);
        target.tvHaveCreditsNum = Utils.findRequiredViewAsType(source, R.id.tv_have_credits_num, "field 'tvHaveCreditsNum'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.lasv = Utils.findRequiredViewAsType(source, R.id.lasv, "field 'lasv'", LotteryAutoScrollView.class);
    }

    @Override
    public void unbind() {
        CreditsLotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.ivTitle = null;
        target.tvMyCredits = null;
        target.rlTitle = null;
        target.ivBg = null;
        target.btnStart = null;
        // After this, the activity's data and draw callbacks see ivWheel as null and return early.
        target.ivWheel = null;
        target.rlWheel = null;
        target.tvHaveCreditsNum = null;
        target.llContent = null;
        target.lasv = null;
    }
}
