/*
 * Lets the user change an email address (mode 1) or bind one for the first time (mode 0), with the
 * mode taken from the "type" extra. initView fills mode and adapts the screen: bind mode hides the
 * password field and changes the title and hint. On click, the email text is checked with
 * FormValidator; if it passes, the matching request is queued and the button is disabled and shows
 * a sending label. Either callback restores the button; success also shows a toast and closes the
 * screen.
 */
package com.valrira.pmhallsubstudy.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.FormValidator;
import com.valrira.pmhallsubstudy.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class EmailSettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.btn_getemail)
    Button btnGetemail;
    /**
     * 1 means change, 0 means bind; any other value keeps the default title and makes the button
     * do nothing on click.
     */
    private int mode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_emailsetting;
    }

    @Override
    public void initView() {
        // Returning an empty string drops an insertion equal to a single space; returning null
        // accepts the input as typed.
        InputFilter spaceFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        editPassword.setFilters(new InputFilter[]{spaceFilter});
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt gives 0 when "type" is absent, so that case runs as bind mode.
        mode = bundle.getInt("type");
        if(mode==1){
            topBar.setTitle("修改邮箱");
        }else if(mode==0){
            editPassword.setVisibility(View.GONE);
            topBar.setTitle("绑定邮箱");
            editEmail.setHint("请输入需要绑定的邮箱");
            btnGetemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        btnGetemail.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                FormValidator formValidator = FormValidator.getInstance();
                // Both branches differ only in which request is sent; when validation fails
                // nothing is sent and the button stays enabled.
                if(mode==1){
                    if(formValidator.isValidEmail(editEmail.getText().toString(),EmailSettingActivity.this)){
                        requestEmailChange();
                        // The label and clickability are changed after the call is queued and are
                        // reset only in the callbacks, so taps during the request send nothing.
                        btnGetemail.setText("发送中…");
                        btnGetemail.setClickable(false);
                    }
                }else if(mode==0){
                    if(formValidator.isValidEmail(editEmail.getText().toString(),EmailSettingActivity.this)){
                        requestBindEmail();
                        btnGetemail.setText("发送中…");
                        btnGetemail.setClickable(false);
                    }
                }
            }
        });
    }
    private void requestBindEmail(){
        // Binding sends only the email address.
        Call<BaseResponse> call= apiService.postBindEmail(editEmail.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The button is restored before finish so it is usable if the screen is still
                // shown.
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this,"验证邮件发送成功，请登录邮箱验证",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void requestEmailChange(){
        // A change sends the typed password, with spaces kept out by the filter, together with the
        // new address.
        Call<BaseResponse> call= apiService.postEmail(editPassword.getText().toString(),editEmail.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this,"验证邮件发送成功，请登录邮箱验证",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                btnGetemail.setClickable(true);
                btnGetemail.setText("获取验证邮件");
                Toast.makeText(EmailSettingActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("EmailSettingScreen"); //统计页面
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("EmailSettingScreen"); // 保证 onPageEnd 在 onPause 之前调用
        super.onPause();
    }
}
