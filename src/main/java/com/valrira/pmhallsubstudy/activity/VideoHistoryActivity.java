/*
 * Lists the watch history. initView attaches an adapter over an empty list, and initData's
 * response replaces that list through setData, which redraws the rows. A failed request leaves the
 * empty list showing.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvVideoHistoryAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.VideoHistoryData;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 观看历史: the videos watched on this kind of device, with where the viewing stopped.
 */
public class VideoHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_video_history)
    RecyclerView rvVideoHistory;
    private RvVideoHistoryAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_history;
    }

    @Override
    public void initView() {
        // Passing null keeps BaseRecyclerAdapter's own empty list, so the row count is 0 before
        // the response arrives.
        historyAdapter = new RvVideoHistoryAdapter(context, null);
        rvVideoHistory.setLayoutManager(new LinearLayoutManager(context));
        rvVideoHistory.setAdapter(historyAdapter);
    }

    @Override
    public void initData() {
        apiService.getVideoHistory(4008, 1).enqueue(new HttpCallback<BaseResponse<List<VideoHistoryData>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<VideoHistoryData>>> call, BaseResponse<List<VideoHistoryData>> response) {
                // setData keeps the response's list object itself and redraws every row.
                historyAdapter.setData(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
