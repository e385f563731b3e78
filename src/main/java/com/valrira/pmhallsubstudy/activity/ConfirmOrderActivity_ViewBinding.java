package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.TopBar;

/**
 * 确认订单界面
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. Every field set below must be a non-private member of ConfirmOrderActivity.
     */
    private ConfirmOrderActivity target;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;

        // Each id must be present in the activity's layout with the class given here, otherwise
        // the binding cannot return a view of that type.
        target.topbar = r.b_2.a(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.lvConfirmorder = r.b_2.a(source, R.id.lv_confirmorder, "field 'lvConfirmorder'", ListView.class);
        target.tvSubmitOrder = r.b_2.a(source, R.id.tv_submitOrder, "field 'tvSubmitOrder'", TextView.class);
        target.tvPrice = r.b_2.a(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceTotal = r.b_2.a(source, R.id.tv_priceTotal, "field 'tvPriceTotal'", TextView.class);
        target.rlBottomBar = r.b_2.a(source, R.id.rl_bottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    }
}
