/*
 * Lets a user prove they own a phone number with an SMS code before resetting the password.
 * initData fills the phone label from the "account" extra or from local storage, then requests a
 * code right away. The send button then runs a countdown through CountdownHandler, which reads and
 * writes this activity's countdownSeconds and btnSendsms. The verification box reports complete or
 * incomplete input, which stores the code and turns the next-step button on or off. Next step
 * submits the phone and code and, on success, opens RestPasswordActivity with both.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.KeyboardUtils;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.VerificationBoxView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import prefs.SpUtils;
import retrofit2.Call;

/**
 * 找回密码
 */
public class GetPasswordBackActivity extends BaseActivity implements VerificationBoxView.InputEndListener {

    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.vb_verification)
    VerificationBoxView vbVerification;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.btn_sendsms)
    TextView btnSendsms;
    /**
     * Posts the once-per-second countdown ticks on the main thread. It is created in initView, and
     * both the send callback and onDestroy use it, so it must exist before either runs.
     */
    private CountdownHandler countdownHandler;
    /**
     * Holds the last complete code the verification box reported, and stays empty until
     * onInputComplete first fires.
     */
    private String verifyCode = "";
    /**
     * Starts at 61 because each tick decrements before it displays, so the first tick shows 60.
     * The chain ends when the count reaches 0, and it is then set back to 61 for the next send.
     */
    private int countdownSeconds = 61;
    private WeakReference<GetPasswordBackActivity> activityRef;


    @Override
    public void onInputIncomplete(String content) {
        // Disabling here keeps a partial code from being submitted, because verifyCode still holds
        // the previous complete input.
        tvNextStep.setEnabled(false);
    }

    @Override
    public void onInputComplete(String content) {
        verifyCode = content;
        tvNextStep.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_getpsd_back;
    }

    @Override
    public void initView() {
        activityRef = new WeakReference<>(this);
        countdownHandler = new CountdownHandler(activityRef);
    }

    @Override
    public void initData() {
        String phone = "";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                phone = bundle.getString("account");
            }
        }
        // Extras take priority over storage. A stored value of "0" is not shown and leaves the
        // label unchanged, and the label's text is what sendSmsCode then sends.
        if (TextUtils.isEmpty(phone)) {
            // 如果从前一个页面获取不到手机号码，尝试从本地存储读取
            phone = SpUtils.getString(context, "account");
            // 设置手机号码
            if (!phone.equals("0")) {
                tvPhoneNumber.setText(phone);
            }
        } else {
            tvPhoneNumber.setText(phone);
        }
        // The first code is requested as soon as the page opens, without a tap.
        sendSmsCode();
    }


    @Override
    public void initListener() {
        vbVerification.setInputEndListener(this);
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("提交中…");
                // Blocking taps until a callback restores clickability keeps a second submit from
                // starting while one is in flight.
                tvNextStep.setClickable(false);
                submitVerification();
            }
        });
    }

    /**
     * 发送验证码请求
     */
    private void sendSmsCode() {

        // The number is read from the label, not from the intent, so it is whatever initData
        // displayed.
        apiService.postSMSCodeFindPSW(tvPhoneNumber.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (response.getCode() == 0) {
                    // Starts the countdown one second later. The button stays unclickable until
                    // the countdown ends, so only one chain runs at a time.
                    btnSendsms.setClickable(false);
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    // A rejected request starts no countdown, so the button goes back to its ready
                    // text and colour and can be tapped again.
                    btnSendsms.setText("重新获取");
                    btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    btnSendsms.setClickable(true);
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Same reset as a rejected request, but it shows the error text from the callback.
                btnSendsms.setText("重新获取");
                btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                btnSendsms.setClickable(true);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 校验手机号和验证码，通过后进入重置密码页面
     */
    private void submitVerification() {

        apiService.postSMSVerify(tvPhoneNumber.getText().toString(), verifyCode, "default").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoading();
                // Hides the keyboard before leaving and passes the phone and code as "phone" and
                // "code" extras. The button is made tappable again, so returning to this page
                // allows another submit.
                KeyboardUtils.hideKeyboard(vbVerification.getEditText(), context);
                Intent intent = new Intent(context, RestPasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", tvPhoneNumber.getText().toString());
                bundle.putString("code", verifyCode);
                intent.putExtras(bundle);
                startActivity(intent);
                tvNextStep.setClickable(true);
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                tvNextStep.setClickable(true);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 验证码倒计时
    private static class CountdownHandler extends Handler {
        /**
         * Filled once from the weak reference when the handler is built, so every later tick uses
         * that same instance.
         */
        private final GetPasswordBackActivity activity;

        CountdownHandler(WeakReference<GetPasswordBackActivity> weakRefActivity) {

            activity = weakRefActivity.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1 count, and both the first post and every re-post use 1.
            // For example, after a successful send the ticks at 1 s through 61 s move the count
            // 60, 59 … 0. The tick that reaches 0 shows the ready text and makes the button
            // tappable again.
            if (activity != null && msg.what == 1) {
                activity.countdownSeconds--;
                // 验证码倒计时
                activity.btnSendsms.setTextColor(Color.parseColor("#999999"));
                activity.btnSendsms.setText(activity.countdownSeconds + "秒后重新获取");
                if (activity.countdownSeconds > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    activity.btnSendsms.setText("重新获取");
                    activity.btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    activity.btnSendsms.setClickable(true);
                    activity.countdownSeconds = 61;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A tick left after the page is gone would update its unbound views.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Page start and end are paired across onResume and onPause under the same screen name.
        MobclickAgent.onPageStart("GetPasswordBackScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GetPasswordBackScreen");
        super.onPause();
    }
}
