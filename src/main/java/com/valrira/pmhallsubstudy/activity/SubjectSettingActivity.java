/*
 * Lets the user choose which subjects they follow and saves the choice. initView preselects the
 * views whose text matches a name in the space-separated subject extra, and onClick flips the
 * selected state of a tapped view. The complete button turns the selected set into a
 * comma-separated id list and sends it through postUpdateProfile with the field name subjects.
 * Each view's selected flag is the only selection state. The button stays disabled from submission
 * until either callback runs.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class SubjectSettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    @BindView(R.id.tv_math)
    TextView tvMath;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.linearlayout_chose1)
    LinearLayout linearlayoutChose1;
    @BindView(R.id.tv_physics)
    TextView tvPhysics;
    @BindView(R.id.tv_chemistry)
    TextView tvChemistry;
    @BindView(R.id.tv_high_math)
    TextView tvHighMath;
    @BindView(R.id.linearlayout_chose2)
    LinearLayout linearlayoutChose2;
    @BindView(R.id.tv_primary_math_olympiad)
    TextView tvPrimaryMathOlympiad;
    @BindView(R.id.linearlayout_chose3)
    LinearLayout linearlayoutChose3;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * Rebuilt from scratch on every press of the complete button and then read by submitSubjects.
     */
    protected String selectedSubjects;//用户选择的学科


    @Override
    public int getLayoutId() {
        return R.layout.activity_subjectsetting;
    }

    @Override
    public void initView() {
        // A null subject value makes the split on the next line throw; names are split on single
        // spaces.
        String subject=getIntent().getExtras().getString("subject");//拿到原先关注的学科并设置点击状态
        String[] names=subject.split(" ");//截取字符串
        // Each name is compared with the current text of each view and selects at most one view,
        // the first match in else-if order; names that match nothing are ignored. For example, an
        // entry equal to tvPhysics's text selects only tvPhysics.
        for(int i=0;i<names.length;i++) {//如果截取的数相等，按钮设置点击状态
            if(names[i].equals(tvChinese.getText().toString())){
                tvChinese.setSelected(true);
            }else  if(names[i].equals(tvMath.getText().toString())){
                tvMath.setSelected(true);
            }else  if(names[i].equals(tvEnglish.getText().toString())){
                tvEnglish.setSelected(true);
            }else  if(names[i].equals(tvPhysics.getText().toString())){
                tvPhysics.setSelected(true);
            }else  if(names[i].equals(tvChemistry.getText().toString())){
                tvChemistry.setSelected(true);
            }else  if(names[i].equals(tvHighMath.getText().toString())){
                tvHighMath.setSelected(true);
            }else  if(names[i].equals(tvPrimaryMathOlympiad.getText().toString())){
                tvPrimaryMathOlympiad.setSelected(true);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1语文2数学3英语4物理5化学7高中数学9小学数学奥赛
                //先将已选学科赋值为空字符串
                selectedSubjects="";

                // Ids are appended in the fixed order 1,2,3,4,5,7,9 whatever order the user
                // tapped. For example, Chinese plus Physics builds "1,4," and becomes "1,4" after
                // trimming.
                if (tvChinese.isSelected()) {
                    selectedSubjects=selectedSubjects+"1,";
                }
                if(tvMath.isSelected()){
                    selectedSubjects=selectedSubjects+"2,";
                }
                if(tvEnglish.isSelected()){
                    selectedSubjects=selectedSubjects+"3,";
                }
                if(tvPhysics.isSelected()){
                    selectedSubjects=selectedSubjects+"4,";
                }
                if(tvChemistry.isSelected()){
                    selectedSubjects=selectedSubjects+"5,";
                }
                if(tvHighMath.isSelected()){
                    selectedSubjects=selectedSubjects+"7,";
                }
                if(tvPrimaryMathOlympiad.isSelected()){
                    selectedSubjects=selectedSubjects+"9,";
                }
                //去除最尾部的逗号
                if(selectedSubjects.endsWith(",")){
                    // With nothing selected the string stays empty, skips this trim and is still
                    // submitted.
                    selectedSubjects=selectedSubjects.substring(0,selectedSubjects.length()-1);
                }
                //更改按钮状态
                btnComplete.setText("提交中…");
                // Blocks repeat submissions while the request is in flight; both callbacks below
                // re-enable the button and restore its text.
                btnComplete.setClickable(false);
                //提交请求
                submitSubjects();
            }
        });
    }

    /**
     * 提交学科修改到平台
     */
    private void submitSubjects() {
        apiService.postUpdateProfile(selectedSubjects,"subjects").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(SubjectSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                // Only a successful save closes the screen; an error shows the server message and
                // keeps the current selection for another try.
                finish();
            }
            @Override
            public void onError(int errorCode, String message) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(SubjectSettingActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onResume() {
        // Page start and end are paired across onResume and onPause, so analytics times this
        // screen only while it is in the foreground.
        MobclickAgent.onPageStart("关注学科设置页面");
        super.onResume();
    }

    @Override
    public void onPause() {

        MobclickAgent.onPageEnd("关注学科设置页面");
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Each case only flips isSelected on the tapped view; the complete handler reads those
        // flags, so no other state needs updating.
        switch (v.getId()){
            //选中后变色，再点击取消选中
            case R.id.tv_chinese:
                if(tvChinese.isSelected()){
                    tvChinese.setSelected(false);
                }else{
                    tvChinese.setSelected(true);
                }
                break;

            case R.id.tv_math:
                if(tvMath.isSelected()){
                    tvMath.setSelected(false);
                }else{
                    tvMath.setSelected(true);
                }
                break;


            case R.id.tv_english:
                if(tvEnglish.isSelected()){
                    tvEnglish.setSelected(false);
                }else{
                    tvEnglish.setSelected(true);
                }
                break;

            case R.id.tv_physics:
                if(tvPhysics.isSelected()){
                    tvPhysics.setSelected(false);
                }else{
                    tvPhysics.setSelected(true);
                }
                break;

            case R.id.tv_chemistry:
                if(tvChemistry.isSelected()){
                    tvChemistry.setSelected(false);
                }else{
                    tvChemistry.setSelected(true);
                }
                break;

            case R.id.tv_high_math:
                if(tvHighMath.isSelected()){
                    tvHighMath.setSelected(false);
                }else{
                    tvHighMath.setSelected(true);
                }
                break;
            case R.id.tv_primary_math_olympiad:
                if(tvPrimaryMathOlympiad.isSelected()){
                    tvPrimaryMathOlympiad.setSelected(false);
                }else{
                    tvPrimaryMathOlympiad.setSelected(true);
                }
                break;
        }
    }
}
