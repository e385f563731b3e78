/*
 * Shows a paged list of cash rewards with pull-to-refresh and load-more, plus a customer-service
 * dialog. initView makes this activity the listener for both gestures and gives the adapter an
 * empty list. initData then asks for page 1 as a refresh. Each refresh sets page back to 1 and
 * each load-more moves it forward. Both go through loadCashBackList, whose callback replaces or
 * appends rows, toggles the blank and no-more views, and ends the spinner of whichever gesture
 * started it. The service dialog is built on the first tap and reused afterwards.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvCashBackListAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.CashBackListBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.AppInstallUtils;
import com.valrira.pmhallsubstudy.utils.DensityUtils;
import com.valrira.pmhallsubstudy.utils.DividerItemDecoration;
import com.valrira.pmhallsubstudy.utils.ToastUtil;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 现金奖励列表
 */

public class CashBackListActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    /**
     * Shown only after a load-more returns no rows. A load-more that brings rows, any refresh and
     * any error hide it again. INVISIBLE rather than GONE keeps its space in the layout.
     */
    @BindView(R.id.tv_no_more)
    TextView tvNoMore;
    @BindView(R.id.can_refresh_header)
    CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    RecyclerView rvCashBackList;
    @BindView(R.id.can_refresh_footer)
    RotateRefreshView canRefreshFooter;
    /**
     * Hosts the list. It is set to GONE when the first page is empty or fails, so no pull gesture
     * is available while the blank image and text show.
     */
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.iv_blank)
    ImageView ivBlank;// 当没有数据的时候的默认图显示
    /**
     * Toggled together with ivBlank, and always the opposite way to crlRefresh.
     */
    @BindView(R.id.tv_blank)
    TextView tvBlank;

    /**
     * Receives each page: refreshData for a refresh reply, appendData for a load-more reply.
     */
    private RvCashBackListAdapter adapter;
    /**
     * Only handed to the adapter at creation. Later pages reach the adapter through its own
     * methods, not through this list.
     */
    private List<CashBackListBean.ListBean> items;
    /**
     * Starts at 1 and is reset to 1 on pull-to-refresh. Load-more increments it before the
     * request, so each request asks for the page after the last one loaded.
     */
    private int page = 1;// 页码
    /**
     * Null until the service icon is first tapped. After that the same dialog is shown again on
     * each tap.
     */
    private AlertDialog serviceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_back_list;
    }

    @Override
    public void initView() {
        // With this activity as the listener, onRefresh and onLoadMore drive every request after
        // the first one.
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);

        items = new ArrayList<>();
        adapter = new RvCashBackListAdapter(context, items);
        rvCashBackList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Draws a 1dp divider between rows, converted to pixels for the screen's density.
        rvCashBackList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, DensityUtils.dpToPx(context, 1.0F), Color.parseColor("#F2F2F2")));
        rvCashBackList.setAdapter(adapter);
    }

    /**
     * Runs with page still 1. Passing false sends the first load down the refresh path, so an
     * empty or failed result hides the list and shows the blank state.
     */
    @Override
    public void initData() {
        // 进入界面加载数据
        loadCashBackList(false);
    }

    @Override
    public void initListener() {
        // The back icon only closes this screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 在线客服
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });


    }

    /**
     * The first call inflates the dialog, copies the service account id to the clipboard and wires
     * the close and two jump buttons. Later calls only show the same dialog again, so the
     * clipboard is written once per activity instance.
     */
    private void showServiceDialog() {
        if (serviceDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            TextView tvWechatIdInfo = view.findViewById(R.id.tv_wechat_id);
            // The label says the id was copied; that holds because the clipboard write below runs
            // in the same branch.
            tvWechatIdInfo.setText("微信号：service_example 已复制");
            LinearLayout llToQQ = view.findViewById(R.id.ll_jump_qq);
            LinearLayout llToWechat = view.findViewById(R.id.ll_jump_wechat);

            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", "service_example"));

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Apart from a successful jump, this is the only dismiss call in this code;
                    // the builder is given setCancelable(false).
                    serviceDialog.dismiss();
                }
            });
            // 跳转微信
            llToWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The SDK handle is used only for the install check. The app itself is started
                    // by the explicit launcher intent below, not through the SDK.
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                    boolean isInstalled = api.isWXAppInstalled();
                    if (isInstalled) {
                        Intent intent = new Intent();
                        // Targets the app's launcher activity directly, the way a home-screen tap
                        // would open it.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // FLAG_ACTIVITY_NEW_TASK opens the other app in its own task instead of on
                        // top of this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//关键的一步，设置启动模式
                        intent.setComponent(cmp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    } else {
                        ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    }
                }
            });
            // 跳转QQ
            llToQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either of the two package names counts as installed, and the chat link is
                    // then opened with ACTION_VIEW. If neither is found, a toast shows and the
                    // dialog stays open.
                    if (AppInstallUtils.isAppInstalled(context, "com.tencent.mobileqq") || AppInstallUtils.isAppInstalled(context, "com.tencent.tim")) {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=123456";
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        serviceDialog.dismiss();
                    } else {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Assigned last, but the listeners above read serviceDialog only when clicked, which
            // can happen only after this assignment.
            serviceDialog = new MyDailogBuilder(context).setView(view, true)
                    .setWidthRatio(0.86f).setCancelable(false).create().show();
        } else {
            serviceDialog.show();
        }
    }

    /**
     * 监听加载更多刷新数据
     */
    @Override
    public void onLoadMore() {
        // Moved forward before the request. onError steps it back on failure; after an empty page
        // it stays moved forward.
        page++;
        loadCashBackList(true);
    }

    /**
     * 监听下拉刷新
     */
    @Override
    public void onRefresh() {
        // Going back to 1 drops any load-more progress, and the reply replaces the rows instead of
        // appending to them.
        page = 1;
        loadCashBackList(false);
    }

    /**
     * 加载数据
     *
     * @param isLoadMore true:加载更多 false:下拉刷新
     */
    private void loadCashBackList(final boolean isLoadMore) {
        // isLoadMore is captured when the request starts and decides how the reply is handled.
        // page is read now, by value, so later changes to it do not affect this request.
        apiService.getCashBackListInfo(page).enqueue(new HttpCallback<BaseResponse<CashBackListBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CashBackListBean>> call, BaseResponse<CashBackListBean> response) {
                CashBackListBean data = response.getData();
                List<CashBackListBean.ListBean> list = data.getList();
                if (isLoadMore) {
                    // A null list and an empty list are treated the same. On load-more this marks
                    // the end: rows stay as they are and the no-more text shows. Example: after
                    // pages 1 and 2 are shown, a load-more asking for page 3 that comes back empty
                    // lands here.
                    if (list == null || list.size() == 0) {
                        tvNoMore.setVisibility(View.VISIBLE);
                    } else {
                        adapter.appendData(data.getList());
                        tvNoMore.setVisibility(View.INVISIBLE);
                    }
                    crlRefresh.loadMoreComplete(); // 告诉刷新结束（否则一直在转圈）
                } else { // 下拉刷新
                    // A refresh starts the list over, so the no-more text from an earlier
                    // end-of-list is cleared.
                    tvNoMore.setVisibility(View.INVISIBLE);
                    // An empty first page swaps the whole list area for the blank image and text.
                    if (list == null || list.size() == 0) { // 没有数据
                        crlRefresh.setVisibility(View.GONE);
                        ivBlank.setVisibility(View.VISIBLE);
                        tvBlank.setVisibility(View.VISIBLE);
                    } else {// 有数据
                        crlRefresh.setVisibility(View.VISIBLE);
                        ivBlank.setVisibility(View.GONE);
                        tvBlank.setVisibility(View.GONE);
                        adapter.refreshData(data.getList());
                    }
                    crlRefresh.refreshComplete(); // 告诉刷新结束（否则一直在转圈）
                    // On success only the refresh branch calls hideLoadView; load-more replies
                    // leave it alone.
                    hideLoadView();
                }
            }

            @Override
            public void onError(int code, String message) {
                // 没有数据
                tvNoMore.setVisibility(View.INVISIBLE);
                // A failed next page keeps the rows shown and is asked for again on the next
                // load-more; a failed first page shows the blank state.
                if (isLoadMore) {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                } else {
                    crlRefresh.setVisibility(View.GONE);
                    ivBlank.setVisibility(View.VISIBLE);
                    tvBlank.setVisibility(View.VISIBLE);
                }
                crlRefresh.loadMoreComplete(); // 告诉刷新结束（否则一直在转圈）
                // Both completion calls run whichever gesture started the failed request.
                crlRefresh.refreshComplete();
                hideLoadView();
            }
        });
    }
}
