/*
 * Shows the signed-in user's profile tab: a header with nickname, account, avatar, credits, rank
 * and coins, plus a grid of entries that each open another screen, mostly with analytics events.
 * The header is filled twice: first from the profile object cached in SpUtils under "USER_DATA",
 * then from a fresh getPersonal() request that overwrites that cache. The request runs when the
 * tab is first set up and again whenever the host reports it visible. Results from the profile,
 * task, store and settings screens patch the header or refresh its numbers. A customer-service
 * dialog can be opened from two places and is built once, then reused.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.CreditsStoreActivity;
import com.valrira.pmhallsubstudy.activity.DownloadListActivity;
import com.valrira.pmhallsubstudy.activity.FeedbackActivity;
import com.valrira.pmhallsubstudy.activity.MainActivity;
import com.valrira.pmhallsubstudy.activity.MedalActivity;
import com.valrira.pmhallsubstudy.activity.MyCouponActivity;
import com.valrira.pmhallsubstudy.activity.MyCourseActivity;
import com.valrira.pmhallsubstudy.activity.MyTaskActivity;
import com.valrira.pmhallsubstudy.activity.OrderActivity;
import com.valrira.pmhallsubstudy.activity.QuestionStoreActivity;
import com.valrira.pmhallsubstudy.activity.RankActivity;
import com.valrira.pmhallsubstudy.activity.SettingActivity;
import com.valrira.pmhallsubstudy.activity.ShoppingCartActivity;
import com.valrira.pmhallsubstudy.activity.UserSettingActivity;
import com.valrira.pmhallsubstudy.activity.VideoHistoryActivity;
import com.valrira.pmhallsubstudy.activity.WalletActivity;
import com.valrira.pmhallsubstudy.activity.WebDisActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.PersonalBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.AppInstallUtils;
import com.valrira.pmhallsubstudy.utils.ToastUtil;
import com.valrira.pmhallsubstudy.utils.WaveAnimator;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.utils.statusbarutil.StatusBarUtils;
import com.valrira.pmhallsubstudy.view.WaveView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import lifecycle.FragmentLifecycle;
import prefs.SpUtils;
import retrofit2.Call;

/**
 * Relies on the base fragment's context, imageLoader and apiService fields, and casts context to
 * MainActivity to toggle its message dot, so it must be hosted by that activity.
 */
public class MineFragment extends BaseFragment implements FragmentLifecycle {

