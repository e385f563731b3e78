/*
 * Builds the app's home screen. It fills an auto-turning ad banner, a four-column subject grid,
 * two horizontal course rows, a vertical best-seller list and a scrolling notice ticker from
 * server responses, and routes taps on each of them to detail, web or player screens. The views
 * are bound to the field lists in initView, and loadHostData later swaps those lists for the
 * response lists and pushes them into the adapters and the banner. Pull-to-refresh and
 * onVisibilityChanged re-run the loads. Hiding the fragment pauses the banner and ticker, and
 * showing it restarts them.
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
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.APPShareActivity;
import com.valrira.pmhallsubstudy.activity.CourseCenterActivity;
import com.valrira.pmhallsubstudy.activity.MainActivity;
import com.valrira.pmhallsubstudy.activity.PackageDetailActivity;
import com.valrira.pmhallsubstudy.activity.SaleCourseListActivity;
import com.valrira.pmhallsubstudy.activity.SearchActivity;
import com.valrira.pmhallsubstudy.activity.SettingActivity;
import com.valrira.pmhallsubstudy.activity.VideoDetailActivity;
import com.valrira.pmhallsubstudy.activity.VideoFullActivity;
import com.valrira.pmhallsubstudy.activity.WebDisActivity;
import com.valrira.pmhallsubstudy.adapter.RecycleHotCourseAdapter;
import com.valrira.pmhallsubstudy.adapter.RecycleSpecialCourseAdapter;
import com.valrira.pmhallsubstudy.adapter.RecycleTasteCourseAdapter;
import com.valrira.pmhallsubstudy.adapter.RvIndexSubjectAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.HostDataBean;
import com.valrira.pmhallsubstudy.bean.InfomationBean;
import com.valrira.pmhallsubstudy.bean.LastVideoSeeData;
import com.valrira.pmhallsubstudy.bean.PersonalBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.utils.AppInstallUtils;
import com.valrira.pmhallsubstudy.utils.DateFormatter;
import com.valrira.pmhallsubstudy.utils.DensityUtils;
import com.valrira.pmhallsubstudy.utils.DividerItemDecoration;
import com.valrira.pmhallsubstudy.utils.NetworkUtils;
import com.valrira.pmhallsubstudy.utils.ScreenUtils;
import com.valrira.pmhallsubstudy.utils.ToastUtil;
import com.valrira.pmhallsubstudy.utils.dialog.DialogHelper;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.utils.statusbarutil.StatusBarUtils;
import com.valrira.pmhallsubstudy.view.AdsAutoScrollView;
import com.valrira.pmhallsubstudy.view.RoundImageView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import holder.HolderCreator;
import holder.HolderView;
import lifecycle.FragmentLifecycle;
import listener.OnBannerItemClickListener;
import prefs.SpUtils;
import recycler.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements FragmentLifecycle to get onVisibilityChanged from its host, and
 * CanRefreshLayout.OnRefreshListener so a pull on crlRefresh calls onRefresh.
 */
