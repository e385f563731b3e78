/*
 * Fetches the medal groups once and builds one section per group, in the order the answer lists
 * them. Each section shows the group's name and a four-column grid of that group's medals. The
 * grid's RecyclerView gets an RvMedalAdapter made from the group's medals and its type. Sections
 * are appended to llMedal. A failed request adds nothing, so the container stays as the layout
 * left it.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.RvMedalAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.MedalData;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import retrofit2.Call;

/**
 * 我的勋章: every medal by kind, in a grid; the ones the user owns in colour.
 */
public class MedalActivity extends BaseActivity {

    /**
     * The container that gets one inflated item_medal_group per group; the sections stack in the
     * order they are added.
     */
    @BindView(R.id.ll_medal)
    LinearLayout llMedal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal;
    }

    @Override
    public void initData() {
        apiService.getMedal().enqueue(new HttpCallback<BaseResponse<MedalData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MedalData>> call, BaseResponse<MedalData> response) {
                for (MedalData.MedalBean medalBean : response.getData().getList()) {
                    // llMedal is passed as parent so the section gets its layout params, but with
                    // attachToRoot false, so the call returns the section itself and addView below
                    // attaches it once.
                    View group = getLayoutInflater().inflate(R.layout.item_medal_group, llMedal, false);
                    ((TextView) group.findViewById(R.id.tv_medal_type)).setText(medalBean.getName());
                    RecyclerView rvMedal = group.findViewById(R.id.rv_medal);
                    // Four columns per row, so for example a group of 10 medals takes three rows:
                    // 4, 4 and 2.
                    rvMedal.setLayoutManager(new GridLayoutManager(context, 4));
                    rvMedal.setAdapter(new RvMedalAdapter(context, medalBean.getMedals(), medalBean.getType()));
                    llMedal.addView(group);
                }
            }

            // On failure no section is built.
            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
