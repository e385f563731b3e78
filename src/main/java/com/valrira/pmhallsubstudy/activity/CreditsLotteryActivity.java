/*
 * Runs a credits lottery wheel. initData fetches the user's credits, remaining draws, the wheel
 * image and a scrolling list of entries. Each tap on start asks the server for a draw result, then
 * spins the wheel image to the slot that result names. A spinning flag is set before the draw
 * request and cleared on error or when the spin ends, so taps do not overlap. Server callbacks
 * check ivWheel, which onDestroy nulls, so replies that arrive after the screen closes are
 * dropped.
 */
package com.valrira.pmhallsubstudy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.DoLotteryBean;
import com.valrira.pmhallsubstudy.bean.LotteryBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.RandomUtils;
import com.valrira.pmhallsubstudy.view.LotteryAutoScrollView;

import retrofit2.Call;

/**
 * 积分抽奖
 */

public class CreditsLotteryActivity extends BaseActivity {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_my_credits)
    TextView tvMyCredits;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.btn_start)
    ImageView btnStart;
    @BindView(R.id.iv_wheel)
    ImageView ivWheel;
    @BindView(R.id.rl_wheel)
    RelativeLayout rlWheel;
    @BindView(R.id.tv_have_credits_num)
    TextView tvHaveCreditsNum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.lasv)
    LotteryAutoScrollView lasv;

    private boolean spinning = false;
    private int remainingTimes;//剩余抽奖次数
    /**
     * Set from the first initData reply. After that it is updated locally from each draw reply,
     * not fetched again.
     */
    private LotteryBean.MyInfoBean myInfo;
    /**
     * The wheel's spin, cancelled when the screen is destroyed.
     */
    private ObjectAnimator wheelAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_credits_lottery;
    }

    @Override
    public void initView() {
        imageLoader.loadResImage(R.drawable.bg_credits_lottery, ivBg);
    }

    @Override
    public void initData() {

        Call<BaseResponse<LotteryBean>> call = apiService.getCreditsLottery();
        call.enqueue(new HttpCallback<BaseResponse<LotteryBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LotteryBean>> call, BaseResponse<LotteryBean> response) {
                if (ivWheel == null) return;  // the screen was closed meanwhile
                LotteryBean data = response.getData();
                myInfo = data.getMy_info();
                remainingTimes = myInfo.getTimes();
                imageLoader.load(data.getLottery_image(), ivWheel);
                refreshCreditsText();
                lasv.setData(data.getLotlist());
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(CreditsLotteryActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void initListener() {
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLottery();
            }
        });
    }

    /**
     * Draws only with at least one draw left, at least 200 credits and no spin running. If a check
     * fails, the no-draws message takes priority over the low-credits one, and a tap during a spin
     * does nothing. Example: remainingTimes 0 with 150 credits shows only the no-draws toast.
     */
    public void startLottery() {

        if (remainingTimes > 0 && myInfo.getCredits() >= 200 && !spinning) {
            // Set before the request, so a second tap while waiting for the server is ignored.
            spinning = true;
            Call<BaseResponse<DoLotteryBean>> call = apiService.getDoLottery();
            call.enqueue(new HttpCallback<BaseResponse<DoLotteryBean>>() {
                @Override
                public void onSuccess(Call<BaseResponse<DoLotteryBean>> call, BaseResponse<DoLotteryBean> response) {
                    if (ivWheel == null) return;  // the screen was closed meanwhile
                    final DoLotteryBean result = response.getData();
                    // The server's counts replace the local ones; they reach the screen when the
                    // spin starts.
                    remainingTimes = result.getTimes();
                    // For type 1, the reported amount is left out of the shown credits until the
                    // wheel stops, when onAnimationEnd sets the full value. Example: credits 500
                    // with amount 100 shows 400 during the spin and 500 after it.
                    if (result.getType() != 1) {
                        myInfo.setCredits(result.getCredits());
                    } else {
                        myInfo.setCredits(result.getCredits() - result.getAmount());
                    }
                    spinWheel(result);
                }

                @Override
                public void onError(int code, String message) {
                    // Clearing the flag lets the user tap again after a failed draw.
                    spinning = false;
                    Toast.makeText(CreditsLotteryActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
        } else if (remainingTimes <= 0) {
            Toast.makeText(this, "抽奖次数没有了，请明天再来吧", Toast.LENGTH_SHORT).show();
        } else if (myInfo.getCredits() < 200) {
            Toast.makeText(this, "积分不足，请赚点积分再来吧", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds both lines from myInfo and remainingTimes, so callers update those fields first.
     */
    private void refreshCreditsText() {
        CharSequence creditsText = RandomUtils.styleText("我的积分：" + myInfo.getCredits(), 0xFFFED62D, 1.1f);
        tvMyCredits.setText(creditsText);
        CharSequence timesText = RandomUtils.styleText("您今天还剩" + remainingTimes + "次抽奖机会，快来试试手气", 0xFFFED62D, 1.5f);
        tvHaveCreditsNum.setText(timesText);
    }

    /**
     * Each spin starts from 0° and lasts 5 seconds, easing in and out. The result is reported only
     * when the wheel stops.
     */
    private void spinWheel(final DoLotteryBean result) {
        final int disorder = result.getDisorder();
        // The end angle is 360 − (disorder − 1) × 36 plus five extra turns. disorder 1 gives
        // 2160°, six whole turns ending back at 0°. disorder 3 gives 2088°, stopping 72° short of
        // a whole turn. Each step in disorder moves the stop point 36° back.
        ivWheel.clearAnimation();
        // 设置转盘的动画 （中奖后的旋转角度计算：比如getDisorder=1 则正好停留在第一个中奖的位置，依次倒推即可）
        wheelAnimator = ObjectAnimator.ofFloat(ivWheel, "rotation", 0, 360 - (disorder - 1) * 36 + 360 * 5);
        wheelAnimator.setDuration(5000);
        wheelAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        wheelAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shows the counts from the draw reply as soon as the wheel begins to turn.
                refreshCreditsText();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On the success path the flag is cleared only here, so the next draw waits for
                // the wheel to stop.
                spinning = false;
                // Type 0 shows the no-prize message and keeps the credits set before the spin. Any
                // other type sets the credits the server reported and shows the prize name.
                if (result.getType() == 0) {
                    Toast.makeText(CreditsLotteryActivity.this, "很遗憾您没有中奖，谢谢参与", Toast.LENGTH_SHORT).show();
                } else {
                    myInfo.setCredits(result.getCredits());
                    refreshCreditsText();
                    Toast.makeText(CreditsLotteryActivity.this, "恭喜你，获得了" + result.getName(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        wheelAnimator.start();
    }

    @Override
    protected void onDestroy() {
        ivBg = null;
        ivTitle = null;
        // The running spin is cancelled, without its listeners, before the view reference is
        // cleared, so its end callback does not touch a destroyed screen.
        ivWheel.clearAnimation();
        if (wheelAnimator != null) {
            wheelAnimator.removeAllListeners();
            wheelAnimator.cancel();
        }
        ivWheel = null;
        super.onDestroy();
    }
}
