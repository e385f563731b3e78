/*
 * Lists the user's orders from getOrder(page, type) inside a CanRefreshLayout. Pull-to-refresh
 * sets page to 1 and replaces the rows; load-more raises page by one and appends that page's rows.
 * Both go through loadOrders, whose callback ends both refresh indicators on success and on
 * failure. A 5021 result from a screen started from here triggers the same reload as a refresh.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvOrderAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.OrderBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 我的订单: the user's orders of the kind passed as the String extra "type", page by page. A paid
 * order's 申请退款 opens RequestRefundActivity; its result 5021 reloads the list.
 */
public class OrderActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.can_content_view)
    RecyclerView rvOrder;

    private RvOrderAdapter adapter;
    /**
     * Parsed from the String extra "type"; a missing or non-numeric extra makes parseInt throw, so
     * the caller must pass a decimal number as a string.
     */
    private int type;
    /** Back to 1 on refresh; load-more asks for the page after the last one. */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        // Starts with no data; the first loadOrders fills it through setData.
        adapter = new RvOrderAdapter(context, null);
        rvOrder.setLayoutManager(new LinearLayoutManager(context));
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void initData() {
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        loadOrders(false);
    }

    @Override
    public void onLoadMore() {
        // For example, with pages 1 and 2 shown, page becomes 3 before the request goes out.
        page++;
        loadOrders(true);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1;
        loadOrders(false);
    }

    /**
     * @param isLoadMore true: the page is added below the rows; false: it replaces them
     */
    private void loadOrders(final boolean isLoadMore) {
        apiService.getOrder(page, type).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                List<OrderBean> list = response.getData();
                // A refresh always replaces the rows, even with an empty page. A load-more that
                // returns nothing only shows 已无更多 and leaves the rows as they were.
                if (!isLoadMore) {
                    adapter.setData(list);
                } else if (list.isEmpty()) {
                    Toast.makeText(context, "已无更多", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.appendData(list);
                }
                // The same callback serves both gestures, so both indicators are ended, whichever
                // one is active.
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RequestRefundActivity answers 5021 once the refund was asked for.
        if (resultCode == 5021) {
            // Reset as in onRefresh, so later load-more calls continue from page 2.
            page = 1;
            loadOrders(false);
        }
    }
}
