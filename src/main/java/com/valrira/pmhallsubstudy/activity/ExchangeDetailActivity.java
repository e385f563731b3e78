/*
 * Shows one redeemed gift order and, once shipped, its courier timeline. initData reads the order
 * id from the "id" extra and loadOrderDetail fetches the detail asynchronously. On success the
 * product, price, time and state are shown; then the state decides whether courier views are
 * hidden or filled, and in the shipped case each courier step becomes an Order row in expressList.
 * ExpressTimelineAdapter renders expressList in the MyListView, so initView must have created both
 * before a response arrives. A failed request only calls showError.
 */
package com.valrira.pmhallsubstudy.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.GiftOrderDetailBean;
import com.valrira.pmhallsubstudy.bean.Order;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.DensityUtils;
import com.valrira.pmhallsubstudy.view.MyListView;
import com.valrira.pmhallsubstudy.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ExchangeDetailActivity extends BaseActivity {
    /**
     * Order is used as a plain row holder: amount carries the step text and create_time its time.
     */
    private List<Order> expressList;
    private ExpressTimelineAdapter expressAdapter;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.icon_cridits)
    TextView iconCridits;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_detail)
    TextView tvStateDetail;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_code)
    TextView tvExpressCode;
    @BindView(R.id.mylistview_express)
    MyListView mylistviewExpress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    public void initView() {
        expressList = new ArrayList<>();
        expressAdapter = new ExpressTimelineAdapter();
        mylistviewExpress.setAdapter(expressAdapter);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        loadOrderDetail(id);
    }

    @Override
    public void initListener() {

    }

    private void loadOrderDetail(String id) {
        // The order id is appended to the relative path, so id 15 requests
        // mobile/credits/order_detail/15.
        Call<BaseResponse<GiftOrderDetailBean>> call = apiService.getGiftOrderData("mobile/credits/order_detail/" + id);
        call.enqueue(new HttpCallback<BaseResponse<GiftOrderDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<GiftOrderDetailBean>> call, BaseResponse<GiftOrderDetailBean> response) {

                GiftOrderDetailBean detail = response.getData();
                tvProductTitle.setText(detail.getRedeem_product().getTitle());
                tvPrice.setText(detail.getRedeem_product().getPrice());
                tvTime.setText("兑换时间" + detail.getRedeem().getCreate_time());
                imageLoader.load(detail.getRedeem_product().getImage_small(), imgGift);
                int stateId = Integer.parseInt(detail.getRedeem().getState().getId());
                String stateName = detail.getRedeem().getState().getName();
                String adminRemark = detail.getRedeem().getAdminremark();
                tvState.setText("兑换状态：" + stateName);
                // Only state ids 2 and 4 count as shipped: id 3 hides the timeline and courier
                // fields, id 4 fills them.
                if (stateId != 2 && stateId != 4) {                           //还没发货  等待发货
                    mylistviewExpress.setVisibility(View.GONE);               //隐藏物流详情
                    // A remark is treated as absent when it is empty or the literal text "null";
                    // otherwise it is shown after the reason prefix.
                    if (adminRemark.equals("null") || adminRemark.equals("")) {     //没有说明原因
                        tvStateDetail.setVisibility(View.GONE);
                    } else {                                                     //有说明原因
                        tvStateDetail.setText("原因：" + adminRemark);
                    }
                    tvExpressName.setVisibility(View.GONE);
                    tvExpressCode.setVisibility(View.GONE);
                } else {                                       //已经发货
                    String expressName = detail.getRedeem().getExpress().getName();
                    String expressState = detail.getRedeem().getExpress().getState();
                    String expressCode = detail.getRedeem().getExpress_no();

                    tvStateDetail.setText("物流信息：" + expressState);
                    tvExpressName.setText("快递:" + expressName);
                    tvExpressCode.setText("快递单号：" + expressCode);
                    // Each courier step becomes one row in the order the server lists them; three
                    // steps give three rows, the first drawn with the large node.
                    for (int i = 0; i < detail.getRedeem().getExpress().getDetail().size(); i++) {
                        GiftOrderDetailBean.RedeemBean.ExpressBean.DetailBean expressBean = detail.getRedeem().getExpress().getDetail().get(i);
                        Order order = new Order();
                        order.amount = expressBean.getContext();
                        order.create_time = expressBean.getTime();
                        expressList.add(order);
                    }
                    // expressList is filled only here, so the list stays empty until this
                    // notification makes it re-read the rows.
                    expressAdapter.notifyDataSetChanged();
                }
                tvProductTitle.setFocusable(true);
                tvProductTitle.setFocusableInTouchMode(true);
                tvProductTitle.requestFocus();
            }

            @Override
            public void onError(int code, String msg) {
                showError();
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("CheckExpressScreen"); //统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("CheckExpressScreen"); // 保证 onPageEnd 在 onPause 之前调用
        super.onPause();
    }

    /**
     * Reads expressList directly and uses the position as the item id.
     */
    class ExpressTimelineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return expressList.size();
        }

        @Override
        public Object getItem(int position) {
            return expressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row finds its child views once and stores them in the tag; a recycled row
            // reads them back from the tag.
            ExpressViewHolder expressViewHolder = null;
            Order entry = expressList.get(position);
            if (convertView == null) {
                expressViewHolder = new ExpressViewHolder();
                convertView = LayoutInflater.from(ExchangeDetailActivity.this).inflate(R.layout.item_recyclerview_express, null);
                expressViewHolder.infoText = convertView.findViewById(R.id.tv_info);
                expressViewHolder.timeText = convertView.findViewById(R.id.tv_time);
                expressViewHolder.nodeView = convertView.findViewById(R.id.view_node);
                expressViewHolder.lineView = convertView.findViewById(R.id.view_line_horizontal);
                convertView.setTag(expressViewHolder);
            } else {
                expressViewHolder = (ExpressViewHolder) convertView.getTag();
            }
            expressViewHolder.infoText.setText(entry.amount);
            expressViewHolder.timeText.setText(entry.create_time);
            // The connecting line is hidden on the first row and shown on every other row.
            expressViewHolder.lineView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // Layout params are set on every call because a recycled view may come from either
            // case: row 0 gets an 18dp node with thumb_1 and 11dp left margin, centered near 20dp;
            // other rows get an 11dp grey dot with 14dp margin, centered near 19.5dp, so the nodes
            // line up.
            if (position == 0) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(ExchangeDetailActivity.this, 18), DensityUtils.dpToPx(ExchangeDetailActivity.this, 18));
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.setMargins(DensityUtils.dpToPx(ExchangeDetailActivity.this, 11), 0, 0, 0);
                expressViewHolder.nodeView.setBackgroundResource(R.drawable.thumb_1);
                expressViewHolder.nodeView.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(ExchangeDetailActivity.this, 11), DensityUtils.dpToPx(ExchangeDetailActivity.this, 11));
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.setMargins(DensityUtils.dpToPx(ExchangeDetailActivity.this, 14), 0, 0, 0);
                expressViewHolder.nodeView.setBackgroundResource(R.drawable.bg_dot_grey_express);
                expressViewHolder.nodeView.setLayoutParams(params);
            }
            return convertView;
        }

        private class ExpressViewHolder {
            TextView infoText;
            TextView timeText;
            View nodeView;
            View lineView;
        }
    }
}
