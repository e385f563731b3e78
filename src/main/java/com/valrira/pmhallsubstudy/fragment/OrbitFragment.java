/*
 * Runs a study-center screen: it sets the status bar color, inflates the layout, shows a greeting
 * built from the stored user object, and fills a horizontal course list and per-subject question
 * counts from two network requests. The same two requests run on first load, on a pull-to-refresh
 * and each time onVisibilityChanged reports the page as visible. Taps open other activities;
 * subject tiles pass a numeric "subject" extra. The customer-service icon copies an id to the
 * clipboard and opens a dialog that is built once and kept in customServiceDialog. initView has to
 * run before a load finishes, because the callbacks use courseAdapter and crlRefresh.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.ExerciseOnceDayActivity;
import com.valrira.pmhallsubstudy.activity.LearningPathActivity;
import com.valrira.pmhallsubstudy.activity.MyCourseActivity;
import com.valrira.pmhallsubstudy.activity.QuestionBankSActivity;
import com.valrira.pmhallsubstudy.adapter.RvTabStudyCenterMyCourseAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseFragment;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.MyChapterBean;
import com.valrira.pmhallsubstudy.bean.MyQuestionSubjectData;
import com.valrira.pmhallsubstudy.bean.PersonalBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.AppInstallUtils;
import com.valrira.pmhallsubstudy.utils.ToastUtil;
import com.valrira.pmhallsubstudy.utils.dialog.MyDailogBuilder;
import com.valrira.pmhallsubstudy.utils.statusbarutil.StatusBarUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import lifecycle.FragmentLifecycle;
import retrofit2.Call;
import prefs.SpUtils;

/**
 * FragmentLifecycle supplies onVisibilityChanged and CanRefreshLayout.OnRefreshListener supplies
 * onRefresh; both lead back to the same two loaders.
 */
