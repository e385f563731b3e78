/*
 * Runs the cash-back withdrawal form. initView reads the extras into the balance line and the
 * account row, and the account can be replaced through AddAccountActivity. An SMS code is
 * requested for the phone before submitting. The submit button checks the account, the amount and
 * the code in that order, and only then calls requestCashBack, whose callbacks swap the form
 * container for the success or the failure panel. The SMS button stays disabled while its request
 * is in flight and while the countdown runnable ticks on the shared handler; onDestroy removes
 * that runnable.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import retrofit2.Call;

/**
 * Withdraws cash-back to the user's Alipay account. Started by CashBackActivity with the extras
 * "aliAccount", "cashBalance" and "phonenum"; the form gives way to a success or a failure state
 * after the request, and "try again" brings the form back.
 */
public class RequestCashBackActivity extends ShareActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add_cash_account)
    ImageView ivAddCashAccount;
    @BindView(R.id.ll_have_account)
    LinearLayout llHaveAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_change_account)
    TextView tvChangeAccount;
    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.iv_clean_cash_input)
    ImageView ivCleanCashInput;
    @BindView(R.id.tv_can_get_cash)
    TextView tvCanGetCash;
    @BindView(R.id.tv_get_all_cash)
    TextView tvGetAllCash;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_send_captcha)
    TextView tvSendCaptcha;
    @BindView(R.id.tv_sure_get_cash)
    TextView tvSureGetCash;
    @BindView(R.id.ll_get_cash_container)
    LinearLayout llGetCashContainer;
    @BindView(R.id.ll_get_cash_succeed)
    LinearLayout llGetCashSucceed;
    @BindView(R.id.tv_invite_again)
    TextView tvInviteAgain;
    @BindView(R.id.ll_get_cash_failed)
    LinearLayout llGetCashFailed;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;

    /**
     * Empty until an account is bound; showAccount and the submit check both read it, and
     * onActivityResult replaces it.
     */
    private String aliAccount;
    /**
     * Kept as the extra's text, so "get all" can copy it into the amount field unchanged.
     */
    private String cashBalance;
    /**
     * Both the SMS request and the withdrawal request send this number.
     */
    private String phone;
    /**
     * Created along with the activity on the main thread, so its posts run there, where the
     * countdown may touch tvSendCaptcha.
     */
    private final Handler handler = new Handler();
    /**
     * Seconds left before a new code may be requested; the send success callback sets it and the
     * countdown runnable decrements it.
     */
    private int captchaCountdown;

    /** Counts the 60 seconds before another SMS code may be asked for. */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            // Trace: starting from 61, the tick after 1 s brings it to 60 and shows "60s后重发". The
            // tick at 60 s shows 1, and the tick at 61 s reaches 0 and makes the button usable
            // again.
            captchaCountdown--;
            if (captchaCountdown > 0) {
                tvSendCaptcha.setText(captchaCountdown + "s后重发");
                // Reposts itself once a second; the chain ends when the count reaches 0 or when
                // onDestroy removes it.
                handler.postDelayed(this, 1000L);
            } else {
                tvSendCaptcha.setText("发送验证码");
                tvSendCaptcha.setClickable(true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_cash_back;
    }

    @Override
    public void initView() {
        aliAccount = getIntent().getStringExtra("aliAccount");
        cashBalance = getIntent().getStringExtra("cashBalance");
        phone = getIntent().getStringExtra("phonenum");
        tvCanGetCash.setText("可提现金额：" + cashBalance + "元");
        showAccount();
    }

    @Override
    public void initData() {
    }

    /** The account row when an account is bound, else the icon that adds one. */
    private void showAccount() {
        // TextUtils.isEmpty treats null and "" alike, so a missing extra shows the add icon.
        boolean hasAccount = !TextUtils.isEmpty(aliAccount);
        llHaveAccount.setVisibility(hasAccount ? View.VISIBLE : View.GONE);
        ivAddCashAccount.setVisibility(hasAccount ? View.GONE : View.VISIBLE);
        // Set even while the row is hidden, so the row is current as soon as it becomes visible.
        tvAccount.setText(aliAccount);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener serves both the add icon and the change link; both start AddAccountActivity
        // with request code 5031.
        View.OnClickListener addAccount = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, AddAccountActivity.class), 5031);
            }
        };
        ivAddCashAccount.setOnClickListener(addAccount);
        tvChangeAccount.setOnClickListener(addAccount);
        ivCleanCashInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCash.setText("");
            }
        });
        tvGetAllCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCash.setText(cashBalance);
            }
        });
        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the request, so a second tap cannot send another
                // code while the first request is pending.
                tvSendCaptcha.setText("发送中…");
                tvSendCaptcha.setClickable(false);
                apiService.sendMessageCaptcha(phone).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        // Starts one above 60 because the runnable decrements before it shows the
                        // number.
                        captchaCountdown = 61;
                        // The first tick is posted after 1 s; until the count reaches 0 the button
                        // stays unclickable.
                        handler.postDelayed(countdown, 1000L);
                        Toast.makeText(context, "发送成功！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        // On failure the button comes back at once, with no countdown.
                        tvSendCaptcha.setText("发送验证码");
                        tvSendCaptcha.setClickable(true);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvSureGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check shows a toast. The amount and the code are checked
                // only for emptiness here, not against the balance.
                if (TextUtils.isEmpty(aliAccount)) {
                    Toast.makeText(context, "请先添加支付宝账号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etCash.getText())) {
                    Toast.makeText(context, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etCaptcha.getText())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    requestCashBack();
                }
            }
        });
        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only visibility changes, so the amount and code typed before stay in place for
                // the retry.
                llGetCashFailed.setVisibility(View.GONE);
                llGetCashContainer.setVisibility(View.VISIBLE);
            }
        });
        tvInviteAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteShare(context);
            }
        });
    }

    private void requestCashBack() {
        // The loading state stays until either callback hides it.
        showLoading("提交中...");
        // Sends the phone, the code as typed, the fixed channel "alipay", the bound account and
        // the amount text as typed.
        apiService.getCashBack(phone, etCaptcha.getText().toString(), "alipay", aliAccount, etCash.getText().toString())
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        hideLoading();
                        llGetCashContainer.setVisibility(View.GONE);
                        llGetCashSucceed.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(int errCode, String msg) {
                        hideLoading();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        // The failure panel replaces the form; "try again" reverses this swap.
                        llGetCashContainer.setVisibility(View.GONE);
                        llGetCashFailed.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddAccountActivity answers 5031 with the account it bound.
        if (resultCode == 5031 && data != null) {
            // The new account replaces the old one, and showAccount switches from the add icon to
            // the account row.
            aliAccount = data.getStringExtra("aliAccount");
            showAccount();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick, so the runnable never runs against the views of a destroyed
        // screen.
        handler.removeCallbacks(countdown);
        super.onDestroy();
    }
}
