/*
 * Final step of a password reset: the user enters a new password twice and submits it together
 * with the phone number and code passed in by the launching intent. The reset button runs two
 * FormValidator checks, locks itself and shows a loading dialog, then posts the change. Either
 * reply restores the button and hides the dialog, and only success moves on to
 * OneClickLoginActivity and closes this screen.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.FormValidator;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class RestPasswordActivity extends BaseActivity {
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_sure)
    EditText etPasswordSure;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    /**
     * Both come from the intent extras "phone" and "code" and are null if the launcher did not set
     * them; they are sent unchanged with the new password.
     */
    private String phone;
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpsd;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
    }

    @Override
    public void initListener() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidator fv = FormValidator.getInstance();

                // Each check returns early on failure, so the request is sent only when the
                // password is valid and both entries match.
                if (!fv.isPasswordValid(etPassword.getText().toString(), context)) {
                    return;
                }
                if (!fv.isPasswordSame(etPassword.getText().toString(), etPasswordSure.getText().toString(), context)) {
                    return;
                }
                // The button is disabled and relabelled before the call, so repeated taps cannot
                // send a second request while one is pending.
                tvReset.setText("修改中");
                tvReset.setClickable(false);
                showLoading("修改中…");
                submitPasswordChange();
            }
        });
    }

    private void submitPasswordChange() {
        // Both the password and its confirmation are sent, read from the fields at this moment.
        Call<BaseResponse> passwordResponseCall = apiService.postChangePassWord(phone, code, etPassword.getText().toString(), etPasswordSure.getText().toString());
        passwordResponseCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                tvReset.setText(getString(R.string.confirm_change));
                tvReset.setClickable(true);
                hideLoading();
                Toast.makeText(RestPasswordActivity.this, "密码重置成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(RestPasswordActivity.this, OneClickLoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                // The error path repeats the success cleanup, so the user can edit the fields and
                // submit again.
                tvReset.setText(getString(R.string.confirm_change));
                tvReset.setClickable(true);
                hideLoading();
                Toast.makeText(RestPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("密码重置页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("密码重置页面");
        super.onPause();
    }
}
