/*
 * Binds a cash-back account, entered with the holder's real name, through
 * apiService.bindCashBackAccount, and returns the account to the caller. The confirm button is
 * enabled only while both text fields hold text, with each field's watcher checking the other
 * field. On success the screen finishes with result code 5031 and an "aliAccount" extra. The
 * customer service icon builds a contact dialog on first use and reuses it later. The dialog
 * offers jumps to WeChat or QQ.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.AppInstallUtils;
import com.valrira.pmhallsubstudy.utils.ToastUtil;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;

public class AddAccountActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.tv_bind_sure)
    TextView tvBindSure;

    /**
     * Created on the first tap on the service icon; later taps show the same dialog again.
     */
    private AlertDialog serviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog and its listeners are built only once, so the clipboard copy below
                // happens on the first tap only and later taps just re-show it.
                if (serviceDialog == null) {
                    View serviceDialogView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView iv_close = serviceDialogView.findViewById(R.id.iv_close);
                    TextView tv_wechat_id = serviceDialogView.findViewById(R.id.tv_wechat_id);
                    tv_wechat_id.setText("微信号：10000000000 已复制");
                    LinearLayout ll_jump_qq = serviceDialogView.findViewById(R.id.ll_jump_qq);
                    LinearLayout ll_jump_wechat = serviceDialogView.findViewById(R.id.ll_jump_wechat);
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is the same number that the line above displays as already
                    // copied.
                    ClipData clipData = ClipData.newPlainText("Label", "10000000000");
                    clipboardManager.setPrimaryClip(clipData);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // serviceDialog is assigned at the end of this block, before the
                            // dialog is shown, so it is set by the time any of these click
                            // listeners can run.
                            serviceDialog.dismiss();
                        }
                    });
                    ll_jump_wechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The API object is used here only to check whether WeChat is
                            // installed.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                            if (api.isWXAppInstalled()) {
                                Intent intent = new Intent();
                                // Opens WeChat's launcher activity directly by package and class
                                // name; a new task is needed because WeChat runs in its own task.
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                                serviceDialog.dismiss();
                            } else {
                                ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                            }
                        }
                    });
                    ll_jump_qq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Either QQ or TIM is enough; the toast appears only when neither
                            // package is installed.
                            if (!AppInstallUtils.isAppInstalled(context, "com.tencent.mobileqq") && !AppInstallUtils.isAppInstalled(context, "com.tencent.tim")) {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            } else {
                                // The mqqwpa URI asks the installed QQ client to open a chat with
                                // the given uin.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000")));
                                serviceDialog.dismiss();
                            }
                        }
                    });
                    // setCancelable(false) is passed, so the close icon and a successful jump are
                    // the ways this code dismisses the dialog.
                    serviceDialog = new MyDailogBuilder(context).setView(serviceDialogView, true).setWidthRatio(0.86f).setCancelable(false).create().show();
                } else {
                    serviceDialog.show();
                }
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables the button only while both fields hold text, and the other field's
                // watcher mirrors this rule.
                tvBindSure.setEnabled(!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etTrueName.getText().toString()));
            }
        });
        etTrueName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvBindSure.setEnabled(!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etAccount.getText().toString()));
            }
        });
        tvBindSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading indicator shown here is hidden on both the success and the error
                // path.
                showLoading("绑定中...");
                // Both values are read from the fields at click time and sent as they are;
                // emptiness is already ruled out because the button is disabled otherwise.
                apiService.bindCashBackAccount(etAccount.getText().toString(), etTrueName.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "绑定成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The account is read from the field again here, at the time the response
                        // arrives.
                        bundle.putString("aliAccount", etAccount.getText().toString());
                        intent.putExtras(bundle);
                        // The calling screen recognises success by result code 5031 and reads the
                        // bound account from "aliAccount".
                        setResult(5031, intent);
                        finish();
                        hideLoading();
                    }

                    @Override
                    public void onError(int code, String error_msg) {
                        // On error the screen stays open with its input intact, so the user can
                        // tap confirm again.
                        hideLoading();
                        Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
