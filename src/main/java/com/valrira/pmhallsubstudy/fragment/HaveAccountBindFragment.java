/*
 * Links an existing phone-and-password account to the login identity passed in through the host
 * activity's intent extras openid, type and access_token. initData reads those extras. The bind
 * button checks the phone number, then the password, locks itself, shows a loading dialog and
 * calls bindAccountLogin. That method posts the credentials together with the extras. On success
 * it saves the token and user data, registers a push alias and opens MainActivity. On error it
 * unlocks the button and shows the message.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.GetPasswordBackActivity;
import com.valrira.pmhallsubstudy.activity.MainActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.LoginResponseBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.utils.FormValidator;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import prefs.SpUtils;
import retrofit2.Call;

/**
 * @describe 第三方登录绑定已有账号页面
 */

public class HaveAccountBindFragment extends BaseFragment {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_bind_login)
    TextView tvBindLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * These three fields are filled from the extras in initData, stay null when the intent has no
     * extras, and are passed unchanged to the login request.
     */
    private String openId;
    private String loginType;
    private String accessToken;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root view's layout params are not taken from the
        // container.
        return inflater.inflate(R.layout.fragment_haveaccount, null);
    }

    @Override
    public void initView(View rootView) {
    }

    @Override
    public void initData() {
        // The values come from the host activity's intent, not from fragment arguments, so
        // getActivity() must be non-null when initData runs.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString("openid");
            loginType = bundle.getString("type");
            accessToken=bundle.getString("access_token");
        }
    }

    @Override
    public void initListener() {
        tvBindLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean phoneValid=FormValidator.getInstance()
                        .checkPhone(etPhone.getText().toString(),context);
                //手机号无效时不再校验密码
                boolean passwordValid=phoneValid && FormValidator.getInstance()
                        .checkPassword(etPassword.getText().toString(),context);
                if (!phoneValid||!passwordValid){
                    return;
                }

                // The button is disabled before the request starts so a second tap cannot send
                // another one. Both onSuccess and onError restore the label and re-enable it.
                tvBindLogin.setText("绑定中");
                tvBindLogin.setClickable(false);

                HaveAccountBindFragment.this.showLoading("绑定登录中....");

                bindAccountLogin(loginType,accessToken,openId);
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GetPasswordBackActivity.class);
                intent.putExtra("account", etPhone.getText().toString());
                startActivity(intent);
            }
        });
    }

    public void bindAccountLogin(String loginType,String accessToken,String openId){
        // The phone number is read once here, so the value saved as "account" after success is the
        // one that was sent, even if the field is edited while the call runs.
        final String phone = etPhone.getText().toString();
        Call<BaseResponse<LoginResponseBean>> call=apiService.postUserNameLogin("android","username",
                phone,etPassword.getText().toString(),accessToken,  openId,  loginType);
        call.enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                // This code reads response.getData() with no null check, so a successful response
                // is expected to carry a data object.
                String token = response.getData().getToken();

                int credits = response.getData().getCridits();//登录成功后返回积分数

                final String userid = response.getData().getUser_id();

                // The stored RefreshTokenData is read, only its token is replaced, and it is
                // written back, so its other fields keep their values.
                RefreshTokenData tokenData = TokenStore.getTokenStore().getRefreshTokenData();
                tokenData.setToken(token);
                TokenStore.getTokenStore().setRefreshTokenData(tokenData);
                // Read by GetPasswordBackActivity and the me tab, and as the push alias.
                SpUtils.putString(context, "account", phone);
                SpUtils.putString(context, "USER_ID", userid);
                // For example, credits 5 gives "登录成功,+5积分"; zero or a negative value gives the
                // plain message.
                if (credits > 0) {
                    Toast.makeText(context, "登录成功,+" + credits + "积分", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                }

                //绑定友盟别名
                final PushAgent mPushAgent = PushAgent.getInstance(context);
                // The user id is registered as an alias of type "cjkt_id". The result is only
                // logged and does not affect the login flow.
                mPushAgent.addAlias(userid, "cjkt_id", new UTrack.ICallBack(){
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.i("TAG", "addAlias是否成功"+isSuccess);
                    }
                });

                //绑定成功
                if (!isAdded()) return;//页面已关闭
                // The token, account, user id and alias are all saved before the isAdded check, so
                // the login persists even when the page has closed; only the UI steps below are
                // skipped.
                HaveAccountBindFragment.this.hideLoading();
                tvBindLogin.setText("绑定账号");
                tvBindLogin.setClickable(true);

                // MainActivity is started without finishing the current activity.
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(int state, String error) {
                // The callback can arrive after the fragment is detached, so the UI updates are
                // skipped in that case.
                if (!isAdded()) return;
                tvBindLogin.setText("绑定账号");
                tvBindLogin.setClickable(true);

                HaveAccountBindFragment.this.hideLoading();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
