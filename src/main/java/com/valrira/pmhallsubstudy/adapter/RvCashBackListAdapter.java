/*
 * Lists cash-back records as rows of description, time and amount, and is fed page by page.
 * refreshData swaps in the first page, and appendData adds later pages at the end of the same item
 * list.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.CashBackListBean;

import java.util.List;

/**
 * The cash-back rewards: what each was for, when, and how much.
 */
public class RvCashBackListAdapter extends BaseRecyclerAdapter<CashBackListBean.ListBean, RvCashBackListAdapter.ViewHolder> {

    public RvCashBackListAdapter(Context context, List<CashBackListBean.ListBean> items) {
        super(context, items);
    }

    /** Adds a further page below the rows shown. */
    public void appendData(List<CashBackListBean.ListBean> list) {
        // The old size is the first new position. With 20 rows shown and 10 appended, rows 20 to
        // 29 are reported as inserted, so the rows above are not rebound.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Replaces the rows with a first page. */
    public void refreshData(List<CashBackListBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        // Every position may change after clearing, so the whole set is reported as changed rather
        // than a range.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_rv_cash_back, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CashBackListBean.ListBean bean = items.get(position);
        holder.tvDesc.setText(bean.getDesc());
        holder.tvTime.setText(bean.getTime());
        // The amount gets a leading plus sign, so 5 shows as +5.
        holder.tvMoney.setText("+" + bean.getMoney());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDesc;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
