/*
 * Shows a user's cash-back totals and drives the steps around them: claiming eligibility with a
 * phone number and SMS code, withdrawing, inviting others and reaching customer service.
 * loadCashBackInfo fetches the figures and fills the text views. It also keeps phone, balance and
 * payout account in fields that the withdraw screen receives as extras. It runs from initData,
 * after a successful claim and whenever the withdraw screen returns. Sending a code disables its
 * button; once the server accepts, CountdownHandler ticks once a second to relabel it until it
 * becomes clickable again. The service and notice dialogs are built on first use and reused after
 * that.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.CashBackInfoBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.AppInstallUtils;
import com.valrira.pmhallsubstudy.utils.FormValidator;
import com.valrira.pmhallsubstudy.utils.RandomUtils;
import com.valrira.pmhallsubstudy.utils.ToastUtil;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.utils.statusbarutil.StatusBarUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class CashBackActivity extends ShareActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_check_invite)
    LinearLayout llCheckInvite;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_send_captcha)
    TextView tvSendCaptcha;
    @BindView(R.id.tv_get_qualification)
    TextView tvGetQualification;
    @BindView(R.id.ll_info_container)
    LinearLayout llInfoContainer;
    @BindView(R.id.fl_dot)
    FrameLayout flDot;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.ll_not_get_qualification)
    LinearLayout llNotGetQualification;
    @BindView(R.id.tv_total_cash)
    TextView tvTotalCash;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_go_get_cash)
    TextView tvGoGetCash;
    @BindView(R.id.tv_cash_alreay_get)
    TextView tvAlreadyGetCash;
    @BindView(R.id.tv_invite_again)
    TextView tvInviteAgain;
    @BindView(R.id.fl_get_qualification)
    FrameLayout flGetQualification;
    @BindView(R.id.tv_check_cash_detail)
    TextView tvCheckCashDetail;
    @BindView(R.id.tv_cash_waite_get)
    TextView tvCashBalance;
    @BindView(R.id.tv_cash_back_detail)
    TextView tvCashBackDetail;
    /**
     * Built once by showServiceDialog and shown again on later taps.
     */
    private AlertDialog serviceDialog;
    private String phone;
    /**
     * Weak reference handed to CountdownHandler, which reads it once when constructed.
     */
    private WeakReference<CashBackActivity> activityRef;
    private CountdownHandler handler;
    /**
     * Starts at 61 because each tick decrements before displaying, so the first tick shows 60. The
     * handler resets it to 61 when the countdown ends.
     */
    private int captchaCountdown = 61;
    /**
     * Built once by showNoticeDialog, on the first 41000 error from the claim request.
     */
    private AlertDialog noticeDialog;
    /**
     * cashBalance and aliAccount, like phone, stay null until loadCashBackInfo succeeds. They are
     * forwarded to the withdraw screen as they stand at the moment of the tap.
     */
    private String cashBalance;
    private String aliAccount;

    @Override
    public int getLayoutId() {
        // The status bar is tinted white here, before the layout id is returned.
        StatusBarUtils.setColor(this, ContextCompat.getColor(context, R.color.white));
        return R.layout.activity_cash_back;
    }

    /**
     * 主要做一些私人加载的操作
     * 比如数据初始化，变量初始化
     */
    @Override
    public void initView() {
        activityRef = new WeakReference<>(this);
        // The handler must exist before any send-code tap, and onDestroy uses it without a null
        // check.
        handler = new CountdownHandler(activityRef);
    }

    /**
     * 主要做初始化数据的操作
     * 比如网络请求
     */
    @Override
    public void initData() {
        loadCashBackInfo();
    }

    /**
     * 主要做事件监听器的操作
     * 比如按钮点击事件
     */
    @Override
    public void initListener() {
        // The cash-back detail text closes this screen, the same as the back icon.
        tvCashBackDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });
        llCheckInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                // Opens the invite page in WebDisActivity, passing the URL and an "invite" jump
                // type in a bundle. The notice dialog's invite button opens the same page.
                bundle.putString("jump_url", "http://activity.learnhub.example/inviteReceive/#/");
                bundle.putString("jump_type", "invite");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless FormValidator accepts the phone number. The label changes
                // and the view stops taking clicks, so repeated taps cannot send again while the
                // request is pending.
                if (FormValidator.getInstance().checkPhone(etPhone.getText().toString(), context)) {
                    tvSendCaptcha.setText("发送中…");
                    tvSendCaptcha.setClickable(false);
                    apiService.sendMessageCaptcha(etPhone.getText().toString())
                            .enqueue(new HttpCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                    // The countdown starts only after the server accepts, with its
                                    // first tick one second later. The view stays unclickable
                                    // until the handler finishes.
                                    handler.sendEmptyMessageDelayed(1, 1000L);
                                    Toast.makeText(context, "发送成功！", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onError(int errCode, String msg) {
                                    // On failure the label and clickability return at once, with
                                    // no countdown.
                                    tvSendCaptcha.setText("发送验证码");
                                    tvSendCaptcha.setClickable(true);
                                }
                            });
                }
            }
        });

        tvGetQualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty phone field blocks submission; the code field is sent as typed,
                // even when empty.
                if (!RandomUtils.isEmpty(etPhone.getText().toString())) {
                    showLoading("提交中...");
                    apiService.getCashBackQualification(etPhone.getText().toString(), etVerificationCode.getText().toString())
                            .enqueue(new HttpCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                                    // A successful claim refreshes the figures. That load's
                                    // callbacks close the submit loading dialog, because
                                    // loadCashBackInfo does not open a new one while one is
                                    // showing.
                                    loadCashBackInfo();
                                }

                                @Override
                                public void onError(int errCode, String msg) {
                                    // Error code 41000 also opens the notice dialog. Every error
                                    // shows the server message and hides loading.
                                    if (errCode == 41000) {
                                        showNoticeDialog();
                                    }
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                    hideLoading();
                                }
                            });
                }
            }
        });

        tvCheckCashDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CashBackListActivity.class));
            }
        });

        tvGoGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RequestCashBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aliAccount", aliAccount);
                bundle.putString("cashBalance", cashBalance);
                bundle.putString("phonenum", phone);
                intent.putExtras(bundle);
                // Request code 5017 makes onActivityResult reload the figures when the withdraw
                // screen returns.
                startActivityForResult(intent, 5017);
            }
        });

        tvInviteAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteShare(context);
            }
        });
    }

    private void loadCashBackInfo() {
        // The loading dialog is shown only when it exists, is not already showing and the activity
        // is not finishing, so overlapping loads share one dialog.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            showLoading("加载中...");
        }

        apiService.getCashBackInfo().enqueue(new HttpCallback<BaseResponse<CashBackInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CashBackInfoBean>> call, BaseResponse<CashBackInfoBean> response) {
                // Each value is written straight into its text view; the balance is also kept for
                // the withdraw screen.
                CashBackInfoBean bean = response.getData();
                phone = bean.getPhone();
                cashBalance = bean.getBalance();
                tvTotalCash.setText(bean.getTotal_money());
                tvInviteNum.setText(bean.getInvite_num());
                tvCashBalance.setText(cashBalance);
                tvAlreadyGetCash.setText(bean.getAlready_money());
                aliAccount = bean.getAlipay_account();
                hideLoading();
            }

            @Override
            public void onError(int errCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    private void showServiceDialog() {

        // The first call inflates the layout, wires the buttons and builds the dialog; later calls
        // only show the stored one.
        if (serviceDialog == null) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            TextView tvWechatID = view.findViewById(R.id.tv_wechat_id);
            tvWechatID.setText("微信号：13000000000");
            LinearLayout llJumpQQ = view.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = view.findViewById(R.id.ll_jump_wechat);
            // The service account text is put on the system clipboard only when the dialog is
            // first built; later openings do not copy it again.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", "13000000000");//参数一表示复制的文本在粘贴板中的标签，这个标签可用于识别复制的文本，参数二就是复制的内容啦
            clipboardManager.setPrimaryClip(clipData);//将clipData内容放到系统剪贴板里。
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceDialog.dismiss();
                }
            });
            llJumpWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The WeChat SDK reports whether the app is installed. If it is, its launcher
                    // activity is started by explicit component in a new task, and then the dialog
                    // closes.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    } else {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    }
                }
            });

            llJumpQQ.setOnClickListener(new View.OnClickListener() {
                //点击跳转到qq聊天窗口
                @Override
                public void onClick(View view) {
                    // Either of the two chat app packages counts as installed; without either, a
                    // toast is shown and the dialog stays open.
                    boolean hasInstalled = AppInstallUtils.isAppInstalled(context, "com.tencent.mobileqq") || AppInstallUtils.isAppInstalled(context, "com.tencent.tim");
                    if (!hasInstalled) {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    } else {
                        // The chat URI is opened with ACTION_VIEW through the context, and then
                        // the dialog closes.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000")));
                        serviceDialog.dismiss();
                    }
                }
            });

            // The dialog is not cancelable, so only the close icon or a successful jump dismisses
            // it. A width ratio of 0.86 is passed to the builder, and the result of the builder's
            // show() is kept for reuse.
            serviceDialog = new MyDailogBuilder(context)
                    .setView(view, true)
                    .setWidthRatio(0.86f)
                    .setCancelable(false)
                    .create()
                    .show();

        } else {
            serviceDialog.show();
        }
    }

    private void showNoticeDialog() {
        // Built once with the same pattern as the service dialog. Its invite button opens the
        // invite page and then dismisses the dialog.
        if (noticeDialog == null) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.notice_dialog_layout, null, false);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            TextView tvToInvite = view.findViewById(R.id.tv_to_invite);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                }
            });
            tvToInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "http://activity.learnhub.example/inviteReceive/#/");
                    bundle.putString("jump_type", "invite");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    noticeDialog.dismiss();
                }
            });

            noticeDialog = new MyDailogBuilder(context)
                    .setView(view, true)
                    .setWidthRatio(0.8f)
                    .setCancelable(false)
                    .create()
                    .show();
        } else {
            noticeDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancelled withdraw screen.
        if (requestCode == 5017) {
            loadCashBackInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // A tick left after the views are unbound would meet a null tvSendCaptcha.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Runs the one-second send-code countdown on the thread whose looper was current when it was
     * created.
     */
    private static class CountdownHandler extends Handler {
        private final CashBackActivity activity;

        CountdownHandler(WeakReference<CashBackActivity> reference) {
            // The activity is read from the reference once, here.
            this.activity = reference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages other than 1 are ignored.
            if (activity != null && msg.what == 1) {
                activity.captchaCountdown--;
                activity.tvSendCaptcha.setText(activity.captchaCountdown + "s后重发");
                // From 61 the ticks show 60 down to 1. The tick that reaches 0 restores the label,
                // re-enables the view and resets the counter for the next send, and posts no
                // further message.
                if (activity.captchaCountdown > 0) {
                    sendEmptyMessageDelayed(1, 1000L);
                } else {
                    activity.tvSendCaptcha.setText("发送验证码");
                    activity.tvSendCaptcha.setClickable(true);
                    activity.captchaCountdown = 61;
                }
            }
        }
    }
}