public class HostFragment extends BaseFragment implements FragmentLifecycle, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.can_refresh_header)
    CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    NestedScrollView canContentView;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.cb_fragment_my_index)
    ConvenientBanner cbFragmentMyIndex;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.iv_to_invite)
    ImageView ivToInvite;
    @BindView(R.id.ll_to_search)
    LinearLayout llToSearch;
    @BindView(R.id.aasv_noti_info)
    AdsAutoScrollView aasvNotiInfo;
    @BindView(R.id.rv_index_subject)
    RecyclerView rvIndexSubject;
    @BindView(R.id.rv_taste_course)
    RecyclerView rvTasteCourse;
    @BindView(R.id.rv_specials_course)
    RecyclerView rvSpecialsCourse;
    @BindView(R.id.rv_hot_course)
    RecyclerView rvHotCourse;
    @BindView(R.id.tv_show_all)
    TextView tvShowAll;
    @BindView(R.id.ll_free_course_container)
    FrameLayout llFreeCourseContainer;
    @BindView(R.id.cl_snackbar)
    CoordinatorLayout clSnackbar;
    /**
     * Each list starts empty so the adapters and the banner can be built before any response
     * arrives; loadHostData later points these fields at the lists from the response.
     */
    private List<HostDataBean.SubjectBean> subjects = new ArrayList<>();
    private List<HostDataBean.FreesBean> frees = new ArrayList<>();
    private List<HostDataBean.TemaisBean> specials = new ArrayList<>();
    private List<HostDataBean.HotsBean> hots = new ArrayList<>();
    /**
     * Backs the banner pages; the banner click handler indexes into this same list, so it must
     * match what was last passed to setPages.
     */
    private List<HostDataBean.AdsBean> ads = new ArrayList<>();
    /**
     * Items last handed to the notice ticker; replaced on each successful info-list response.
     */
    private List<InfomationBean.LogBean> logs = new ArrayList<>();
    private RvIndexSubjectAdapter subjectAdapter;
    private RecycleTasteCourseAdapter tasteAdapter;
    private RecycleSpecialCourseAdapter specialAdapter;
    private RecycleHotCourseAdapter hotAdapter;
    /**
     * Kept as a field so loadHostData can call setPages again with the same creator whenever the
     * ad list is replaced.
     */
    private HolderCreator bannerHolderCreator;
    /**
     * Built on the first tap of the customer-service icon and reused by later taps; the dialog's
     * inner click handlers dismiss it through this field.
     */
    private AlertDialog serviceDialog;

    /**
     * Pauses the banner and ticker while another fragment covers this one, and restores the white
     * status bar when it shows again; the isFlipping/isTurning checks keep an already running
     * animation from being started a second time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {//页面不可见
            if (aasvNotiInfo.isFlipping()) {
                aasvNotiInfo.stopFlipping();
            }
            if (cbFragmentMyIndex.isTurning()) {
                cbFragmentMyIndex.stopTurning();
            }
        } else {
            StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(context, R.color.white));
            if (!aasvNotiInfo.isFlipping()) {
                aasvNotiInfo.startFlipping();
            }
            if (!cbFragmentMyIndex.isTurning()) {
                // Uses the same 3000 ms page interval that initView sets.
                cbFragmentMyIndex.startTurning(3000);
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Sets the status bar to white when the view is first created; onHiddenChanged does the
        // same each time the fragment is shown again.
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(context, R.color.white));
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_host, container, false);
    }


    @Override
    public void initView(View view) {
        // Routes pull-to-refresh gestures to onRefresh, which reloads only the home data.
        crlRefresh.setOnRefreshListener(this);


        LinearLayout.LayoutParams bannerLayoutParams =
                (LinearLayout.LayoutParams) cbFragmentMyIndex.getLayoutParams();
        // The banner height is the screen width less 16dp of margin on each side, scaled by the
        // 386:750 image ratio. For example, on a 1080px-wide screen where dpToPx turns 32dp into
        // 96px, (1080 - 96) * 386 / 750 = 506.4, which the int cast makes 506px.
        bannerLayoutParams.height = (int) ((ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 16 * 2)) * 386.0 / 750.0);
        /**广告栏*/
        cbFragmentMyIndex.setPointViewVisible(true)//显示指示器
                .startTurning(3000)//翻页间隔
                .setPageIndicator(new int[]{R.drawable.dot_white, R.drawable.dot_blue})//设置指示器
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//指示器位置
        // Returns a new BannerHolder for each page, because each holder keeps its own image view
        // and cannot be shared between pages.
        bannerHolderCreator = new HolderCreator() {
            @Override
            public Object create() {
                return createHolder();
            }

            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        };
        // At this point ads is still the empty initial list; the real pages are set in
        // loadHostData once the response arrives.
        cbFragmentMyIndex.setPages(bannerHolderCreator, ads);


        /**专辑*/
        subjectAdapter = new RvIndexSubjectAdapter(context, subjects);
        // Shows subjects in a vertical grid four cells wide.
        rvIndexSubject.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        rvIndexSubject.setAdapter(subjectAdapter);

        /**限免*/
        specialAdapter = new RecycleSpecialCourseAdapter(context, specials);
        rvSpecialsCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Adds a 12dp white gap between items in the horizontal row; the taste-course row below
        // uses the same spacing.
        rvSpecialsCourse.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(context, 12), Color.WHITE));
        rvSpecialsCourse.setAdapter(specialAdapter);

        /**试听*/
        tasteAdapter = new RecycleTasteCourseAdapter(context, frees);
        rvTasteCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvTasteCourse.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, DensityUtils.dpToPx(context, 12), Color.WHITE));
        rvTasteCourse.setAdapter(tasteAdapter);

        /**热销*/
        hotAdapter = new RecycleHotCourseAdapter(context, hots);
        rvHotCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvHotCourse.setAdapter(hotAdapter);


    }

    /**
     * Starts three independent requests. Their callbacks may arrive in any order, and none of them
     * depends on another.
     */
    @Override
    public void initData() {
        loadPersonalData();
        loadHostData();
        loadLastVideoSee();
    }

    @Override
    public void initListener() {

        // Opens the full best-seller list.
        tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SaleCourseListActivity.class);
                startActivity(intent);
            }
        });

        llToSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SearchActivity.class));
            }
        });

        /*点击客服弹出选择QQ、微信联系方式*/
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the contact ID to the clipboard on every tap, before the dialog is shown.
                // This keeps the dialog's "copied" text true even when the dialog is reused.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", "13800000000"));//设置其内容成剪贴内容
                // The dialog view and its handlers are built only once. The handlers use the
                // serviceDialog field, which is assigned before the dialog is shown, so it is
                // already set when any of them can be tapped.
                if (serviceDialog == null) {
                    View diaView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    ImageView ivDialogClose = diaView.findViewById(R.id.iv_close);
                    TextView tvDialogWechatId = diaView.findViewById(R.id.tv_wechat_id);
                    tvDialogWechatId.setText("微信号：13800000000 已复制");
                    LinearLayout llDialogQqKefu = diaView.findViewById(R.id.ll_jump_qq);
                    LinearLayout llDialogWechatKefu = diaView.findViewById(R.id.ll_jump_wechat);
                    ivDialogClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            serviceDialog.dismiss();
                        }
                    });
                    llDialogWechatKefu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks through the WeChat SDK that the app is installed, then
                            // launches its launcher activity directly as a new task and closes the
                            // dialog; otherwise it only shows a toast and leaves the dialog open.
                            if (WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled()) {
                                Intent intent = new Intent();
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
                    llDialogQqKefu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepts either of the two package names, then opens a chat via the
                            // mqqwpa URI scheme; without either package installed it only shows a
                            // toast.
                            if (AppInstallUtils.isAppInstalled(context, "com.tencent.mobileqq")
                                    || AppInstallUtils.isAppInstalled(context, "com.tencent.tim")) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")));
                                serviceDialog.dismiss();
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // setCancelable(false) means the dialog closes only through the close icon or
                    // after a successful jump to one of the chat apps.
                    serviceDialog = new MyDailogBuilder(context).setView(diaView, true)
                            .setWidthRatio(0.86f).setCancelable(false).create().show();
                } else {
                    serviceDialog.show();
                }
            }
        });

        //广告 点击事件
        cbFragmentMyIndex.setOnItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (ads.get(position).getType() != null) {
                    switch (ads.get(position).getType()) {
                        case "package"://跳转到小站页面
                            intent.setClass(getActivity(), PackageDetailActivity.class);
                            bundle.putString("sid", ads.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "chapter"://跳转到视频详情
                            intent.setClass(getActivity(), VideoDetailActivity.class);
                            bundle.putString("cid", ads.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "webpage"://跳转到Url/Native页面
                            if (URLUtil.isValidUrl(ads.get(position).getLinkurl()) ||
                                    Patterns.WEB_URL.matcher(ads.get(position).getLinkurl()).matches()) {
                                intent.setClass(context, WebDisActivity.class);
                                bundle.putString("jump_url", ads.get(position).getLinkurl() + (ads.get(position).getLinkurl().contains("?") ? "&" : "?") +
                                        "user_device=4008&token=" + TokenStore.getTokenStore().getToken());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // A link that is not a URL is first read as JSON of the form
                                // {"Android":{"className":"..."}}. The named class is loaded by
                                // reflection and started with no extras.
                                try {
                                    JSONObject object = new JSONObject(ads.get(position).getLinkurl());
                                    object = object.getJSONObject("Android");
                                    intent.setClass(context, Class.forName(object.getString("className")));
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    //小站类型咨询页：packagedetail/*id*
                                    //视频详情：coursedetail/*id*
                                    String[] urls = ads.get(position).getLinkurl().split("/");
                                    // If the link is not JSON, it is read as "packagedetail/<id>"
                                    // or "coursedetail/<id>". The split must give exactly two
                                    // parts: "coursedetail/88" gives ["coursedetail","88"] and
                                    // opens the video with cid "88". Something like "a/b/c" gives
                                    // three parts, and an unknown first part matches neither
                                    // branch; both cases do nothing.
                                    if (urls.length == 2) {
                                        String activityName = urls[0];
                                        if (activityName.equals("packagedetail")) {
                                            intent.setClass(context, PackageDetailActivity.class);
                                            bundle.putString("sid", urls[1]);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else if (activityName.equals("coursedetail")) {
                                            intent.setClass(context, VideoDetailActivity.class);
                                            bundle.putString("cid", urls[1]);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }

                                } catch (ClassNotFoundException e) {
                                }
                            }
                            break;
                    }
                }
            }
        });

        //专辑点击事件
        rvIndexSubject.addOnItemTouchListener(new RecyclerItemClickListener(rvIndexSubject) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                // The adapter position indexes into subjects, which loadHostData hands to the
                // adapter, so the index points at the item that was tapped.
                int position = vh.getAdapterPosition();
                HostDataBean.SubjectBean bean = subjects.get(position);
                Intent intent = new Intent(context, CourseCenterActivity.class);
                // CourseCenterActivity takes the subject as an int, so the bean's id must be
                // numeric text; Integer.parseInt throws NumberFormatException otherwise.
                intent.putExtra("subject", Integer.parseInt(bean.getId()));
                startActivity(intent);
            }
        });

        //限免点击事件
        rvSpecialsCourse.addOnItemTouchListener(new RecyclerItemClickListener(rvSpecialsCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Special-offer and best-seller items both open VideoDetailActivity with only the
                // course id under "cid".
                int position = vh.getAdapterPosition();
                Bundle bundle = new Bundle();
                HostDataBean.TemaisBean bean = specials.get(position);
                Intent intent = new Intent(context, VideoDetailActivity.class);
                bundle.putString("cid", bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //热销点击事件
        rvHotCourse.addOnItemTouchListener(new RecyclerItemClickListener(rvHotCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getAdapterPosition();
                Bundle bundle = new Bundle();
                HostDataBean.HotsBean bean = hots.get(position);
                Intent intent = new Intent(context, VideoDetailActivity.class);
                bundle.putString("cid", bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //试听点击事件
        rvTasteCourse.addOnItemTouchListener(new RecyclerItemClickListener(rvTasteCourse) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A trial item opens the full-screen player with its pl_id, id (as shareId), title
                // and image URL, but only after the network check below.
                int position = vh.getAdapterPosition();
                Intent intent = new Intent(context, VideoFullActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pl_id", frees.get(position).getPl_id());
                bundle.putString("shareId", frees.get(position).getId());
                bundle.putString("title", frees.get(position).getTitle());
                bundle.putString("picUrl", frees.get(position).getImg());
                intent.putExtras(bundle);

                // The result of getNetworkType picks the path. With -1 there is no network, so the
                // player is not started and only a toast shows. With 1 the device is on wifi and
                // the player starts at once. Any other value counts as mobile data and depends on
                // the CARD_NET_SWITCH preference.
                int state = NetworkUtils.getNetworkType(context);
                boolean isCardNet = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                switch (state) {
                    case -1://无网络连接
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        return;
                    case 1://wifi
                        startActivity(intent);
                        return;
                    default: //其他连接
                        // When mobile playback is allowed, the video starts and a toast tells the
                        // user that mobile data is being used.
                        if (isCardNet) {
                            startActivity(intent);
                            Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                        } else {
                            // When mobile playback is off, the video is not started; the
                            // single-button dialog only offers a way to SettingActivity.
                            new MyDailogBuilder(context)
                                    .setTitle("提示")
                                    .setMessage("当前无wifi，是否允许用流量播放")
                                    .setSingleButton()
                                    .setPositiveButton("前往设置", new MyDailogBuilder.OnButtonClickListener() {
                                        @Override
                                        public void onClick(AlertDialog dialog) {
                                            Intent intent = new Intent(context, SettingActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                }
            }
        });

        //邀请好友点击事件
        ivToInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, APPShareActivity.class);
                startActivity(intent);
            }
        });

        //跑马灯点击事件
        aasvNotiInfo.setOnItemClickListener(new AdsAutoScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, InfomationBean.LogBean info) {
                // A ticker item opens in WebDisActivity only if it has a URL, and its p_name is
                // passed along as the page title; taps on items without a URL are ignored.
                if (info != null) {
                    if (info.getUrl() != null) {
                        Intent intent = new Intent(context, WebDisActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("jump_url", info.getUrl());
                        bundle.putString("title", info.getP_name());
                        bundle.putString("jump_type", "info_type");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }
            }
        });


    }

    /**
     * Sends two requests, for the home sections and for the ticker notices. Only the home-section
     * callbacks hide the loading indicator and end the pull-to-refresh, so the ticker request
     * never holds up either.
     */
    private void loadHostData() {
        showLoading("正在加载中...");

        apiService.getHostDataInfo(4008)
                .enqueue(new HttpCallback<BaseResponse<HostDataBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<HostDataBean>> call, BaseResponse<HostDataBean> response) {
                        // Returns early if the fragment has been detached, since the code below
                        // touches views and the context.
                        if (!isAdded()) return;//页面已关闭
                        HostDataBean data = response.getData();
                        if (data != null) {
                            //广告栏数据
                            ads = data.getAds();
                            if (ads != null) {
                                //广告为空时添加默认广告 禁止翻页 隐藏指示器
                                if (ads.size() == 0) {
                                    HostDataBean.AdsBean adsBean = new HostDataBean.AdsBean();
                                    //默认图片id矩形 适用于整型判断
                                    adsBean.setResId(R.drawable.img_holder_rect);
                                    ads.add(adsBean);
                                    cbFragmentMyIndex.setCanLoop(false);
                                    cbFragmentMyIndex.setPointViewVisible(false);
                                } else if (ads.size() == 1) {//只有一张广告的时候禁止翻页 隐藏指示器
                                    cbFragmentMyIndex.setCanLoop(false);
                                    cbFragmentMyIndex.setPointViewVisible(false);
                                } else {
                                    cbFragmentMyIndex.setCanLoop(true);
                                    cbFragmentMyIndex.setPointViewVisible(true);
                                }
                                // Pages are set again because the ads field now points to the
                                // response's list instead of the one given to the banner earlier.
                                cbFragmentMyIndex.setPages(bannerHolderCreator, ads);
                            }
                            //专辑数据
                            subjects = data.getSubject();
                            if (subjects != null) {
                                subjectAdapter.updateData(subjects);
                            }

                            //试听数据
                            frees = data.getFrees();
                            if (frees != null) {
                                tasteAdapter.updateData(frees);
                            }
                            //专区数据
                            specials = data.getTemais();
                            if (specials != null) {
                                specialAdapter.updateData(specials);
                            }
                            //热销数据
                            hots = data.getHots();
                            if (hots != null) {
                                hotAdapter.updateData(hots);
                            }
                        }
                        // Runs even when the response carries no data, so the loading indicator
                        // and the refresh header are always cleared after a successful call.
                        hideLoading();
                        crlRefresh.refreshComplete();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (!isAdded()) return;
                        // Clears the refresh header and the loading indicator on failure as well,
                        // then shows the server's message.
                        crlRefresh.refreshComplete();
                        hideLoading();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });


        apiService.getInfoListData(4008)
                .enqueue(new HttpCallback<BaseResponse<InfomationBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<InfomationBean>> call, BaseResponse<InfomationBean> response) {
                        if (!isAdded()) return;
                        // Replaces the ticker's items with the latest log list; errors are
                        // ignored, so the ticker keeps whatever it showed before.
                        logs = response.getData().getLog();
                        aasvNotiInfo.setData(logs);
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }


    @Override
    public void onVisibilityChanged(boolean hidden) {
        if (hidden) {
            loadPersonalData();
            loadHostData();
        }
    }

    /**
     * Fetches the user's profile and caches it under USER_DATA. It may then show the daily task
     * dialog and sets the unread-message dot on the host activity.
     */
    private void loadPersonalData() {
        apiService.getPersonal()
                .enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                        PersonalBean data = response.getData();
                        // The cache is written before the isAdded check, so the stored profile is
                        // updated even when the fragment is no longer attached.
                        SpUtils.putObject(context, "USER_DATA", data);
                        if (!isAdded()) return;//页面已关闭
                        //签到弹窗
                        PersonalBean.TaskBean bean = data.getTask();
                        if (bean != null) {
                            // The task dialog appears only when the count is above 1, and at most
                            // once per day: the day shown is saved and compared on later loads.
                            // For example, count "3" and credits "10" call showTaskDialog(3, 10).
                            if (Integer.parseInt(bean.getCount()) > 1) {
                                //判断一天只显示一次
                                if (DateFormatter.getCurrentDay() != SpUtils.getValue(context, "SHOW_TASKSUC_DIALOG_LASTDAY")) {
                                    DialogHelper helper = new DialogHelper(context);
                                    helper.showTaskDialog(Integer.parseInt(bean.getCount()),
                                            Integer.parseInt(bean.getCredits()));
                                    SpUtils.putValue(context, "SHOW_TASKSUC_DIALOG_LASTDAY", DateFormatter.getCurrentDay());
                                }
                            }
                        }
                        //消息红点
                        if (data.getUnread() != 0) {
                            ((MainActivity) getActivity()).showMessageDot();
                        } else {
                            ((MainActivity) getActivity()).hideMessageDot();
                        }

                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    //上次观看视频
    private void loadLastVideoSee() {
        // Asks the server for the video watched last. If one exists and playback had moved past
        // position 0, it offers to resume it through a long Snackbar.
        apiService.getLastVideoSee()
                .enqueue(new HttpCallback<BaseResponse<LastVideoSeeData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LastVideoSeeData>> call, BaseResponse<LastVideoSeeData> response) {
                        if (!isAdded()) return;
                        final LastVideoSeeData lastVideo = response.getData();
                        if (lastVideo.getHave() != 0) {
                            if (lastVideo.getPosition() != 0) {
                                Snackbar snackBar = Snackbar.make(clSnackbar, "您上次退出时正在观看《" + lastVideo.getVideo_title() + "》，继续观看?",
                                        Snackbar.LENGTH_LONG)
                                        .setAction("继续", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(context, VideoDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                // The chapter and video ids arrive as numbers and
                                                // are passed as strings, the form
                                                // VideoDetailActivity reads from the bundle
                                                // elsewhere in this file.
                                                bundle.putString("cid", String.valueOf(lastVideo.getChapter_id()));
                                                bundle.putString("vid", String.valueOf(lastVideo.getVideo_id()));
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        });
                                // Sets the Snackbar's background color before it is shown.
                                snackBar.getView().setBackgroundResource(R.color.snk_bg);
                                snackBar.show();
                            }
                        } else {
                            LastVideoSeeData.AdBean ad = lastVideo.getAd();
                            if (ad != null && ad.getImg() != null && ad.getLinkurl() != null) {
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }


    @Override
    public void onRefresh() {
        loadHostData();
    }

    /*banner的适配器，主要填充一个imageView*/
    private class BannerHolder implements HolderView<HostDataBean.AdsBean> {
        private RoundImageView imageView;


        @Override
        public View createView(final Context context) {
            // Uses the same 10dp radius for all eight corner entries, so all four corners are
            // rounded equally.
            int radius = DensityUtils.dpToPx(context, 10);
            imageView = new RoundImageView(context, new float[]{radius, radius, radius, radius,
                    radius, radius, radius, radius});
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            return imageView;
        }

        @Override
        public void bindView(final Context context, int position, HostDataBean.AdsBean adsBean) {
            //-1为网络图片，否则为本地资源图片
            if (adsBean.getResId() == -1) {
                // Network ads load from their image URL. The placeholder added in loadHostData
                // carries a drawable id, so it takes the local-resource branch instead.
                imageLoader.load(adsBean.getImg(), imageView);
            } else {
                imageLoader.loadResImage(adsBean.getResId(), imageView);
            }
        }
    }
}
