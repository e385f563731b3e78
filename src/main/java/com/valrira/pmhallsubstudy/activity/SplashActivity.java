/*
 * Runs the launch screen: it logs an open event, starts two asynchronous requests (a check of the
 * saved login token and whether to show a guide-ad page), and shows a consent dialog until the
 * user has agreed once. After agreement the phone-state permission step runs. When that step calls
 * back, a 2500 ms delay picks the next screen from the network type and the login result. The
 * choice is sent as a message to SplashHandler, which opens either the guide-ad page (told the
 * real target's name) or the target itself, and then finishes the splash. The request callbacks
 * only write fields and nextBundle, which the delayed step reads later.
 */
package com.valrira.pmhallsubstudy.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.ShowPageBean;
import com.valrira.pmhallsubstudy.bean.VerifyToken;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.utils.NetworkUtils;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.ref.WeakReference;

import prefs.SpUtils;
import retrofit2.Call;

public class SplashActivity extends BaseActivity {
    private boolean isFirstRun = true;// 是否首次进入
    /**
     * Set only by the token-check callback. It stays false when there is no saved token, when the
     * check fails, or when the check has not answered by the time the delayed step reads it.
     */
    private boolean isLoggedIn = false;// 是否已经登录
    /**
     * Starts true, so if the show-page request fails or is still pending when navigation happens,
     * the guide-ad page is used.
     */
    private boolean showGuideAds = true;
    WeakReference<SplashActivity> activityRef;
    private SplashHandler splashHandler;
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // splashHandler must exist before scheduleNextPage or onDestroy run, because both call it
        // without a null check.
        activityRef = new WeakReference<>(this);
        splashHandler = new SplashHandler(activityRef);
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(context,"open_app");//启动应用生成的事件
        hideTitleBar(true);
        // Created before verifyLoginToken so that its callback writes into the same bundle, which
        // is later attached to the next screen's intent.
        nextBundle=new Bundle();
        nextBundle.putString("from", getClass().getSimpleName());
        // With no saved token the check is skipped and loginCode -1 is stored; isLoggedIn stays
        // false, so an online launch takes the login route.
        if (TokenStore.getTokenStore().getToken() != null) {
            verifyLoginToken();
        } else {
            nextBundle.putInt("loginCode", -1);
        }

        isFirstRun = SpUtils.getBoolean(context, "IS_NOT_FIRST_RUN");
        // Runs alongside the token check and neither waits for the other; their results are read
        // only when the delayed step fires, so an answer that arrives after navigation does not
        // change the route.
        loadShowPageConfig();//获取是否显示引导广告

