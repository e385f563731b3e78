/*
 * Shows the hot search keywords. initView sets the title and a three-column grid, and initData
 * fetches the keywords and only then attaches an RvHotSearchAdapter built from them. Until that
 * response arrives the grid has no adapter and stays empty; a failed request shows the server's
 * message as a toast.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvHotSearchAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.HotSearchBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.view.TopBar;

import retrofit2.Call;

/**
 * The search screen opened from the home page: lists the hot search keywords.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // getTitle gives the activity's title, which is its manifest label unless it was set in
        // code.
        topbar.setTitle(getTitle());
        rvHotSearch.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    public void initData() {
        // sid 0: the keywords of all subjects; the home page opens this screen with no subject.
        apiService.getHotSearchData(0).enqueue(new HttpCallback<BaseResponse<HotSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HotSearchBean>> call, BaseResponse<HotSearchBean> response) {
                // A fresh adapter is built for each successful response from the keywords list in
                // its data.
                rvHotSearch.setAdapter(new RvHotSearchAdapter(context, response.getData().getKeywords()));
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
