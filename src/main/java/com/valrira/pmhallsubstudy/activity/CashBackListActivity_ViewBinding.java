package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.pmhallsubstudy.R;

/**
 * Binds each view field of CashBackListActivity from the inflated layout. Every id used here must
 * exist in activity_cash_back_list, and each view's type must match the field's type.
 */
public class CashBackListActivity_ViewBinding implements Unbinder {
    private CashBackListActivity target;

    public CashBackListActivity_ViewBinding(CashBackListActivity target, View source) {
        this.target = target;

        target.ivBack = r.b_2.a(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivCustomService = r.b_2.a(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
        target.tvNoMore = r.b_2.a(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
        target.canRefreshHeader = r.b_2.a(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
        // The RecyclerView uses the can_content_view id, which CanRefreshLayout uses to find its
        // content child.
        target.rvCashBackList = r.b_2.a(source, R.id.can_content_view, "field 'rvCashBackList'", RecyclerView.class);
        target.canRefreshFooter = r.b_2.a(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", RotateRefreshView.class);
        target.crlRefresh = r.b_2.a(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        target.ivBlank = r.b_2.a(source, R.id.iv_blank, "field 'ivBlank'", ImageView.class);
        target.tvBlank = r.b_2.a(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    }
}
