/*
 * Shows a web page in a WebView under a TopBar and links that page to native screens. initData
 * reads the target URL and share data from the intent extras, adds the stored token to URLs of the
 * site's own host, configures the WebView and loads the URL. WebClient records in ownPageLoaded
 * whether the current page is on that host. The JsBridge methods for buying, saving a token,
 * opening an order and sharing return early unless that flag is set. Back navigation walks the
 * WebView history before exitPage picks the next screen.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import bridge.WebBridgeBase;
import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.SubmitOrderBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.utils.AppInstallUtils;
import com.valrira.pmhallsubstudy.utils.AppUtils;
import com.valrira.pmhallsubstudy.utils.NetworkUtils;
import com.valrira.pmhallsubstudy.utils.RandomUtils;
import com.valrira.pmhallsubstudy.utils.ShareUtils;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.view.TopBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import prefs.SpUtils;
import retrofit2.Call;

public class WebDisActivity extends ShareActivity {
    @BindView(R.id.tb)
    TopBar topbar;
    @BindView(R.id.wv)
    WebView webView;
    private String jumpUrl;
    private String title;
    private String description;
    /**
     * When non-empty, the top bar's right button is shown. The value "invite" opens the invite
     * screen, and any other value opens the share dialog.
     */
    private String jumpType;
    private String imageUrl;
    private JsBridge jsBridge;
    /**
     * When true, onPageFinished leaves the top bar title unchanged.
     */
    private boolean jumpToView = false;
    private String fromType;
    private String nextActivity;
    /**
     * Extras handed on to MainActivity when exitPage returns there.
     */
    private Bundle mainBundle;
    private AlertDialog serviceDialog;
    /**
     * Written on the UI thread by onPageStarted and read by JsBridge methods, which WebView calls
     * on a background thread, hence volatile.
     */
    private volatile boolean ownPageLoaded = false;

    /**
     * Matches the exact host or any subdomain, ignoring case. A host that merely ends in the same
     * letters without the leading dot does not match. A null URL, or one with no host, gives
     * false, so relative or opaque strings never count as own pages.
     */
    private static boolean isOwnHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("learning.example") || host.endsWith(".learning.example");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void initData() {
        // The loading view stays up until onPageFinished hides it.
        showLoading("正在加载...");

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Missing keys fall back to empty strings, so the later isEmpty checks cover both
                // absent and blank values.
                jumpUrl = extras.getString("jump_url", "");
                title = extras.getString("title", "");
                description = extras.getString("description", "");
                imageUrl = extras.getString("image_url", "");
                jumpType = extras.getString("jump_type", "");
                jumpToView = extras.getBoolean("jump_to_view", false);
                fromType = extras.getString("fromType", null);  // 从引导页面的点击跳入时，用于判断是否返回整个引导页
                nextActivity = extras.getString("nextActivity", "OneClickLoginActivity");  // 从引导页跳入时，设置返回时跳转的页面
                mainBundle = extras.getBundle("bundleForMain");

                // The right button does nothing without a jump type, so it is hidden in that case.
                if (TextUtils.isEmpty(jumpType)) {
                    topbar.getTv_right().setVisibility(View.GONE);
                } else {
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                }
            }
        }


        // The bridge keeps the WebView so it can call back into the page, as buySuccess does.
        jsBridge = new JsBridge(context, webView);
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends a 500-character random string from RandomUtils to the default user agent each
        // time initData runs.
        userAgent = userAgent + RandomUtils.getRandomString(500);
        webView.getSettings().setUserAgentString(userAgent);

        webView.setWebViewClient(new WebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the JsBridge methods through the JavaScript object named android.
        webView.addJavascriptInterface(jsBridge, "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles that contain the page URL are skipped, so a bare URL never replaces the
                // title.
                if (!title.contains(view.getUrl())) {
                    topbar.getTv_title().setText(title);
                }
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
        // The app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes and lives in the app's
        // cache directory.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, HTTPS pages may not load HTTP subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Cached resources are used whenever present, even if expired, and the network is used
            // only on a miss.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // The token is appended only for the site's own host, so other hosts do not receive it
        // here.
        if (isOwnHost(jumpUrl)) {
            // A URL that already has a query gets the token joined with "&&"; for example a?x=1
            // becomes a?x=1&&token=T. A URL without a query that contains shareRebates uses the
            // apptoken parameter instead.
            if (jumpUrl.contains("?")) {
                jumpUrl = jumpUrl + "&&token=" + TokenStore.getTokenStore().getToken();
            } else if (jumpUrl.contains("shareRebates")) {
                jumpUrl = jumpUrl + "?apptoken=" + TokenStore.getTokenStore().getToken();
            } else {
                jumpUrl = jumpUrl + "?token=" + TokenStore.getTokenStore().getToken();
            }
        }
        webView.loadUrl(jumpUrl);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(jumpType)) {
                    if (jumpType.equals("invite")) {
                        openInvite(context);
                    } else {
                        showShareDialog(title, description, jumpUrl, imageUrl);
                    }
                }

            }
        });
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button follows the same order as onBackPressed: page history first,
                // then exitPage.
                if (webView.canGoBack()) {
                    // 如果浏览器可以后退，
                    webView.goBack();// 返回上一个页面
                } else {
                    exitPage();
                }
            }
        });

    }

    /**
     * Keeps ownPageLoaded current on each navigation and hands video links to the native player.
     * It also blocks some foreign links on tablets and cancels loads that hit certificate errors.
     */
    class WebClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Updated as each navigation starts, so bridge calls are refused as soon as a page of
            // another host begins loading.
            ownPageLoaded = isOwnHost(url);
            // A page on the own host with pl_id in its URL is played natively, and the WebView is
            // hidden. The id is the text between "pl_id=" and the next "&"; for example
            // ...?pl_id=42&x=1 gives 42.
            if (ownPageLoaded && url.contains("pl_id")) {
                webView.setVisibility(View.GONE);
                String pl_id = url.split("pl_id=")[1].split("&")[0];
                videoIntent = new Intent(context, VideoFullActivity.class);
                String title = view.getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("pl_id", pl_id);
                bundle.putString("title", title);
                bundle.putBoolean("canShare", false);
                videoIntent.putExtras(bundle);
                // Depending on the network type, this either starts the player and finishes the
                // activity or asks the user first.
                checkNetworkAndPlay();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Applies the same URL-in-title check as onReceivedTitle, and is skipped entirely when
            // jumpToView is set.
            if (!jumpToView && !view.getTitle().contains(url)) {
                topbar.setTitle(view.getTitle());
            }

            try {
                hideLoading();
                // Asks the page to run its tooltip_bar_close function. Exceptions from hiding the
                // loading view or from this call are ignored.
                view.loadUrl("javascript:tooltip_bar_close()");

            } catch (Exception e) {
            }

        }

        /**
         * Returning true stops the WebView from loading the URL. An empty scheme or the app's
         * learning scheme is blocked. Own-host URLs load in place. Any other URL is blocked on
         * tablets and loaded on phones; this also covers non-HTTP schemes that have no host.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            boolean isOverride = true;
            if (!TextUtils.isEmpty(scheme) && !scheme.equals("learning")) {

                if (scheme.equals("http") || scheme.equals("https")) {

                }
                if (host != null && isOwnHost(url)) {
                    isOverride = false;
                } else {

                    // 如果是平板，拦截所有非本站域名
                    if (AppUtils.isTablet(context)) {
                        Log.e("TAG", "平板类app拦截非LEARNING.EXAMPLE链接");
                        isOverride = true;

                    } else {

                        isOverride = false;
                    }


                }

            }
            return isOverride;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload, added in API 24, delegates here so both overloads apply
            // the same rules.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load rather than proceeding.
            handler.cancel();
        }
    }
    /**
     * Builds the customer-service dialog on the first call and only shows the stored dialog on
     * later calls. Copying the WeChat account to the clipboard therefore happens only on the first
     * call, so the user can paste it after WeChat opens.
     */
    private void showServiceDialog(int from) {
        if (serviceDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView iv_close = dialogView.findViewById(R.id.iv_close);
            TextView tv_wechat_id = dialogView.findViewById(R.id.tv_wechat_id);
            tv_wechat_id.setText("微信号："+"13000000000");
            LinearLayout ll_jump_qq = dialogView.findViewById(R.id.ll_jump_qq);
            LinearLayout ll_jump_wechat = dialogView.findViewById(R.id.ll_jump_wechat);
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", "13000000000");
            clipboardManager.setPrimaryClip(clipData);

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceDialog.dismiss();
                }
            });
            ll_jump_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens WeChat's launcher screen directly by component name. Without WeChat, a
                    // toast is shown instead. The dialog closes either way.
                    if(AppInstallUtils.isWechatInstalled(context)){

                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    }
                    else Toast.makeText(context,"未检测到微信，请先安装微信~",Toast.LENGTH_SHORT).show();
                    serviceDialog.dismiss();
                }
            });
            ll_jump_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Either QQ or TIM can handle the mqqwpa chat link.
                    if (AppInstallUtils.isAppInstalled(context, "com.tencent.mobileqq") || AppInstallUtils.isAppInstalled(context, "com.tencent.tim")) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789"));
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                    serviceDialog.dismiss();
                }
            });

            // The builder's show() returns the AlertDialog. That dialog is kept for reuse, and it
            // is the one the click handlers above dismiss.
            serviceDialog = new MyDailogBuilder(context)
                    .setView(dialogView, true)
                    .setWidthRatio(0.86f)
                    .setCancelable(false).create().show();
        }else {
            serviceDialog.show();
        }
    }

    /**
     * Opens the training camp page of the WeChat mini program through the WeChat SDK, in the
     * release build. For example, campId 7 gives the path
     * page/trainingcamp/trainingcamp?camp_id=7.
     */
    private void launchMiniProgram(int campId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");  // 通过WXAPIFactory工厂，生成IWXAPI的实例
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
        req.path = "page/trainingcamp/trainingcamp?camp_id="+campId;//拉起小程序页面的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版

        api.sendReq(req);

    }

    /**
     * 跳转到现金返现页面
     */
    public void openCashBack(int isNewUser) {
        startActivity(new Intent(context, CashBackActivity.class));
    }

    /**
     * 跳转到邀请页面
     */
    public void openInviteGetCash(int isNewUser) {
        openInvite(context);
    }


    /**
     * 提交订单
     */
    private void submitOrder(String courseId) {
        apiService.postSubmitOrder("", courseId, "")
                .enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                        String order_id = String.valueOf(response.getData().getId());
                        Intent intent = new Intent(context, ConfirmOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", order_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public class JsBridge extends WebBridgeBase {
        public JsBridge(Context mContext, WebView mWebView) {
            super(mContext, mWebView);
        }

        @JavascriptInterface
        public void goBuy(String id) {
            if (!ownPageLoaded) {
                return;
            }
            submitOrder(id);
        }

        /**
         * 跳到课程详情
         *
         * @param id 课程id
         */
        @JavascriptInterface
        public void goToCourseDetail(String id) {
            Intent intent = new Intent(mContext, VideoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cid", id);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 同步Token
         */
        @JavascriptInterface
        public void saveToken2Client(String token) {
            if (!ownPageLoaded) {
                return;
            }
            // Replaces the stored token data with the page's token, passing null as the second
            // field.
            TokenStore.getTokenStore()
                    .setRefreshTokenData(new RefreshTokenData(token, null));
        }

        /**
         * 页面确认购买
         */
        @JavascriptInterface
        public void intentOrderWindow(String id) {
            if (!ownPageLoaded) {
                return;
            }
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("type", "web");
            intent.putExtras(bundle);
            ((Activity) mContext).startActivityForResult(intent, 35);
        }

        /**
         * 购买成功之后回调页面
         */
        @JavascriptInterface
        public void buySuccess() {
            // WebView.loadUrl must run on the UI thread, so the call is posted there.
            runOnUiThread(() -> mWebView.loadUrl("javascript:buySuccess()"));

        }

        /**
         * 显示吐司
         */
        @JavascriptInterface
        public void showToast() {
            runOnUiThread(() -> Toast.makeText(mContext, "购买成功", Toast.LENGTH_SHORT).show());
        }

        @JavascriptInterface
        public void goInvite(String id) {
            openInvite(mContext);
        }

        /**
         * 跳到现金返现页面
         */
        @JavascriptInterface
        public void toCashBack(int isNew) {
            openCashBack(isNew);
        }

        /**
         * 跳到邀请页面
         */
        @JavascriptInterface
        public void toInviteGetCash(int isNew) {
            openInviteGetCash(isNew);
        }

        /**
         * 跳到转微信小程序
         *
         * @param key 训练营id
         */
        @JavascriptInterface
        public void toWechatMiniprogram(int key) {
            launchMiniProgram(key);
        }

        /**
         * 显示客服弹窗
         */
        @JavascriptInterface
        public void toShowServiceDialog(int key) {
            // The dialog is built and shown on the UI thread, hence the post.
            runOnUiThread(() -> showServiceDialog(key));
        }

        /**
         * 页面分享
         */
        @JavascriptInterface
        public void shareInvite(String title, String description, String url, String thumb) {
            if (!ownPageLoaded) {
                return;
            }
            runOnUiThread(() -> showShareDialog(title, description, url, thumb));
        }

    }

    /**
     * Starts the video held in videoIntent according to the network type. On -1, shown to the user
     * as no connection, it toasts and finishes. On 1, it starts the player and finishes. On any
     * other value, it plays only if the CARD_NET_SWITCH preference is on; otherwise it asks the
     * user and offers the settings screen.
     */
    private void checkNetworkAndPlay() {
        int netWorkType = NetworkUtils.getNetworkType(context);
        boolean isCardNet = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
        switch (netWorkType) {
            case -1:
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                finish();
                break;
            // Java matches cases by value, so a default placed before case 1 still lets 1 reach
            // its own branch.
            default:
                //当前非wifi网络
                if (isCardNet) {
                    startActivity(videoIntent);
                    Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    MyDailogBuilder dialogBuilder = new MyDailogBuilder(context);
                    dialogBuilder.setTitle("提示")
                            .setMessage("当前无wifi，是否允许用流量播放")
                            .setNegativeButton("取消", new MyDailogBuilder.OnButtonClickListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setPositiveButton("前往设置", new MyDailogBuilder.OnButtonClickListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    // Request code 38 returns through onActivityResult, which
                                    // calls this method again and re-reads the switch.
                                    startActivityForResult(intent, 38);
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
                break;
            case 1:
                startActivity(videoIntent);
                finish();
                break;
        }
    }

    /**
     * Set by onPageStarted before checkNetworkAndPlay reads it, and null until a video URL has
     * been seen.
     */
    private Intent videoIntent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to UMShareAPI first so the share SDK receives its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //购买成功之后回调页面
        if (resultCode == 30) {
            jsBridge.buySuccess();
        }
        if (requestCode == 38) {
            checkNetworkAndPlay();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享框
     */
    private void showShareDialog(final String title, final String description, final String url, final String imageUrl) {
        final Dialog dialog = new Dialog(this, R.style.dialog_common);
        View view = LayoutInflater.from(this).inflate(R.layout.alertdialog_share, null);
        dialog.setContentView(view);
        LinearLayout layout_wechat_friends = view.findViewById(R.id.layout_wechat);
        LinearLayout layout_moments = view.findViewById(R.id.layout_moment);
        LinearLayout layout_qq = view.findViewById(R.id.layout_qq);
        LinearLayout layout_qzone = view.findViewById(R.id.layout_qonze);
        LinearLayout layout_weibo = view.findViewById(R.id.layout_weibo);
        //窗口在底部
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        //窗口向上偏移_px
        params.y = -20;
        params.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) is UNSPECIFIED in both directions, so the height is the content's natural
        // height.
        view.measure(0, 0);
        params.height = view.getMeasuredHeight();
        window.setAttributes(params);
        dialog.show();

        layout_wechat_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWechat(WebDisActivity.this, title, description, url, imageUrl, 1, 5);

            }
        });
        layout_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWechat(WebDisActivity.this, title, description, url, imageUrl, 0, 5);

            }
        });
        layout_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToQQ(WebDisActivity.this, title, description, url, imageUrl, 1, 5);

            }
        });
        layout_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToQQ(WebDisActivity.this, title, description, url, imageUrl, 0, 5);

            }
        });
        layout_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWeibo(WebDisActivity.this, title, description, url, imageUrl, 5);

            }
        });

    }

    /**
     * 退出页面，从引导页进入时跳转到指定页面
     */
    private void exitPage() {
        // Only an entry from the guide ads page, with fromType "guideAds", goes on to another
        // screen; every other case just finishes.
        if (fromType != null && fromType.equals("guideAds")) {
            // MainActivity gets the mainBundle extras. nextActivity is OneClickLoginActivity when
            // the extra was missing.
            if (nextActivity.equals("MainActivity")) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(mainBundle);
                startActivity(intent);
                finish();
            } else {
                try {
                    // Any other name is resolved by reflection as a class in this package. If no
                    // class has that name, the stack trace is printed and the page stays open.
                    Class activityClass = Class.forName("com.valrira.pmhallsubstudy.activity." + nextActivity);
                    Intent intent = new Intent(context, activityClass);
                    startActivity(intent);
                    finish();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }


        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // 如果浏览器可以后退，
            webView.goBack();// 返回上一个页面
        } else {
            exitPage();
        }
    }



}
