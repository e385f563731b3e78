/*
 * One handler and one openNext runnable are shared by three paths: the timer posted once the guide
 * arrives, the image tap that cancels it and goes to WebDisActivity, and onDestroy, which also
 * cancels it. A failed guide request calls openNext directly. Both openNext and the tap start the
 * next screen and then finish this one.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.GuideAdsBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;

import retrofit2.Call;

/**
 * The guide image between SplashActivity and nextActivity (MainActivity, OneClickLoginActivity
 * or DownloadListActivity): shown for 3 s, then nextActivity opens, MainActivity with the whole
 * bundle. A tap on the image opens its page in WebDisActivity, whose exit opens nextActivity.
 * Without a guide image nextActivity opens at once.
 */
public class GuideAdsActivity extends BaseActivity {
    private final Handler handler = new Handler();
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the one that was posted.
     */
    private final Runnable openNext = new Runnable() {
        @Override
        public void run() {
            openNext();
        }
    };
    private ImageView ivGuide;
    private String nextActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_ads;
    }

    @Override
    public void initView() {
        ivGuide = findViewById(R.id.iv_guide);
        nextActivity = getIntent().getStringExtra("nextActivity");
    }

    @Override
    public void initData() {
        apiService.getGuidePage(4008).enqueue(new HttpCallback<BaseResponse<GuideAdsBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<GuideAdsBean>> call, BaseResponse<GuideAdsBean> response) {
                final GuideAdsBean guide = response.getData();
                imageLoader.load(guide.getImg(), ivGuide);
                ivGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling first keeps the timer from also opening nextActivity after
                        // the web page starts.
                        handler.removeCallbacks(openNext);
                        Intent intent = new Intent(context, WebDisActivity.class);
                        intent.putExtra("jump_url", guide.getLinkurl());
                        intent.putExtra("fromType", "guideAds");
                        intent.putExtra("nextActivity", nextActivity);
                        // The whole incoming bundle travels on as "bundleForMain".
                        intent.putExtra("bundleForMain", getIntent().getExtras());
                        startActivity(intent);
                        finish();
                    }
                });
                handler.postDelayed(openNext, 3000);
            }

            @Override
            public void onError(int code, String msg) {
                openNext();
            }
        });
    }

    private void openNext() {
        // The class name is the package plus the simple name, so "MainActivity" gives
        // "com.valrira.pmhallsubstudy.activity.MainActivity"; nextActivity must be set, since
        // equals is called on it next.
        Intent intent = new Intent().setClassName(context, "com.valrira.pmhallsubstudy.activity." + nextActivity);
        if (nextActivity.equals("MainActivity")) {
            // getExtras is not null here, because nextActivity was read from those extras.
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timer so openNext cannot run after the screen is gone.
        handler.removeCallbacks(openNext);
        super.onDestroy();
    }
}