    @BindView(R.id.iv_custom_service_top)
    ImageView ivCustomServiceTop;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_to_user_setting)
    LinearLayout llToUserSetting;
    @BindView(R.id.tv_credits)
    TextView tvCredits;
    @BindView(R.id.ll_credits)
    LinearLayout llCredits;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_super_coin)
    TextView tvSuperCoin;
    @BindView(R.id.ll_super_coin)
    LinearLayout llSuperCoin;
    @BindView(R.id.fl_invite)
    FrameLayout flInvite;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.view_promotion_cashback_read)
    View viewPromotionCashbackRead;
    @BindView(R.id.ll_promotion_cashback)
    LinearLayout llPromotionCashback;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_my_shopping_cart)
    LinearLayout llMyShoppingCart;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.ll_my_question_bank)
    LinearLayout llMyQuestionBank;
    @BindView(R.id.ll_my_download_list)
    LinearLayout llMyDownloadList;
    @BindView(R.id.ll_my_watch_history)
    LinearLayout llMyWatchHistory;
    @BindView(R.id.iv_task_centre)
    ImageView ivTaskCentre;
    @BindView(R.id.rl_task_centre)
    RelativeLayout rlTaskCentre;
    @BindView(R.id.iv_credit_store)
    ImageView ivCreditStore;
    @BindView(R.id.rl_credit_store)
    RelativeLayout rlCreditStore;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.rl_rank)
    RelativeLayout rlRank;
    @BindView(R.id.iv_medal_management)
    ImageView ivMedalManagement;
    @BindView(R.id.rl_medal_management)
    RelativeLayout rlMedalManagement;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.rl_custom_service)
    RelativeLayout rlCustomService;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_my_coupon)
    RelativeLayout rlMyCoupon;

    /**
     * Built in initView and then started in onResume and cancelled in onPause, so both callbacks
     * assume initView has already run.
     */
    private WaveAnimator waveAnimator;

    /**
     * Cached service dialog: null until the first showServiceDialog call, then reused for every
     * later open.
     */
    private AlertDialog dialog;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only a change of hidden state reaches this callback, so the first display sets the color
        // in createView instead.
        super.onHiddenChanged(hidden);
        // 改变这个Fragment的状态栏颜色
        if (!hidden) {
            // The status bar belongs to the activity, so its color is set again each time this tab
            // is shown.
            StatusBarUtils.setColor(getActivity(),
                    ContextCompat.getColor(context, R.color.theme_color));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Covers the first display, which onHiddenChanged does not report.
        StatusBarUtils.setColor(getActivity(),
                ContextCompat.getColor(context, R.color.theme_color));
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initView(View view) {
        // A border width of 0 is paired with a translucent color, and the square shape is set
        // before the animator takes the view.
        waveView.setBorder(0, Color.parseColor("#44FF6600"));
        waveView.setShapeType(WaveView.ShapeType.SQUARE);
        waveAnimator = new WaveAnimator(waveView);

        // The red dot stays hidden once the cashback entry has been opened, because that click
        // stores this flag.
        if (SpUtils.getBoolean(context, "MINE_CASHBACK_READ")) {
            viewPromotionCashbackRead.setVisibility(View.GONE);
        }

        // 根据本地的用户信息初始化头部UI
        PersonalBean personalBean = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
        // With no cached profile, the header keeps its layout defaults until loadUserData returns.
        if (personalBean != null) {
            // A nick that is null or the literal text "null" falls back to a fixed prefix plus the
            // uid; for example, uid 42 gives the prefix followed by "42".
            if (personalBean.getNick() != null && !personalBean.getNick().equals("null")) {
                tvUserNick.setText(personalBean.getNick());
            } else {
                tvUserNick.setText("超级学员" + personalBean.getUid());
            }
            imageLoader.load(personalBean.getAvatar(), ivAvatar, -1);
            tvCredits.setText(personalBean.getCredits());
            tvRank.setText(personalBean.getLevel().getId());
            tvSuperCoin.setText(personalBean.getCoins());
        }
        // The account text comes from a separate pref here; loadUserData later replaces it with
        // the profile's phone.
        String account = SpUtils.getString(context, "account");
        tvAccount.setText("账号：" + account);
    }

    @Override
    public void initData() {
        // MainActivity tells a tab it is visible only when shown again, so the first show loads
        // here.
        loadUserData();
    }

    @Override
    public void initListener() {
        ivCustomServiceTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same action as rlCustomService below; both share one cached dialog.
                showServiceDialog();
            }
        });

        llToUserSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "personal_avatar");
                Intent intent = new Intent(context, UserSettingActivity.class);
                // Request 5011 returns avatar or nickname changes through result codes 5024 to
                // 5026, which are handled in onActivityResult.
                startActivityForResult(intent, 5011);
            }
        });

        flInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", "http://activity.example/inviteReceive/#/");   // 跳转链接
                // Only the invite link sets jump_type; the cashback link below passes jump_url
                // alone.
                bundle.putString("jump_type", "invite");                 // 跳转类型
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        llPromotionCashback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dot is hidden and the flag saved before launching, so it stays hidden on the
                // next initView.
                viewPromotionCashbackRead.setVisibility(View.GONE);
                SpUtils.putBoolean(context, "MINE_CASHBACK_READ", true);
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", "https://activity.example/shareRebates/#/");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        llMyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyCourseActivity.class);
                startActivity(intent);
            }
        });

        llMyQuestionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "personal_testbank");
                Intent intent = new Intent(getActivity(), QuestionStoreActivity.class);
                startActivity(intent);
            }
        });

        llMyDownloadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, DownloadListActivity.class));
            }
        });

        llMyWatchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoHistoryActivity.class);
                startActivity(intent);
            }
        });

        rlTaskCentre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "personal_task");
                Intent intent = new Intent(getActivity(), MyTaskActivity.class);
                // Request codes 5015 here and 5016 below make onActivityResult refetch credits,
                // rank and coins, since these screens can change them.
                startActivityForResult(intent, 5015);
            }
        });

        rlCreditStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "personal_store");
                Intent intent = new Intent(getActivity(), CreditsStoreActivity.class);
                startActivityForResult(intent, 5016);
            }
        });

        rlRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "personal_rank");
                Intent intent = new Intent(getActivity(), RankActivity.class);
                startActivity(intent);
            }
        });

        rlMedalManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "personal_mymedal");
                Intent intent = new Intent(getActivity(), MedalActivity.class);
                startActivity(intent);
            }
        });

        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FeedbackActivity.class);
                startActivity(intent);
            }
        });

        llMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WalletActivity.class);
                startActivity(intent);
            }
        });

        llMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "personal_waitpay");
                Intent intent = new Intent(context, OrderActivity.class);
                Bundle bundle = new Bundle();
                // Opens the order list with type "0".
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        llMyShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "personal_shoppingcart");
                Intent intent = new Intent(context, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });

        rlCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();

            }
        });

        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingActivity.class);
                // Passes the cached profile, which may be null if none is stored; request 4100
                // lets a result of 1 close the host activity.
                intent.putExtra("UserData",
                        (PersonalBean) SpUtils.getObject(context, "USER_DATA"));
                startActivityForResult(intent, 4100);
            }
        });

        rlMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyCouponActivity.class);
                // Opens the coupon screen with type "dialog".
                intent.putExtra("type", "dialog");
                startActivity(intent);
            }
        });
    }

    /**
     * On the first call, inflates the dialog view, sets its text, copies an id to the clipboard,
     * wires the three actions and stores the shown dialog; later calls just show that stored
     * dialog again.
     */
    private void showServiceDialog() {
        if (dialog == null) {
            View serviceView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView iv_close = serviceView.findViewById(R.id.iv_close);
            TextView tv_wechat_id = serviceView.findViewById(R.id.tv_wechat_id);
            tv_wechat_id.setText("微信号：12345678900 已复制");
            LinearLayout ll_jump_qq = serviceView.findViewById(R.id.ll_jump_qq);
            LinearLayout ll_jump_wechat = serviceView.findViewById(R.id.ll_jump_wechat);

            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Runs only while building, so only the first open copies the id to the clipboard.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", "12345678900"));

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every listener reads the dialog field, which is set when the dialog is
                    // shown, before any of its views can be clicked.
                    dialog.dismiss();
                }
            });

            ll_jump_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the WeChat SDK's install check and shows a toast instead of launching
                    // when WeChat is missing.
                    if (WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled()) {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK starts WeChat's launcher activity in its own task, as a
                        // home-screen launch would.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    }
                }
            });

            ll_jump_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the chat when either of the two packages is installed, and shows a
                    // toast only when both are missing.
                    if (!AppInstallUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
                        if (!AppInstallUtils.isAppInstalled(context, "com.tencent.tim")) {
                            Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The dialog is closed only after startActivity returns, so if no app handles
                    // the mqqwpa scheme the exception is thrown before dismiss.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                    dialog.dismiss();
                }
            });
            // Not cancelable, so back or an outside tap do nothing; only the close icon or a
            // successful jump dismisses it.
            dialog = new MyDailogBuilder(context).setView(serviceView, true).setWidthRatio(0.86f).setCancelable(false).setCenterGravity().show();
        } else {
            dialog.show();
        }
    }

    private void loadUserData() {
        // Called from initData and from onVisibilityChanged, so every time the tab is shown the
        // header is refetched and the cache rewritten.
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean personalBean = response.getData();
                // Caching first means the settings screen and the next initView read this fresh
                // profile.
                SpUtils.putObject(context, "USER_DATA", personalBean);

                if (personalBean.getNick() != null && !personalBean.getNick().equals("null")) {
                    tvUserNick.setText(personalBean.getNick());
                } else {
                    tvUserNick.setText("超级学员" + personalBean.getUid());
                }
                // The account line now shows the phone from the response, replacing the pref value
                // set in initView.
                tvAccount.setText("账号：" + personalBean.getPhone());

                imageLoader.load(personalBean.getAvatar(), ivAvatar, -1);

                tvCredits.setText(personalBean.getCredits());
                tvRank.setText(personalBean.getLevel().getId());
                tvSuperCoin.setText(personalBean.getCoins());

                // Any nonzero unread count, for example 3, shows the host's message dot; 0 hides
                // it.
                if (personalBean.getUnread() != 0) {
                    ((MainActivity) context).showMessageDot();
                } else {
                    ((MainActivity) context).hideMessageDot();
                }
            }

            // Failures are ignored, leaving whatever the header already shows, cached or earlier.
            @Override
            public void onError(int status, String msg) {
            }
        });
    }

    @Override
    public void onPause() {
        // Ends the page span opened in onResume and stops the wave while the tab is not in front.
        MobclickAgent.onPageEnd("我的");
        waveAnimator.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Starts the analytics page span that onPause ends, and restarts the wave animation.
        MobclickAgent.onPageStart("我的");
        waveAnimator.start();
        super.onResume();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Hiding the tab does nothing; only becoming visible triggers a reload.
        if (isVisible) {
            loadUserData();
        }
    }

    /**
     * 更新用户信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks run in order: log-out first, then a result must carry extras, then result codes
        // 5024 to 5026 win over request codes 5015 and 5016.
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the settings screen is a log-out, which has opened the login screen.
        if (requestCode == 4100 && resultCode == 1) {
            getActivity().finish();
            return;
        }
        // A task or store screen that returns no intent or no extras returns here, so its refresh
        // below does not run.
        if (data == null) return;

        Bundle bundle = data.getExtras();
        if (bundle == null) return;

        // For example, resultCode 5025 with a "nick" extra updates only the nickname and leaves
        // the avatar alone.
        if (resultCode == 5024) {   // 更改头像
            imageLoader.load(bundle.getString("avatar"), ivAvatar, -1);
        } else if (resultCode == 5025) {   // 更改昵称
            tvUserNick.setText(bundle.getString("nick"));
        } else if (resultCode == 5026) {   // 更换头像/昵称
            imageLoader.load(bundle.getString("avatar"), ivAvatar, -1);
            tvUserNick.setText(bundle.getString("nick"));

        } else if (requestCode == 5015 || requestCode == 5016) {
            // Refetches the profile and updates the cache, but rewrites only credits, rank and
            // coins, not the nickname or avatar.
            apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
                @Override
                public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                    PersonalBean personalBean = response.getData();
                    SpUtils.putObject(context, "USER_DATA", personalBean);

                    tvCredits.setText(personalBean.getCredits());
                    tvRank.setText(personalBean.getLevel().getId());
                    tvSuperCoin.setText(personalBean.getCoins());
                }

                // On failure the old numbers stay on screen.
                @Override
                public void onError(int status, String msg) {
                }
            });
        }
    }
}
