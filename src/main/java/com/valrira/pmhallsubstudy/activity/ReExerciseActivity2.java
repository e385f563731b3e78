/*
 * Runs a practice quiz inside a WebView: a bundled HTML page draws each question, while Java
 * decides which question comes next and whether an answer is right. Once the page finishes
 * loading, the questions for the intent's vid are fetched and the first one is pushed to the page.
 * Calls from the page arrive on the JsBridge, which turns them into messages for messageHandler.
 * The handler then confirms, skips, advances or exits on the main thread. Java reaches the page
 * the other way, by posting javascript: URLs that call the page's setContent and showResult
 * functions.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.OnlineExcerciseData;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.JsStringEscaper;
import com.valrira.pmhallsubstudy.view.IconTextView;
import com.valrira.pmhallsubstudy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ReExerciseActivity2 extends BaseActivity {

    @BindView(R.id.layout_buleBg)
    RelativeLayout layoutBuleBg;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.layoutAll)
    RelativeLayout layoutAll;
    @BindView(R.id.tv_maxnum)
    TextView tvMaxnum;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.iconGrade)
    IconTextView iconGrade;
    @BindView(R.id.image_logo)
    TextView imageLogo;
    @BindView(R.id.Layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.Layout_progressbg)
    FrameLayout layoutLoading;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_answer_result)
    RelativeLayout layoutAnswerResult;
    @BindView(R.id.image_answer_result)
    ImageView imageAnswerResult;
    @BindView(R.id.tv_answer_result)
    TextView tvAnswerResult;
    @BindView(R.id.webview_content)
    WebView webviewContent;

    /**
     * Serves both directions: the page calls its click methods, and this class calls its
     * setContent and showResult to drive the page.
     */
    private JsBridge jsBridge;
    private String vid;
    private List<OnlineExcerciseData.QuestionsBean> questions;
    /**
     * Set once from the fetched list and shown as the total after the slash.
     */
    private int questionCount;
    private String pendingAnswer = "";
    /**
     * Index of the question on screen. It starts at 0 and only moves forward, one step per skip or
     * next.
     */
    private int currentIndex = 0;
    /**
     * These codes label messages from the bridge. They must stay final and be initialized with
     * constants, because the handler's switch uses them as case labels.
     */
    private final int codeNone = 0;
    private final int codeFirst = 1;
    private final int codePaintComplete = 2;
    private final int codeConfirm = 3;
    private final int codeSkip = 4;
    private final int codeNext = 5;
    private final int codeExit = 6;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reexercise2;
    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public void initData() {
        vid = getIntent().getExtras().getString("vid");
        // loadQuestions appends to this list, so it must exist before the page finishes loading.
        questions = new ArrayList<>();
    }

    @Override
    public void initListener() {
    }


    /**
     * 初始化WebView
     */
    private void initWebView() {
        jsBridge = new JsBridge(this);
        webviewContent.setWebViewClient(new WebViewClient() {
            // 页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                loadQuestions();
            }
        });
        webviewContent.getSettings().setJavaScriptEnabled(true);  // 设置WebView属性，运行执行js脚本
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the bridge as the global object named android.
        webviewContent.addJavascriptInterface(jsBridge, "android");  // 挂载js方法
        // TEXT_AUTOSIZING exists only from API 19 (KitKat) onward, so older devices fall back to
        // NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        webviewContent.loadUrl("file:///android_asset/questionWeb/reExercise.html"); // 要加载的本地HTML文件，记得要放在assets目录里
    }

    /**
     * 加载问题
     */
    private void loadQuestions() {
        apiService.getQuestion(vid).enqueue(new HttpCallback<BaseResponse<OnlineExcerciseData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OnlineExcerciseData>> call, BaseResponse<OnlineExcerciseData> response) {
                OnlineExcerciseData data = response.getData();
                questions.addAll(data.getQuestions());
                questionCount = questions.size();
                // A video without questions leaves as the last question does.
                if (questionCount == 0) {
                    Toast.makeText(context, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                tvTitlename.setText("当前练习：" + data.getTitle());
                tvMaxnum.setText("/" + questionCount);
                // Progress is 1-based: index 0 shows as 1, so with 5 questions the header reads 1
                // next to /5.
                tvProgress.setText("" + (currentIndex + 1));
                tvGrade.setText(questions.get(0).getHard());
                // Only the first question is sent here; the skip and next handlers push the later
                // ones.
                jsBridge.setContent(questions.get(0).getQuestion(), questions.get(0).getOptions().getA(),
                        questions.get(0).getOptions().getB(), questions.get(0).getOptions().getC(), questions.get(0).getOptions().getD(), questions.get(0).getDescription());
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 点击跳过按钮后执行的动作
     */
    private void showNextOnSkip() {
        // Advances only while another question remains. With 5 questions at index 3, 5 > 4 holds
        // and the index moves to 4. At index 4, 5 > 5 fails, so the activity shows a toast and
        // finishes.
        if (questions.size() > currentIndex + 1) {
            ++currentIndex;
            tvGrade.setText(questions.get(currentIndex).getHard());
            tvProgress.setText((currentIndex + 1) + "");
            jsBridge.setContent(questions.get(currentIndex).getQuestion(), questions.get(currentIndex).getOptions().getA(),
                    questions.get(currentIndex).getOptions().getB(), questions.get(currentIndex).getOptions().getC(), questions.get(currentIndex).getOptions().getD(), questions.get(currentIndex).getDescription());
        } else {
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 点击下一题按钮后执行的动作
     */
    private void showNextOnNext() {
        // Same stepping as showNextOnSkip, but it also hides the answer-result overlay that
        // checkAnswer may have left visible.
        if (questions.size() > currentIndex + 1) {
            ++currentIndex;
            tvGrade.setText(questions.get(currentIndex).getHard());
            tvProgress.setText((currentIndex + 1) + "");
            jsBridge.setContent(questions.get(currentIndex).getQuestion(), questions.get(currentIndex).getOptions().getA(),
                    questions.get(currentIndex).getOptions().getB(), questions.get(currentIndex).getOptions().getC(), questions.get(currentIndex).getOptions().getD(), questions.get(currentIndex).getDescription());
        } else {
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
            finish();
        }
        layoutAnswerResult.setVisibility(View.GONE);
    }

    /**
     * 检查答案
     */
    private void checkAnswer(String answerStr) {
        // Holds whenever currentIndex points into the list. Before any question has loaded the
        // list is empty, so nothing is checked.
        if (questions.size() >= currentIndex + 1) {
            int progress = currentIndex + 1;
            tvProgress.setText(progress + "");
            // The page is told the correct answer whether or not the choice was right.
            jsBridge.showResult(questions.get(currentIndex).getAnswer());
            layoutAnswerResult.setVisibility(View.VISIBLE);
            // The comparison ignores case, so an answer of a matches a stored A.
            if (questions.get(currentIndex).getAnswer().equalsIgnoreCase(answerStr)) {
                imageAnswerResult.setImageBitmap(imageLoader.decodeResource(this, R.drawable.answer_result_happy));
                tvAnswerResult.setText("恭喜你~回答正确");
            } else {
                imageAnswerResult.setImageBitmap(imageLoader.decodeResource(this, R.drawable.answer_result_cry));
                tvAnswerResult.setText("啊哦~回答错了哟");
            }
            // The overlay hides itself after 2000 ms even if the user does not press next.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layoutAnswerResult.setVisibility(View.GONE);
                }
            }, 2000);
            // Closes the loading indicator that the confirm branch of messageHandler opened before
            // calling this method.
            hideLoading();
        }
    }

    /**
     * 自带方法,java层和js方法关联起来
     */
    private class JsBridge {
        Context context;

        JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void confirmClick(String answerStr) {
            // The WebView calls JavascriptInterface methods on a background thread. Each click is
            // therefore handed to messageHandler instead of touching views here.
            Message message = new Message();
            message.what = codeConfirm;
            Bundle data = new Bundle();
            data.putString("answerStr", answerStr);
            message.setData(data);
            messageHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void nextClick() {
            Message message = new Message();
            message.what = codeNext;
            messageHandler.sendMessage(message);

        }

        @JavascriptInterface
        public void skipClick() {
            Message message = new Message();
            message.what = codeSkip;
            messageHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void showResult(final String answer) {
            // loadUrl must run on the WebView's thread. Posting to the view lets this method be
            // called from any thread, including from the page itself through the annotation.
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl("javascript: showResult('" + JsStringEscaper.escape(answer, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void setContent(final String question, final String optiona, final String optionb,
                               final String optionc, final String optiond, final String description) {
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    // Each of the six values goes through JsStringEscaper.escape before it is
                    // placed between the single quotes of the setContent call. The order is
                    // question, options A to D, then description.
                    webviewContent.loadUrl("javascript: setContent('"
                            + JsStringEscaper.escape(question, true) + "','"
                            + JsStringEscaper.escape(optiona, true) + "','"
                            + JsStringEscaper.escape(optionb, true) + "','"
                            + JsStringEscaper.escape(optionc, true) + "','"
                            + JsStringEscaper.escape(optiond, true) + "','"
                            + JsStringEscaper.escape(description, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void paintComplete() {
            Message message = new Message();
            message.what = codePaintComplete;
            messageHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void exerciseEnd() {
            Message message = new Message();
            message.what = codeExit;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * 继续消息处理
     */
    private Handler messageHandler = new Handler() {
        // Built with the activity on the main thread, so every bridge message is handled there.
        // Messages are handled one at a time, in the order the page sent them.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case codePaintComplete:
                    // Returns the scroll view to the top once the page reports it has drawn new
                    // content.
                    scrollView.scrollTo(0, 0);
                    break;
                case codeConfirm:
                    // Shown here and hidden at the end of checkAnswer.
                    showLoading("正在提交");
                    String answer = msg.getData().getString("answerStr");
                    checkAnswer(answer);
                    break;
                case codeSkip:
                    showNextOnSkip();
                    break;
                case codeNext:
                    showNextOnNext();
                    break;
                case codeExit:
                    onBackPressed();
                    break;
                // codeNone and codeFirst are accepted but do nothing.
                case codeNone:
                    break;
                case codeFirst:
                    break;
            }
        }
    };


}