public class OrbitFragment extends BaseFragment implements FragmentLifecycle, CanRefreshLayout.OnRefreshListener {
    /**
     * Starts as an empty list handed to the adapter in initView; loadCourses later points this
     * field at the list from the response and passes that list to the adapter through setData.
     */
    private List<MyChapterBean.CourseBean> courses = new ArrayList<>();
    /**
     * Created in initView; the course callback calls setData on it, so it must exist before a
     * course response arrives.
     */
    private RvTabStudyCenterMyCourseAdapter courseAdapter;
    /**
     * Null until the customer-service icon is first tapped; after that the same dialog is shown
     * again instead of being rebuilt.
     */
    private AlertDialog        customServiceDialog;
    @BindView(R.id.study_center_myclass_rv)
    RecyclerView     rvMyCourse;         //我的课程
    @BindView(R.id.study_center_practice_btn)
    Button               btnEveryDayPractice;//每日一练
    @BindView(R.id.study_center_route_rl)
    RelativeLayout       rlStudyRoute;       //学习路线
    @BindView(R.id.study_center_myclass_all_tv)
    TextView             tvMyCourseAll;      //我的课程
    @BindView(R.id.study_center_mypractice_chinese_rl)
    RelativeLayout       rlMyPracticeChinese;//语文
    @BindView(R.id.study_center_mypractice_chinese_tv)
    TextView             tvMyPracticeChinese;
    @BindView(R.id.study_center_mypractice_english_rl)
    RelativeLayout       rlMyPracticeEnglish;//英语
    @BindView(R.id.study_center_mypractice_english_tv)
    TextView             tvMyPracticeEnglish;
    @BindView(R.id.iv_custom_service)
    ImageView            ivCustomService;//客服
    @BindView(R.id.crl_refresh)
    CanRefreshLayout     crlRefresh;//刷新
    @BindView(R.id.can_refresh_header)
    CjktRefreshView      canRefreshHeader;
    @BindView(R.id.study_center_user_name_tv)
    TextView             tvUserNick;//用户名
    @BindView(R.id.study_center_mypractice_middle_math_rl)
    RelativeLayout       rlMyPracticemm;//初中数学
    @BindView(R.id.study_center_mypractice_middle_physic_rl)
    RelativeLayout       rlMyPracticemp;//初中物理
    @BindView(R.id.study_center_mypractice_middle_chemistry_rl)
    RelativeLayout       rlMyPracticemc;//初中化学
    @BindView(R.id.study_center_mypractice_high_math_rl)
    RelativeLayout       rlMyPracticehm;//高中数学
    @BindView(R.id.study_center_mypractice_primary_math_rl)
    RelativeLayout       rlMyPracticepm;//小学数学
    @BindView(R.id.study_center_mypractice_middle_math_tv)
    TextView             tvMyPracticemm;
    @BindView(R.id.study_center_mypractice_middle_physic_tv)
    TextView             tvMyPracticemp;
    @BindView(R.id.study_center_mypractice_middle_chemistry_tv)
    TextView             tvMyPracticemc;
    @BindView(R.id.study_center_mypractice_high_math_tv)
    TextView             tvMyPracticehm;
    @BindView(R.id.study_center_mypractice_primary_math_tv)
    TextView             tvMyPracticepm;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Applied once when the view is created; onHiddenChanged applies it again because a
        // hide/show cycle does not call createView.
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(context, R.color.theme_color));
        return inflater.inflate(R.layout.fragment_study_center, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to shown needs the color; hiding leaves the status bar alone.
        if (!hidden) {
            StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(context, R.color.theme_color));
        }
    }

    @Override
    public void initView(View view) {
        //RecyclerView
        courseAdapter = new RvTabStudyCenterMyCourseAdapter(context, courses);
        //禁止RV嵌套滑动
        rvMyCourse.setNestedScrollingEnabled(false);
        // The third argument is false, so items run left to right starting at position 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                false);
        rvMyCourse.setLayoutManager(layoutManager);
        rvMyCourse.setAdapter(courseAdapter);
        //下拉刷新
        crlRefresh.setOnRefreshListener(this);
        //设置刷新样式
        canRefreshHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));
        //设置用户名字
        PersonalBean userData = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
        // With no stored user the greeting keeps the layout's own text. A nick that is null or the
        // literal text "null" falls back to the uid, e.g. uid 42 gives "Hello 超级学员42".
        if (userData != null) {
            if (userData.getNick() != null && !userData.getNick().equals("null")) {
                tvUserNick.setText("Hello " + userData.getNick());
            } else {
                tvUserNick.setText("Hello " + "超级学员" + userData.getUid());
            }
        }
    }

    /**
     * initData and onRefresh both start the same two requests. Each request shows the loading
     * indicator and stops the refresh animation on its own. Whichever request finishes first hides
     * the shared indicator while the other is still loading.
     */
    @Override
    public void initData() {
        // The two calls do not depend on each other, so their order does not matter and both
        // requests are in flight at the same time.
        loadCourses();
        loadQuestionCounts();
    }

    @Override
    public void onRefresh() {
        loadCourses();
        loadQuestionCounts();
    }

    /**
     * Fills the per-subject question counts. The ids 1, 2, 3, 4, 5, 7 and 9 must match the
     * "subject" extras passed in initListener. Ids with no matching view are ignored. A subject
     * missing from the response keeps whatever text it showed before.
     */
    private void loadQuestionCounts() {
        showLoading("正在加载中....");
        apiService.getQuestionSubejects().enqueue(new HttpCallback<BaseResponse<List<MyQuestionSubjectData>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<MyQuestionSubjectData>>> call, BaseResponse<List<MyQuestionSubjectData>> response) {
                // The response can arrive after the fragment is detached; returning early avoids
                // touching views or context that no longer belong to a live page.
                if (!isAdded()) return;//页面已关闭
                List<MyQuestionSubjectData> data = response.getData();
                for (MyQuestionSubjectData myQuestionSubjectData : data) {
                    // Example: an entry with id 7 and counts 35 sets tvMyPracticehm to "35", the
                    // high-school math tile whose click passes subject 7.
                    switch (myQuestionSubjectData.getId()) {
                        case 1:
                            tvMyPracticeChinese.setText(String.valueOf(myQuestionSubjectData.getCounts()));
                            break;
                        case 2:
                            tvMyPracticemm.setText(String.valueOf(myQuestionSubjectData.getCounts()));
                            break;
                        case 3:
                            tvMyPracticeEnglish.setText(String.valueOf(myQuestionSubjectData.getCounts()));
                            break;
                        case 4:
                            tvMyPracticemp.setText(String.valueOf(myQuestionSubjectData.getCounts()));
                            break;
                        case 5:
                            tvMyPracticemc.setText(String.valueOf(myQuestionSubjectData.getCounts()));
                            break;
                        case 7:
                            tvMyPracticehm.setText(String.valueOf(myQuestionSubjectData.getCounts()));
                            break;
                        case 9:
                            tvMyPracticepm.setText(String.valueOf(myQuestionSubjectData.getCounts()));
                            break;
                        default:
                            break;
                    }

                }
                // Both the success path and the error path must end the loading state and call
                // crlRefresh.refreshComplete(). If either path skipped this, the indicator or the
                // pull-to-refresh header would stay visible.
                hideLoading();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int code, String message) {
                if (!isAdded()) return;
                hideLoading();
                crlRefresh.refreshComplete();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadCourses() {
        showLoading("正在加载中....");
        // The -1, -1 and "android" arguments are passed to the service unchanged; this method does
        // not read them back.
        apiService.getAllMyChapter(-1, -1, "android").enqueue(new HttpCallback<BaseResponse<MyChapterBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyChapterBean>> call, BaseResponse<MyChapterBean> response) {
                if (!isAdded()) return;
                MyChapterBean data = response.getData();
                // Replaces the field with the response list, so after an empty or null course list
                // the field no longer holds the list the adapter was last given.
                courses = data.getCourse();
                // A null or empty list only shows a toast and leaves the adapter as it was, so a
                // refresh that returns no courses keeps the cards from the previous load on
                // screen.
                if (courses != null && courses.size() != 0) {
                    courseAdapter.setData(courses);
                } else {
                    Toast.makeText(context, "您没有购买课程", Toast.LENGTH_SHORT).show();
                }
                // Runs after both branches, so the loading state ends whether or not any courses
                // came back.
                hideLoading();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int code, String message) {
                // Same detach guard as the success path; the error message from the callback is
                // shown as a toast after the loading state ends.
                if (!isAdded()) return;
                hideLoading();
                crlRefresh.refreshComplete();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        // Each listener builds a fresh explicit intent, so repeated taps start a new activity each
        // time.
        btnEveryDayPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExerciseOnceDayActivity.class);
                startActivity(intent);
            }
        });
        rlStudyRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LearningPathActivity.class);
                startActivity(intent);
            }
        });
        tvMyCourseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyCourseActivity.class);
                startActivity(intent);
            }
        });
        rlMyPracticeChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                // The extra value must equal the id handled in loadQuestionCounts for this tile (1
                // here); the other tiles pass 2, 3, 4, 5, 7 and 9 in the same way.
                intent.putExtra("subject", 1);
                startActivity(intent);
            }
        });
        rlMyPracticemm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", 2);
                startActivity(intent);
            }
        });
        rlMyPracticeEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", 3);
                startActivity(intent);
            }
        });
        rlMyPracticemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", 4);
                startActivity(intent);
            }
        });
        rlMyPracticemc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", 5);
                startActivity(intent);

            }
        });
        rlMyPracticehm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", 7);
                startActivity(intent);
            }
        });
        rlMyPracticepm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", 9);
                startActivity(intent);
            }
        });
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built only once and then reused. The WeChat id is copied on every
                // open, so the "copied" text holds each time.
                //复制微信号到粘贴板
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copying happens before the null check, so it runs on the first tap, when the
                // dialog is built, and on every later tap, when it is reused.
                ClipData mClipData = ClipData.newPlainText("Label", "10000000000");
                cm.setPrimaryClip(mClipData);
                // Lazy build: the view, its listeners and the dialog are created on the first tap
                // only.
                if (customServiceDialog == null) {
                    View customServiceView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                    //关闭
                    ImageView ivClose = customServiceView.findViewById(R.id.iv_close);
                    //微信id
                    TextView tvWeChatID = customServiceView.findViewById(R.id.tv_wechat_id);
                    // This label has to show the same number that is copied to the clipboard
                    // above. Change both together.
                    tvWeChatID.setText("微信号：10000000000" + " " + "已复制");
                    //跳转qq
                    LinearLayout llQQ = customServiceView.findViewById(R.id.ll_jump_qq);
                    //跳转微信
                    LinearLayout llWeChat = customServiceView.findViewById(R.id.ll_jump_wechat);
                    // Dismiss keeps the dialog object in the field, which is what lets the else
                    // branch below show it again.
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customServiceDialog.dismiss();
                        }
                    });
                    llWeChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 判断用户是否安装微信客户端
                            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                            boolean isWXAppInstalled = api.isWXAppInstalled();
                            if (isWXAppInstalled) {
                                Intent intent = new Intent();
                                // Targets the WeChat launcher activity by explicit package and
                                // class; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setComponent(cmp);
                                startActivity(intent);
                                // The dialog closes only after a launch; when the app is missing
                                // it stays open and only the toast appears.
                                customServiceDialog.dismiss();
                            } else {
                                ToastUtil.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                            }
                        }
                    });
                    llQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Either the QQ or the TIM package counts as installed; the mqqwpa URI
                            // is then sent as ACTION_VIEW for an installed app that handles that
                            // scheme to open.
                            if (AppInstallUtils.isAppInstalled(context, "com.tencent.mobileqq") || AppInstallUtils.isAppInstalled(context, "com.tencent.tim")) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000")));
                                customServiceDialog.dismiss();
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // The value returned by show() is stored, so the field holds a dialog that is
                    // already showing and that later taps re-show.
                    customServiceDialog = new MyDailogBuilder(context)
                            .setView(customServiceView, true)
                            .setWidthRatio(0.86f)
                            .setCancelable(false)
                            .create()
                            .show();
                } else {
                    // The clipboard was already refreshed above, so the "已复制" label stays true on
                    // reuse.
                    customServiceDialog.show();
                }

            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Every switch to visible reloads both lists and shows the loading indicator again;
        // becoming invisible does nothing.
        if (visible) {
            initData();
        }
    }

}
