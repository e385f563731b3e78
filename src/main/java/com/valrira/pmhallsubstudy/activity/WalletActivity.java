/*
 * Shows the user's coin balance and leads to the recharge, recharge-history, cash-back and
 * card-recharge screens. initData fetches recharge info through the inherited apiService and
 * writes the coin count into the balance view. initListener wires each tappable view to a screen
 * or to the coupon dialog. The card-recharge screen is started for a result, and onActivityResult
 * runs initData again when it returns, so the balance is fetched again. The view fields are filled
 * by the matching binding class, so their names and types must stay in step with it.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.RechargeBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.utils.statusbarutil.StatusBarUtils;
import com.valrira.pmhallsubstudy.view.IconTextView;

import retrofit2.Call;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.itv_back) IconTextView itvBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rl_cash_back) RelativeLayout rlCashBack;
    @BindView(R.id.tv_recharge_record) TextView tvRechargeRecord;
    /**
     * Receives the coin count as text, and keeps whatever text it had until a fetch succeeds.
     */
    @BindView(R.id.tv_balance_value) TextView tvBalanceValue;
    @BindView(R.id.tv_super_coin_str) TextView tvSuperCoinStr;
    @BindView(R.id.tv_online_recharge) TextView tvOnlineRecharge;
    @BindView(R.id.tv_online_recharge_card) TextView tvOnlineRechargeCard;
    @BindView(R.id.iv_benefit) ImageView ivBenefit;
    @BindView(R.id.iv_arrow) ImageView ivArrow;
    @BindView(R.id.iv_add_coupon) ImageView ivAddCoupon;

    @Override
    public int getLayoutId() {
        // Sets the status bar mode as a side effect before the layout id is returned, passing mode
        // 0 straight to StatusBarUtils.
        StatusBarUtils.setStatusBarMode(this, 0);
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The request runs asynchronously, and the balance changes only when onSuccess fires. A
        // failure leaves the current text as it is, since onError does nothing. Each call issues a
        // fresh request.
        apiService.getRechargeInfo().enqueue(new HttpCallback<BaseResponse<RechargeBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<RechargeBean>> call, BaseResponse<RechargeBean> response) {
                // This expects getData to return a bean. String.valueOf turns the count into plain
                // text, so a count of 120 shows as "120" with no unit or grouping.
                tvBalanceValue.setText(String.valueOf(response.getData().getCoins()));
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void initListener() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen and returns to whatever started it.
                WalletActivity.this.finish();
            }
        });
        tvRechargeRecord.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, RechargeHistoryActivity.class);
                // This is a plain start with no result, so coming back from the history screen
                // does not reload the balance.
                startActivity(intent);
            }
        });
        tvOnlineRecharge.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, OnlineRechargeActivity.class);
                startActivity(intent);
            }
        });
        tvOnlineRechargeCard.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CardRechargeActivity.class);
                // Request code 0 must match the check in onActivityResult. If either one changes
                // alone, the balance is no longer fetched again after a card recharge.
                startActivityForResult(intent,0);
            }
        });

        rlCashBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the history and online-recharge screens, this is started without a result,
                // so returning from it leaves the shown balance unchanged.
                startActivity(new Intent(context,CashBackActivity.class));
            }
        });

        ivAddCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog body is inflated without a parent and left unattached, then handed to
                // the builder through setView.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null, false);
                EditText et = dialogView.findViewById(R.id.et);
                et.setHint("请输入优惠券兑换码");
                new MyDailogBuilder(context)
                        .setTitle("添加优惠券")
                        .setView(dialogView, false)
                        .setCancelable(true).create()
                        .setPositiveButton("添加", new MyDailogBuilder.OnButtonClickListener() {
                            @Override
                            public void onClick(final AlertDialog dialog) {
                                // Any entered code is reported as invalid
                                Toast.makeText(context, "请输入有效优惠券码", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setDismissible()
                        .show();
            }
        });
    }

    /** A card recharge (result 1) changes the balance, so it is loaded again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match. Any other result, such as the card
        // screen being left with a different code, keeps the balance as shown.
        if (requestCode == 0 && resultCode == 1) {
            initData();
        }
    }
}
