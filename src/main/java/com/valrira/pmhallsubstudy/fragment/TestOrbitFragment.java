/*
 * initData starts two independent requests with the same arguments, 4008 and "week". One sets
 * tvTimes to the attempt count, and the other sets tvDistribution to one "name：count" line per
 * item. The two answers are not ordered, so either view may update first. A failure in one shows a
 * Toast and leaves the other view's text alone.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.ModuleDoQuestionBean;
import com.valrira.pmhallsubstudy.bean.ModuleQuestionInfoBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import retrofit2.Call;

/**
 * The learning route's question tab: how many questions were done and how they spread over the
 * subjects.
 */
public class TestOrbitFragment extends BaseFragment {
    private TextView tvTimes;
    /**
     * Filled from the list answer; it shares fragment_orbit_tab's ids with the video tab.
     */
    private TextView tvDistribution;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orbit_tab, container, false);
    }

    @Override
    public void initView(View view) {
        tvTimes = view.findViewById(R.id.tv_times);
        tvDistribution = view.findViewById(R.id.tv_distribution);
    }

    @Override
    public void initData() {
        // HttpCallback reaches onSuccess only for a successful HTTP reply with a body and, for a
        // BaseResponse, code 0.
        apiService.getModuleDoQuestionData(4008, "week").enqueue(new HttpCallback<BaseResponse<ModuleDoQuestionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ModuleDoQuestionBean>> call, BaseResponse<ModuleDoQuestionBean> response) {
                // The label and the count are joined as text; getTimes supplies the number.
                tvTimes.setText("做题次数：" + response.getData().getTimes());
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        apiService.getModuleQuestionInfoData(4008, "week").enqueue(new HttpCallback<BaseResponse<ModuleQuestionInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ModuleQuestionInfoBean>> call, BaseResponse<ModuleQuestionInfoBean> response) {
                // Each item becomes one line with a full-width colon. Items A with 3 and B with 5
                // give "A：3\nB：5\n", and trim then drops the final newline.
                StringBuilder lines = new StringBuilder();
                for (ModuleQuestionInfoBean.ItemBean item : response.getData().getList()) {
                    lines.append(item.getName()).append("：").append(item.getCount()).append("\n");
                }
                // trim also strips leading whitespace from the first name, and an empty list
                // yields an empty text.
                tvDistribution.setText(lines.toString().trim());
            }

            @Override
            public void onError(int code, String message) {
                // Only this view's request failed; tvTimes keeps its own result.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * LearningPathFragment passes a pending refresh on here. The tab loads its data each time its
     * view is made, so there is nothing to keep.
     */
    public void setRefreshPending(boolean isPending) {
    }
}
