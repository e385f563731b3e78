/*
 * Drives a single WeChat payment for one order. initData loads the order named by the "id" extra
 * and fills the list, price and total; the submit click is ignored until that price has arrived.
 * wxPay fetches signed parameters from the server, hands them to the WeChat SDK and sets paying,
 * and every onResume while paying is set calls checkPaid. Only a successful check clears paying,
 * returns result 30 and closes the screen. A failed check leaves paying set, so the next return to
 * the screen checks again.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.ListViewConfirmOrderAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.OrderInfoBean;
import com.valrira.pmhallsubstudy.bean.WxPayInfoBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.view.TopBar;

import prefs.SpUtils;
import retrofit2.Call;

/**
 * 确认订单界面: the order's items and prices, paid through WeChat. Back from the payment, the
 * payment is confirmed with the server; once it is, the screen returns result 30.
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.lv_confirmorder)
    ListView lvConfirmorder;
    @BindView(R.id.tv_submitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_priceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.rl_bottomBar)
    RelativeLayout rlBottomBar;

    private String orderId;
    /**
     * Price string from the order info; null until initData's request succeeds, which gates the
     * submit button.
     */
    private String price;
    /** Set once the pay request went to WeChat: coming back to this screen then checks payment. */
    private boolean paying;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        apiService.getOrderInfo(orderId, 0).enqueue(new HttpCallback<BaseResponse<OrderInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OrderInfoBean>> call, BaseResponse<OrderInfoBean> response) {
                OrderInfoBean order = response.getData();
                price = order.getPrice();
                lvConfirmorder.setAdapter(new ListViewConfirmOrderAdapter(context, order.getList(), true));
                // The price is shown as returned, so "99.00" becomes "¥99.00"; the total line uses
                // total_price, not this price.
                tvPrice.setText("¥" + price);
                tvPriceTotal.setText("总价 ¥" + order.getTotal_price());
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (price != null) {
                    wxPay();
                }
            }
        });
    }

    /**
     * Sends the server-signed pay request to WeChat, tagged "buyCourse" with the amount stored as
     * finalPayNum, as WXPayEntryActivity reads them.
     */
    private void wxPay() {
        // Both callbacks hide the loading view, so it does not stay up after the request ends.
        showLoading("正在提交订单...");
        apiService.getWxPayInfo(orderId, "order", "weixin", "APP", 4008).enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call, BaseResponse<WxPayInfoBean> response) {
                hideLoading();
                WxPayInfoBean info = response.getData();
                PayReq req = new PayReq();
                req.appId = info.getAppid();
                req.partnerId = info.getPartnerid();
                req.prepayId = info.getPrepayid();
                req.packageValue = info.getPackageValue();
                req.nonceStr = info.getNoncestr();
                req.timeStamp = info.getTimestamp();
                req.sign = info.getSign();
                req.transaction = "buyCourse";
                // The price is parsed as a float and then cast, which truncates: "99.90" is stored
                // as 99. A price that is not a number throws NumberFormatException here, before
                // sendReq is reached.
                SpUtils.putValue(context, "finalPayNum", (int) Float.parseFloat(price));
                // The API object is created and registered with the app id from the server
                // response, so it matches the appId in the signed request.
                IWXAPI api = WXAPIFactory.createWXAPI(context, info.getAppid());
                api.registerApp(info.getAppid());
                api.sendReq(req);
                // Set only after sendReq, so a failed parameter request never triggers a payment
                // check on resume.
                paying = true;
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the screen first starts, but paying is false then, so no check
        // is made before a pay request was sent.
        if (paying) {
            checkPaid();
        }
    }

    /**
     * Confirms the payment (without study coins or a coupon): paid returns result 30 to the
     * caller, otherwise the server's answer is shown and the order can be paid again.
     */
    private void checkPaid() {
        apiService.postPayOrder(orderId, 0, "").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Cleared before finishing so no later resume repeats the check.
                paying = false;
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                // Result code 30 with no data intent; the caller can only go by the code.
                setResult(30);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
