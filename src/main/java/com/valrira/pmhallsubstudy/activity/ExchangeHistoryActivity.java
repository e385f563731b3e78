/*
 * Lists the user's gift orders. initView attaches an adapter with no data, and initData fills it
 * from one unfiltered request. A tap reads the tapped order's id from the adapter's own list and
 * opens ExchangeDetailActivity with it as the "id" extra. A failed request shows the base class's
 * error view instead.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvGiftHistoryAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.GiftHistoryBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import recycler.RecyclerItemClickListener;

import java.util.List;

import retrofit2.Call;

/**
 * 兑换记录: the user's gift orders; tapping one opens its detail and express timeline.
 */
public class ExchangeHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_exchange_history)
    RecyclerView rvExchangeHistory;
    private RvGiftHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_history;
    }

    @Override
    public void initView() {
        // Starts without data; the list stays empty until setData runs in the success callback.
        adapter = new RvGiftHistoryAdapter(context, null);
        rvExchangeHistory.setLayoutManager(new LinearLayoutManager(context));
        rvExchangeHistory.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Empty filters: every time and every state.
        apiService.getGiftHistoryData("", "", "").enqueue(new HttpCallback<BaseResponse<List<GiftHistoryBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<GiftHistoryBean>>> call, BaseResponse<List<GiftHistoryBean>> response) {
                adapter.setData(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                showError();
            }
        });
    }

    @Override
    public void initListener() {
        rvExchangeHistory.addOnItemTouchListener(new RecyclerItemClickListener(rvExchangeHistory) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                Intent intent = new Intent(context, ExchangeDetailActivity.class);
                // The adapter position indexes the adapter's own list, so the id comes from the
                // same data the tapped row displays.
                intent.putExtra("id", adapter.getDataList().get(viewHolder.getAdapterPosition()).getId());
                startActivity(intent);
            }
        });
    }
}
