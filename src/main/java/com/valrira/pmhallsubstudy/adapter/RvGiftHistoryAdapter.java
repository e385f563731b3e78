package com.valrira.pmhallsubstudy.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.GiftHistoryBean;

import java.util.List;

/**
 * The gift orders of the exchange history, in rows like the order list's: the gift, its price in
 * credits, when it was exchanged and the order's state.
 */
public class RvGiftHistoryAdapter extends BaseRecyclerAdapter<GiftHistoryBean, RvOrderAdapter.ViewHolder> {

    public RvGiftHistoryAdapter(Context context, List<GiftHistoryBean> items) {
        super(context, items);
    }

    @Override
    public RvOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This shares item_rv_order and its holder with the order list, so a change to that layout
        // affects both screens.
        return new RvOrderAdapter.ViewHolder(inflater.inflate(R.layout.item_rv_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RvOrderAdapter.ViewHolder holder, int position) {
        GiftHistoryBean gift = items.get(position);
        imageLoader.load(gift.getRedeem_product().getImage_small(), holder.iv);
        holder.tvTitle.setText(gift.getRedeem_product().getTitle());
        // The price is in credits, so 200 gives "200积分".
        holder.tvPrice.setText(gift.getRedeem_product().getPrice() + "积分");
        holder.tvTime.setText(gift.getRedeem().getCreate_time());
        // tvRefund is never touched here, so its visibility is whatever the layout sets.
        holder.tvState.setText(gift.getRedeem().getState().getName());
    }
}
