package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.TaskAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.TaskListBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 任务中心: the user's tasks with their rewards; a done task's reward is claimed from its row, and
 * a claim hands a result back to the me tab.
 */
public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    private TaskAdapter taskAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void initView() {
        // Starts empty; the tasks arrive through setTasks in initData. The anonymous subclass
        // hooks each claim.
        taskAdapter = new TaskAdapter(context, new ArrayList<TaskListBean>(), rvTask) {
            @Override
            protected void requestTaskAward(int get_ids, int position) {
                // super keeps the adapter's own handling. setResult replaces any earlier result,
                // so only the last claimed id goes back.
                super.requestTaskAward(get_ids, position);
                // The me tab refreshes its credits only for a result with extras.
                setResult(RESULT_OK, new Intent().putExtra("claimed", get_ids));
            }
        };
        rvTask.setLayoutManager(new LinearLayoutManager(context));
        rvTask.setAdapter(taskAdapter);
    }

    @Override
    public void initData() {
        apiService.getTaskListData(0).enqueue(new HttpCallback<BaseResponse<List<TaskListBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<TaskListBean>>> call, BaseResponse<List<TaskListBean>> response) {
                taskAdapter.setTasks(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
