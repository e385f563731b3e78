package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.LotteryAutoScrollView;

/**
 * Binds CreditsLotteryActivity's view fields. The ids must exist in activity_credits_lottery with
 * the classes given below.
 */
public class CreditsLotteryActivity_ViewBinding implements Unbinder {

    private CreditsLotteryActivity target;

    public CreditsLotteryActivity_ViewBinding(CreditsLotteryActivity target, View source) {
        this.target = target;

        target.ivTitle = r.b_2.a(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tvMyCredits = r.b_2.a(source, R.id.tv_my_credits, "field 'tvMyCredits'", TextView.class);
        target.rlTitle = r.b_2.a(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivBg = r.b_2.a(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.btnStart = r.b_2.a(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
        target.ivWheel = r.b_2.a(source, R.id.iv_wheel, "field 'ivWheel'", ImageView.class);
        target.rlWheel = r.b_2.a(source, R.id.rl_wheel, "field 'rlWheel'", RelativeLayout.class);
        target.tvHaveCreditsNum = r.b_2.a(source, R.id.tv_have_credits_num, "field 'tvHaveCreditsNum'", TextView.class);
        target.llContent = r.b_2.a(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // lasv must be a LotteryAutoScrollView in the layout, because initData passes the draw
        // list to it through setData.
        target.lasv = r.b_2.a(source, R.id.lasv, "field 'lasv'", LotteryAutoScrollView.class);
    }
}
