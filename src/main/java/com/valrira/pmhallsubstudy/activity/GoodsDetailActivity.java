/*
 * Shows one gift from a points catalogue and lets the user pick a quantity, mark the gift as a
 * favourite and go on to order it. initData reads the product id and the user's credits from the
 * intent and loads the gift. The loaded price string is shared by the quantity buttons, which
 * recompute the total and enable exchange only while the total is at most the credits. The
 * favourite toggle posts to an add or remove path, and adding also plays a two-stage
 * scale-and-fade animation built by playAddOneAnimation.
 */
package com.valrira.pmhallsubstudy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.GiftInfoBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.DensityUtils;
import com.valrira.pmhallsubstudy.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.icon_cridits)
    TextView iconCridits;
    @BindView(R.id.tv_cridits)
    TextView tvCridits;
    @BindView(R.id.btn_minus)
    Button btnMinus;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.layout_num)
    LinearLayout layoutNum;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.image_favourite)
    ImageView imageFavourite;
    @BindView(R.id.layout_favourite)
    RelativeLayout layoutFavourite;
    @BindView(R.id.tv_gift_desc)
    TextView tvGiftDesc;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.divider_bottom)
    View dividerBottom;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_value)
    TextView tvAmountValue;
    @BindView(R.id.cridits)
    TextView cridits;
    @BindView(R.id.tv_enable_false)
    TextView tvEnableFalse;

    private Animation addOneAnimation;
    /**
     * Both sets are rebuilt on every successful add. showAnimation's end listener starts
     * hideAnimation, so the two run back to back.
     */
    private AnimationSet hideAnimation;
    private AnimationSet showAnimation;
    private LinearLayout.LayoutParams imageParams;


    /**
     * Mirrors the server's favourite state and decides which request the heart tap sends.
     * loadGiftInfo sets it, and it changes only when an add or remove request succeeds.
     */
    private boolean favourite;
    /**
     * Unit price as a decimal string from the server. It is null until loadGiftInfo succeeds and
     * is parsed with Integer.parseInt wherever arithmetic needs it.
     */
    private String price;
    private String productId;
    /**
     * Passed in by the caller, and every exchange-enable check compares a total against it.
     */
    private int credits = 0;//积分总数
    /**
     * Kept only to forward to the order screen.
     */
    private String imageUrl;


    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsdetail;
    }

    @Override
    public void initView() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        int width = screenSize.x;
        // The height is (screen width − 25 dp in pixels) × 0.77, truncated. For example, a 1080 px
        // width at 3 px per dp gives (1080 − 75) × 0.77 = 773.85, so the image is 773 px tall.
        int height = (int) ((width - DensityUtils.dpToPx(this, 25.0f)) * 0.77);
        imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        ivGood.setLayoutParams(imageParams);
    }

    @Override
    @SuppressLint("NewApi")
    public void initData() {
        // The result code is set first, so the caller receives it however this screen is closed.
        setResult(5027);
        // Requires extras holding "pid" and an int "cridits". The product id is kept for the
        // favourite and order requests.
        productId = getIntent().getExtras().getString("pid");
        credits = getIntent().getExtras().getInt("cridits");
        loadGiftInfo(productId); // 加载礼品信息
    }

    @Override
    public void initListener() {
        layoutFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chooses remove or add from the last state a request confirmed.
                if (favourite) {//已收藏
                    removeFavourite(imageFavourite, productId);
                } else {
                    addFavourite(imageFavourite, productId); //未收藏
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // price is null until loadGiftInfo succeeds; until then the tap does nothing. The
                // product is computed in int and is not guarded against overflow.
                if (price == null) return;
                // The quantity is read back from tvNum, so that label is the only store of the
                // count. For example, with price "50", quantity 2 and credits 120, the tap shows 3
                // and 150. Because 150 > 120, the notice appears and exchange is disabled.
                int num = Integer.parseInt(tvNum.getText().toString()) + 1;
                int unitPrice = Integer.parseInt(price);
                tvNum.setText(num + "");
                tvAmountValue.setText((num * unitPrice) + "");
                if (num * unitPrice <= credits) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(R.drawable.btn_no_angle_selecter);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(R.drawable.btn_gray_selecter);
                    btnExchange.setEnabled(false);
                }

            }

        });

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (price == null) return;
                // The quantity never drops below 1. At 1 the tap only recomputes the same total
                // and button state.
                int num = Integer.parseInt(tvNum.getText().toString());
                if (num > 1) {
                    num -= 1;
                }
                int unitPrice = Integer.parseInt(price);
                tvAmountValue.setText((num * unitPrice) + "");
                tvNum.setText("" + num);
                if (num * unitPrice <= credits) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(R.drawable.btn_no_angle_selecter);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(R.drawable.btn_gray_selecter);
                    btnExchange.setEnabled(false);
                }
            }
        });
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击兑换跳转到下单界面
                Intent intent = new Intent(GoodsDetailActivity.this, CriditsOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pid", productId);
                // Each value is sent as a string read from a label, so the order screen receives
                // exactly what is displayed.
                bundle.putString("exchangeNum", tvNum.getText().toString());
                bundle.putString("criditsNum", tvAmountValue.getText().toString());
                bundle.putString("imageURL", imageUrl);
                bundle.putString("productName", tvGiftName.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    private void playAddOneAnimation(final ImageView imageView) {
        addOneAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_add_one);
        /*************显示动画***************************************************************************************************************/
        showAnimation = new AnimationSet(true);
        // Grows from nothing to 1.4× around the centre while fading to half opacity over 1 s.
        // Fill-after holds that end state until the rebound starts.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1.4f, 0, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setDuration(1000);
        scaleAnimation.setDuration(1000);
        showAnimation.addAnimation(alphaAnimation);
        showAnimation.addAnimation(scaleAnimation);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //接着播放回弹动画
                imageView.startAnimation(hideAnimation);
            }
        });
        /*************回弹动画***************************************************************************************************************/
        hideAnimation = new AnimationSet(true);
        // The rebound shrinks from 1.4× back to normal size and restores full opacity over 400 ms,
        // then holds there.
        ScaleAnimation backScaleAnimation = new ScaleAnimation(1.4f, 1f, 1.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation backAlphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        backAlphaAnimation.setDuration(400);
        backScaleAnimation.setDuration(400);
        hideAnimation.addAnimation(backAlphaAnimation);
        hideAnimation.addAnimation(backScaleAnimation);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * 加载礼品数据
     */
    private void loadGiftInfo(String productId) {
        apiService.getGiftInfoData(productId).enqueue(new HttpCallback<BaseResponse<GiftInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<GiftInfoBean>> call, BaseResponse<GiftInfoBean> response) {
                if (tvGiftName == null) return;  // the screen was closed meanwhile
                GiftInfoBean info = response.getData();
                tvGiftName.setText(info.getTitle());
                // The price is shown both as the unit price and as the starting total.
                price = info.getPrice();
                tvAmountValue.setText(price);
                tvCridits.setText(price);
                imageUrl = info.getImage();
                imageLoader.load(imageUrl, ivGood);

                // Any value other than 1 counts as not a favourite.
                if (info.getFavorite() == 1) {  //1 表示已收藏
                    favourite = true;
                    imageFavourite.setImageResource(R.drawable.icon_favourite_yes);
                } else {
                    favourite = false;
                    imageFavourite.setImageResource(R.drawable.icon_favourite_no);

                }
                // The first check covers one item, so the price alone is compared with credits.
                // For example, price 50 with credits 40 disables exchange.
                if (Integer.parseInt(price) <= credits) {
                    tvEnableFalse.setVisibility(View.GONE);
                    btnExchange.setBackgroundResource(R.drawable.btn_no_angle_selecter);
                    btnExchange.setEnabled(true);
                } else {
                    tvEnableFalse.setVisibility(View.VISIBLE);
                    btnExchange.setBackgroundResource(R.drawable.btn_gray_selecter);
                    btnExchange.setEnabled(false);
                }

            }

            // A load failure shows the server's message, and price stays null.
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 添加收藏
     */
    private void addFavourite(final ImageView imageView, String productId) {

        // The path carries the product id, and add and remove use the same call with different
        // paths.
        apiService.postFavouriteGift("mobile/credits/add_favorite/" + productId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Stops any animation still running from an earlier add before the new ones are
                // built.
                imageView.clearAnimation();

                //添加收藏动画
                playAddOneAnimation(imageView);
                imageView.setImageResource(R.drawable.icon_favourite_yes);
                // showAnimation exists only after playAddOneAnimation has run, so that call must
                // come first. hideAnimation then follows from showAnimation's end listener.
                imageView.setAnimation(showAnimation);
                favourite = true;
                Toast.makeText(GoodsDetailActivity.this, "成功收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 去除收藏
     */
    private void removeFavourite(final ImageView imageView, String productId) {

        apiService.postFavouriteGift("mobile/credits/remove_favorite/" + productId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {

                // Removing sets the empty icon with no animation.
                imageView.setImageResource(R.drawable.icon_favourite_no);
                favourite = false;
                Toast.makeText(GoodsDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onResume() {
        // Page start and end are paired across onResume and onPause under the same screen name.
        MobclickAgent.onPageStart("GoodsDetailScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GoodsDetailScreen");
        super.onPause();
    }
}
