/*
 * Connects CashBackListActivity's @BindView fields to views in an inflated layout, and clears them
 * later. The constructor finds each id in source, checks its class and stores the view in the
 * matching field. unbind nulls those fields and its own target reference, so a second unbind
 * throws.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.pmhallsubstudy.R;

public class CashBackListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also marks whether the bindings are still
     * live.
     */
    private CashBackListActivity target;

    public CashBackListActivity_ViewBinding(CashBackListActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing from
        // source or the view has another class. Every id here must therefore exist in the
        // activity's layout.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivCustomService = Utils.findRequiredViewAsType(source, R.id.iv_custom_service, "field 'ivCustomService'", ImageView.class);
        target.tvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tvNoMore'", TextView.class);
        target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
        // The list field is filled from the can_content_view id, so the field name and the id
        // differ.
        target.rvCashBackList = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvCashBackList'", RecyclerView.class);
        target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", RotateRefreshView.class);
        target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        target.ivBlank = Utils.findRequiredViewAsType(source, R.id.iv_blank, "field 'ivBlank'", ImageView.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    }

    @Override
    public void unbind() {
        CashBackListActivity target = this.target;
        // Guards against a second unbind. this.target is cleared before the fields, so any later
        // call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivCustomService = null;
        target.tvNoMore = null;
        target.canRefreshHeader = null;
        target.rvCashBackList = null;
        target.canRefreshFooter = null;
        target.crlRefresh = null;
        target.ivBlank = null;
        target.tvBlank = null;
    }
}