        // Only IS_SPLASH_USERAGREEMENT_AGREEED is checked, so the permission step and the
        // countdown never start before the user has agreed.
        if (!SpUtils.getBoolean(context, "IS_SPLASH_USERAGREEMENT_AGREEED")) {
            showPolicyDialog();
        } else {
            checkPermissions();
        }
    }
    @Override
    public void initListener() {
    }

    public void loadShowPageConfig(){
        apiService.getShowPage(4008).enqueue(new HttpCallback<BaseResponse<ShowPageBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShowPageBean>> call, BaseResponse<ShowPageBean> response) {

                // Only a show value of 1 turns guide ads on and any other value turns them off;
                // onError leaves the current value unchanged.
                if(response.getData().getShow()==1){
                    showGuideAds=true;
                }else{
                    showGuideAds=false;
                    Log.d("testSplash", "showGuideAds: "+showGuideAds);
                }
            }
            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    private AlertDialog policyDialog, refuseDialog;

    public void showPolicyDialog() {
        // Built once and reused, so later calls (for example after going back from the refusal
        // dialog) just show it again.
        if (policyDialog == null) {
            View alertLayoutView = LayoutInflater.from(context).inflate(R.layout.alertdialog_personal_policy, null, false);
            TextView cancel = alertLayoutView.findViewById(R.id.tv_cancel);
            TextView textView = alertLayoutView.findViewById(R.id.tv_content);
            TextView confirm = alertLayoutView.findViewById(R.id.tv_confirm);
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append("为了加强对您个人信息的保护，根据最新法律法规要求，我们更新了隐私政策，请您仔细阅读并确认“隐私权相关政策”和“用户协议”（特别是加粗或下划线标注的内容），我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。");
            // Offsets 44 to 60 are character indexes into the appended text; colour and underline
            // cover the whole range, and the two click spans below split it, with 44 to 53 opening
            // the privacy page and 54 to 60 the agreement page.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#3993FF")), 44, 60, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new UnderlineSpan(), 44, 60, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ClickableSpan privacyClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the privacy page bundled in the app's assets inside WebDisActivity,
                    // passing its URL and title as extras.
                    Intent intent = new Intent(context, WebDisActivity.class);
                    intent.putExtra("jump_url", "file:///android_asset/primary-high-school-general-study.html");
                    intent.putExtra("title", "隐私保护政策");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Replaces the link colour set by super, so the clickable text keeps the same
                    // blue as the colour span.
                    ds.setColor(Color.parseColor("#3993FF"));
                }
            };
            //设置 协议变色；点击文字有点击色
            ClickableSpan userClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, UseAgreementActivity.class);
                    startActivity(intent);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3993FF"));
                }
            };
            style.setSpan(privacyClick, 44, 53, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(userClick, 54, 60, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(style);
            // Without LinkMovementMethod the ClickableSpans would receive no taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // 取消点击时高亮
            textView.setHighlightColor(Color.TRANSPARENT);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining opens the refusal dialog rather than closing the app directly.
                    policyDialog.dismiss();
                    showRefuseDialog();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    policyDialog.dismiss();
                    // Both flags are stored, but initData reads only
                    // IS_SPLASH_USERAGREEMENT_AGREEED to skip this dialog on later launches.
                    SpUtils.putBoolean(context, "IS_AGREE_USERAGREEMRNT", true);
                    SpUtils.putBoolean(context, "IS_SPLASH_USERAGREEMENT_AGREEED", true);
                    checkPermissions();
                }
            });
            policyDialog = new MyDailogBuilder(context).setView(alertLayoutView, true).setWidthRatio(0.79f).setCancelable(false).initStyle()
                    .show();
        } else {
            policyDialog.show();
        }

    }


    private void showRefuseDialog() {
        if (refuseDialog == null) {
            View alertLayoutView = LayoutInflater.from(context).inflate(R.layout.alertdialog_personal_policy_refuse, null, false);
            TextView cancel = alertLayoutView.findViewById(R.id.tv_cancel);
            TextView confirm = alertLayoutView.findViewById(R.id.tv_confirm);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refuseDialog.dismiss();
                    // Exiting the process is the only way to leave without agreeing; the other
                    // button returns to the policy dialog.
                    System.exit(0);
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refuseDialog.dismiss();
                    showPolicyDialog();
                }
            });
            refuseDialog = new MyDailogBuilder(context).setView(alertLayoutView, true).setWidthRatio(0.79f).setCancelable(false).initStyle()
                    .show();
        } else {
            refuseDialog.show();
        }

    }


    /**
     * Holds from and loginCode, plus days and credits after a successful token check, plus
     * nextActivity when the guide-ad page is used.
     */
    private Bundle nextBundle;//存放下一页面需要的参数

    private void verifyLoginToken() {
        // On success isLoggedIn becomes true and loginCode holds the response code; on error
        // isLoggedIn becomes false and loginCode holds the error code. In both cases the next
        // screen can read loginCode from the bundle.
        apiService.getVerifyToken().enqueue(new HttpCallback<BaseResponse<VerifyToken>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VerifyToken>> call, BaseResponse<VerifyToken> response) {
                VerifyToken token = response.getData();
                isLoggedIn = true;
                nextBundle.putInt("days", token.getCount());
                nextBundle.putInt("credits", token.getCredits());
                nextBundle.putInt("loginCode", response.getCode());//记录登录信息状态码
            }

            @Override
            public void onError(int errorCode, String message) {
                isLoggedIn = false;
                nextBundle.putInt("loginCode", errorCode);
            }
        });
    }


    //检查并且获取权限（android 6.0+）
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissions() {
        // The countdown to the next screen does not start here; it starts only when
        // onPermissionRequested or restartDelayedNext is called.
        PhoneStatePermission.requestPhoneStatePermission(this);
        Log.e("TAG", "检查并请求权限");
    }

    /**
     * Each call posts its own delayed runnable, so each call leads to one navigation attempt 2500
     * ms later.
     */
    void onPermissionRequested() {
        Log.e("TAG", "请求权限");
        // 延迟跳转页面
        scheduleNextPage();
    }

    /**
     * 调度下一个页面
     */
    private void scheduleNextPage() {
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The network is checked when the delay expires, not at launch; a result of -1
                // routes to 5035 (cached courses) whatever the login state.
                int netState = NetworkUtils.getNetworkType(context);
                if (netState == -1) {
                    // 跳到本地课程界面
                    splashHandler.sendEmptyMessage(5035);
                } else {
                    // Read 2500 ms after scheduling, so a token check that is still pending counts
                    // as not logged in.
                    if (isLoggedIn) {
                        // token验证成功，已登录，跳到首页
                        splashHandler.sendEmptyMessage(5032);
                    } else {
                        // token验证失败，跳到登录界面
                        //解绑alias
                        String alias = SpUtils.getString(context,"USER_ID");
                        // Before going to login, the push alias stored under USER_ID is removed
                        // for type cjkt_id; the result callback is empty and navigation does not
                        // wait for it.
                        PushAgent.getInstance(context).deleteAlias(alias, "cjkt_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {

                            }
                        });

                        splashHandler.sendEmptyMessage(5034);
                    }
                }
            }
        }, 2500);
    }

    /**
     * Behaves the same as onPermissionRequested and schedules another delayed navigation.
     */
    void restartDelayedNext() {
        scheduleNextPage();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhoneStatePermission.onPhoneStatePermissionResult(this, requestCode, grantResults);
        Log.e("TAG", "onRequestPermissionsResult--requestCode" + requestCode + "permissions" + permissions + "grantResults" + grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "requestCode" + requestCode + "resultCode" + resultCode + "intent" + data);
        // Returning from an activity started with this request code repeats the permission check;
        // other request codes only get logged.
        if (requestCode == 0b00000001101111) {
            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // A page switch still pending when the splash is left or rotated would open the next
        // screen from a destroyed splash.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A static nested class holds no implicit reference to the activity; the activity is read from
     * the weak reference once, at construction, and kept in a field.
     */
    private static class SplashHandler extends Handler {
        private final SplashActivity activity;

        SplashHandler(WeakReference<SplashActivity> activityWeakReference) {
            activity = activityWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Null only if the weak reference was already cleared when the handler was built.
            if (activity != null) {
                Intent intent = new Intent();
                switch (msg.what) {
                    // Logged-in route: marks IS_NOT_FIRST_RUN, then goes to MainActivity either
                    // directly or through the guide-ad page, which is given the target's name.
                    case 5032:// 自动登录，跳到首页
                        // 登录成功
                        SpUtils.putBoolean(activity, "IS_NOT_FIRST_RUN", true);

                        if(activity.showGuideAds==true){
                            intent.setClass(activity, GuideAdsActivity.class);
                            activity.nextBundle.putString("nextActivity", "MainActivity");
                        }else{
                            intent.setClass(activity, MainActivity.class);
                        }
                        // This route attaches nextBundle in both branches, whereas the routes
                        // below attach it only when going through the guide-ad page.
                        intent.putExtras(activity.nextBundle);
                        activity.startActivity(intent);
                        // Finishing removes the splash, so pressing back on the next screen does
                        // not return here.
                        activity.finish();
                        break;

                    // Same as 5034, except that it also stores IS_NOT_FIRST_RUN.
                    case 5033:// 首次进入
                        SpUtils.putBoolean(activity, "IS_NOT_FIRST_RUN", true);

                        if(activity.showGuideAds==true){
                            intent.setClass(activity, GuideAdsActivity.class);
                            activity.nextBundle.putString("nextActivity", "OneClickLoginActivity");
                            intent.putExtras(activity.nextBundle);
                        }else{
                            intent.setClass(activity, OneClickLoginActivity.class);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                        break;

                    case 5034:// 跳转到一键登陆界面
                        // 登录未成功
                        if(activity.showGuideAds==true){
                            intent.setClass(activity, GuideAdsActivity.class);
                            activity.nextBundle.putString("nextActivity", "OneClickLoginActivity");
                            intent.putExtras(activity.nextBundle);
                        }else{
                            intent.setClass(activity, OneClickLoginActivity.class);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                        break;

                    // Offline route: DownloadListActivity, or the guide-ad page with
                    // DownloadListActivity named as its target.
                    case 5035:// 跳转页面为已缓存课程界面
                        if(activity.showGuideAds==true){
                            intent.setClass(activity, GuideAdsActivity.class);
                            activity.nextBundle.putString("nextActivity", "DownloadListActivity");
                            intent.putExtras(activity.nextBundle);
                        }else{
                            intent.setClass(activity, DownloadListActivity.class);
                        }

                        activity.startActivity(intent);
                        activity.finish();
                        break;

                    default:
                        break;
                }
            }
        }
    }
}
