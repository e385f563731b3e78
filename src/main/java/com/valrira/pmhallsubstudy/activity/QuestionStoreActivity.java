/*
 * Shows the question subjects in a grid and opens the question bank screen for the subject that is
 * tapped. initData fetches the subjects and appends them to the same list that initView handed to
 * the grid's adapter, then asks the grid to redraw, so the adapter must exist before the response
 * arrives. A tap on a cell looks up that cell's subject id in the list. The top bar's right button
 * opens the same screen with -1 in place of an id.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.GridViewQuesNumAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.MyQuestionSubjectData;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class QuestionStoreActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.gv_course_type)
    GridView gvCourseType;
    /**
     * Starts empty and is filled only by the subject request, so until that succeeds the grid has
     * no cells to tap.
     */
    List<MyQuestionSubjectData> subjects = new ArrayList<>();
    GridViewQuesNumAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question_store;
    }

    @Override
    public void initView() {
        adapter = new GridViewQuesNumAdapter(context, subjects);
        gvCourseType.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Both callbacks hide this indicator, so it comes down on success and on error alike.
        showLoading("正在加载中...");
        apiService.getQuestionSubejects().enqueue(new HttpCallback<BaseResponse<List<MyQuestionSubjectData>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<MyQuestionSubjectData>>> call, BaseResponse<List<MyQuestionSubjectData>> response) {
                subjects.addAll(response.getData());
                // Without this call the grid would not pick up the items just appended to the
                // list.
                adapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        //右列表按钮
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                // Sends -1 rather than the id of a listed subject, so the next screen gets a value
                // that no grid cell passes.
                intent.putExtra("subject", -1);
                startActivity(intent);
            }
        });
        gvCourseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the same list the adapter draws from, so it matches the
                // tapped cell.
                int subjectId = subjects.get(position).getId();
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", subjectId);
                startActivity(intent);
            }
        });

    }
}
