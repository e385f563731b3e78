/*
 * Settings screen. Two switches save their state to preferences (CARD_NET_SWITCH and PUSH_SWITCH),
 * and the push switch also adds or removes the device's push alias. A row shows the cache size,
 * and clearing the cache refreshes it. The personal data comes from the "UserData" intent extra,
 * or from apiService.getPersonal() when that extra is missing. showPersonalInfo fills in the
 * version and phone rows and sets accountType, which the change-phone row passes on as the "type"
 * extra. Logout clears the refresh token, turns push off and opens the login screen.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.PersonalBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.utils.AppUtils;
import com.valrira.pmhallsubstudy.utils.FormValidator;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.view.PersonalItemView;
import com.valrira.pmhallsubstudy.view.SwitchButton;
import com.valrira.pmhallsubstudy.view.TopBar;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import common.CacheManager;
import prefs.SpUtils;
import lifecycle.FragmentLifecycle;

import retrofit2.Call;

public class SettingActivity extends BaseActivity implements FragmentLifecycle{

    @BindView(R.id.tb)
    TopBar tb;
    @BindView(R.id.sb_net_set)
    SwitchButton sbNetSet;
    @BindView(R.id.rl_net)
    RelativeLayout rlNet;
    @BindView(R.id.sb_push)
    SwitchButton sbPush;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;
    @BindView(R.id.piv_about)
    PersonalItemView pivAbout;
    @BindView(R.id.piv_dir_store)
    PersonalItemView pivDirStore;
    @BindView(R.id.piv_clear_cache)
    PersonalItemView pivClearCache;
    @BindView(R.id.piv_evaluate)
    PersonalItemView pivEvaluate;
    @BindView(R.id.piv_check_updata)
    PersonalItemView pivCheckUpdata;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.cv_logout)
    CardView cvLogout;
    @BindView(R.id.piv_change_phone)
    PersonalItemView pivChangePhone;
    @BindView(R.id.piv_change_password)
    PersonalItemView pivChangePassword;
    private PersonalBean personalBean;
    /*1 手机号  0 其他*/
    private int accountType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_systemsetting;
    }

    @Override
    public void initView() {

        //加载流量设置
        boolean isOpen = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
        // Restores the switch from the flag that the listener in initListener writes.
        sbNetSet.setChecked(isOpen);
        //加载推送设置
        boolean push = SpUtils.getBoolean(context, "PUSH_SWITCH");
        sbPush.setChecked(push);

        // If computing the cache size throws, the exception is only printed and the row keeps its
        // earlier text.
        try {
            pivClearCache.setTvDescribe(CacheManager.getCacheSize(context) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        // The intent extra takes priority; the network is used only when no PersonalBean was
        // passed in.
        personalBean = (PersonalBean) getIntent().getSerializableExtra("UserData");
        if (personalBean != null)showPersonalInfo();
        else loadPersonalInfo();

    }

    @Override
    public void initListener() {

        sbNetSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putBoolean(context, "CARD_NET_SWITCH", isChecked);
            }
        });
        sbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved before push is toggled, so the stored choice holds even if
                // registration later fails.
                SpUtils.putBoolean(context, "PUSH_SWITCH", isChecked);
                setPushEnabled(isChecked);
            }
        });
    }


    /**
     * Writes personalBean and refreshes the rows only when the response carries data.
     */
    private void loadPersonalInfo() {
        // On error nothing new is shown and accountType keeps its value (1 by default).
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                personalBean = response.getData();
                if(personalBean!=null)showPersonalInfo();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The data is fetched from the server each time the screen comes back from being stopped,
        // for example after the phone-setting screen, so a changed phone number is shown.
        loadPersonalInfo();
    }

    @OnClick({R.id.piv_change_phone, R.id.piv_change_password, R.id.piv_dir_store, R.id.piv_clear_cache, R.id.piv_evaluate, R.id.piv_about, R.id.piv_check_updata, R.id.cv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.piv_change_phone:
                Intent intent = new Intent(context, PhoneSettingActivity.class);
                Bundle bundle = new Bundle();
                // Sent as text: "1" for a phone account, "0" otherwise.
                bundle.putString("type",accountType+"");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.piv_change_password:
                startActivity(new Intent(context,PassWordSetting.class));
                break;
            case R.id.piv_dir_store:
                startActivity(new Intent(context, SetDownloadPathActivity.class));
                break;
            case R.id.piv_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.piv_evaluate:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(marketIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "未检测到应用市场", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.piv_about:
                startActivity(new Intent(context, AboutCJKTActivity.class));
                break;
            case R.id.piv_check_updata:
                checkUpdate();
                break;
            case R.id.cv_logout:
                logout();
                break;
            default:
                break;
        }
    }


    private void checkUpdate() {
    }

    private void showClearCacheDialog() {
        new MyDailogBuilder(context, R.style.dialog_center).setTitle("清除缓存").setMessage("确认清除所有缓存？").create()
                .setPositiveButton("确定", new MyDailogBuilder.OnButtonClickListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        // Clears the cache first, then measures the size again, so the row shows
                        // the size left after clearing.
                        CacheManager.clearCache(context);
                        dialog.dismiss();
                        try {
                            pivClearCache.setTvDescribe(CacheManager.getCacheSize(context) + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).create().show();
    }

    private void logout() {

        // Order: drop the refresh token, remove the push alias, report result 1 to the caller,
        // open the login screen, then close this one.
        TokenStore.getTokenStore().setRefreshTokenData(null);
        //登出推送
        setPushEnabled(false);
        setResult(1);

        Intent intent = new Intent(context, OneClickLoginActivity.class);
        startActivity(intent);
        finish();
    }


    private void setPushEnabled(boolean enable) {
        // The same stored USER_ID is used for adding and deleting the alias, so a later delete
        // removes the alias that was added here.
        String uid = SpUtils.getString(context, "USER_ID");
        PushAgent pushAgent = PushAgent.getInstance(context);
        if (enable) {
            // register and addAlias are started one after the other; addAlias does not wait for
            // register's callback.
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    Toast.makeText(SettingActivity.this, "成功", Toast.LENGTH_SHORT).show();
                    Log.i("TAG", "设备注册推送成功--s-" + deviceToken);
                }

                @Override
                public void onFailure(String code, String message) {
                    Log.i("TAG", "设备注册推送失败--s-" + code + "--s1-" + message);
                }
            });
            //注册为推送用户
            pushAgent.addAlias(uid, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i("TAG", "用户注册推送是否成功" + isSuccess);
                }
            });
        } else {
            pushAgent.deleteAlias(uid, "cjkt_id", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.i("TAG", "移除推送--uid-" + uid + "--b-" + isSuccess + "--s-" + message);
                }
            });

        }
    }

    private void showPersonalInfo() {
        pivCheckUpdata.setTvDescribe("V" + AppUtils.getVersionName(this));
        pivChangePhone.setTvDescribe(personalBean.getPhone());
        // For example, a phone number that passes isValidPhone sets type 1, and any other value
        // sets 0.
        if (FormValidator.getInstance().isValidPhone(personalBean.getPhone())) {
            accountType = 1;
        }else {accountType = 0;}


    }

    @Override
    public void onVisibilityChanged(boolean isRefresh) {
        // Runs initData again: the intent extra is read anew, and the network is used only if it
        // is still null.
        initData();
    }
}
