/*
 * Lists discounted courses and lets the user add or remove each one from a cart, with a floating
 * cart button that shows the item count. The adapter reports cart taps back to this activity,
 * which posts the change to the server, flies a copy of the course image into the button and
 * adjusts its badge. Scroll direction slides the button off screen and back. Loading fires two
 * requests at once, for the course list and the cart count, and the loadingShown flag hides the
 * dialog only after both have replied.
 */
package com.valrira.pmhallsubstudy.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.SaleCourseListAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.IndexBean;
import com.valrira.pmhallsubstudy.bean.IndexItemBean;
import com.valrira.pmhallsubstudy.bean.ShopCarAddData;
import com.valrira.pmhallsubstudy.bean.ShopCarCountData;
import com.valrira.pmhallsubstudy.bean.ShopCarDelData;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.DeviceUtils;
import com.valrira.pmhallsubstudy.utils.ScreenUtils;
import com.valrira.pmhallsubstudy.view.CounterFab;
import com.valrira.pmhallsubstudy.view.ScrollRecycleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SaleCourseListActivity extends BaseActivity implements SaleCourseListAdapter.CartActionListener,ScrollRecycleView.OnScrollDirectionListener{
    @BindView(R.id.srv_course)
    ScrollRecycleView srvCourse;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.fab_shopcar)
    CounterFab fabShopcar;

    /**
     * Replaced by the server's list in loadIndexData and handed to the adapter through setData.
     */
    private List<IndexItemBean> courses;
    private SaleCourseListAdapter courseAdapter;
    /**
     * Points at the copy from the most recent tap only; earlier copies still in flight are reached
     * through their own animators.
     */
    private ImageView flyImage;//飞入购物车的控件
    /**
     * Static, so it is shared by every instance of this screen. Only refreshCartCount writes it,
     * from the server, and the badge's changes on tap leave it alone, so the cart screen receives
     * the last fetched count.
     */
    public static int shopCarNum = 0;//购物车数量
    /**
     * Counts replies within one loadIndexData pair. Example: the list replies first and the flag
     * goes from false to true; the count replies next, finds true, hides the dialog and resets the
     * flag to false.
     */
    private boolean loadingShown=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_course_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The list, layout manager and adapter are set up before loadIndexData, so the replies
        // always find an adapter to fill.
        courses = new ArrayList<>();
        srvCourse.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        courseAdapter = new SaleCourseListAdapter(context,courses,this);
        srvCourse.setAdapter(courseAdapter);
        srvCourse.setOnScrollDirectionListener(this);
        loadIndexData();
    }

    @Override
    public void initListener() {
        fabShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "coursecenter_tocart");
                Intent intent = new Intent(context, ShoppingCartActivity.class);
                // Request code 1201 is handled in onActivityResult, where the cart screen may
                // report a new count.
                intent.putExtra("shopping_num", shopCarNum);
                startActivityForResult(intent,1201);
            }
        });
    }

    @Override
    public void onAddToCart(IndexItemBean course,ImageView view) {
        animateFabShopcar(true);
        addToCart(course);
        // A new copy of the tapped image is added to the root on each tap, and the copy is what
        // flies to the cart; it is removed when it lands.
        flyImage = new ImageView(context);
        flyImage.setImageDrawable(view.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
        rlRoot.addView(flyImage, params);
        int[] imageLoc = new int[2];
        int[] cartLoc = new int[2];
        view.getLocationInWindow(imageLoc);
        fabShopcar.getLocationInWindow(cartLoc);

        // Window coordinates are used as translation values, which only match if the root sits at
        // the window origin. The cart button's x is taken where its slide back ends.
        ObjectAnimator ox = ObjectAnimator.ofFloat(flyImage, "translationX",imageLoc[0],cartLoc[0] - fabShopcar.getTranslationX());
        ObjectAnimator oy = ObjectAnimator.ofFloat(flyImage, "translationY",imageLoc[1],cartLoc[1]);
        ObjectAnimator sx = ObjectAnimator.ofFloat(flyImage, "scaleX",1.0f, 0.0f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(flyImage, "scaleY",1.0f, 0.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(flyImage, "alpha",1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        // All five animators run together over 700 ms, so the copy moves, shrinks and fades at
        // once.
        set.play(sx).with(sy).with(ox).with(oy).with(alpha);
        set.setDuration(700);
        set.start();
        // Adding the listener after start still catches the end, because the set finishes well
        // after this method returns.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The count goes up when the animation ends, not when the server replies; a failed
                // add takes it back.
                fabShopcar.increase();
                // The view to remove comes from the animator, not the flyImage field, because a
                // later tap may already have replaced that field.
                rlRoot.removeView((View) ox.getTarget());
            }
        });
    }

    @Override
    public void onRemoveFromCart(IndexItemBean course,ImageView view) {
        // Unlike adding, removal lowers the badge at once, and a failed removal only shows the
        // server message.
        animateFabShopcar(true);
        removeFromCart(course);
        fabShopcar.decrease();
    }

    public void addToCart(IndexItemBean course){
        // Nothing is done on success because the fly-in has already raised the badge.
        Call<BaseResponse<ShopCarAddData>> addShopCarDataCall = apiService.postAddShopCar(course.getId(), 0);
        addShopCarDataCall.enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> response) {
            }

            @Override
            public void onError(int errorCode, String message) {
                // Takes back the fly-in's increase; if the fly-in has not landed yet, the count
                // dips by one until it does.
                fabShopcar.setCount(fabShopcar.getCount() - 1);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void removeFromCart(IndexItemBean course){
        Call<BaseResponse<ShopCarDelData>> delShopCarDataCall = apiService.postDelShopCar(course.getId(), null);
        delShopCarDataCall.enqueue(new HttpCallback<BaseResponse<ShopCarDelData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarDelData>> call, BaseResponse<ShopCarDelData> response) {
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the server's cart count and writes it to both shopCarNum and the badge, overwriting
     * any local changes made on tap.
     */
    public void refreshCartCount(){
        Call<BaseResponse<ShopCarCountData>> numShopCarDataCall = apiService.getNumShopCar();
        numShopCarDataCall.enqueue(new HttpCallback<BaseResponse<ShopCarCountData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarCountData>> call, BaseResponse<ShopCarCountData> response) {
                // This reply is one of the two that loadIndexData waits on; see loadingShown.
                if (loadingShown) {
                    hideLoading();
                    loadingShown = false;
                } else {
                    loadingShown = true;
                }
                ShopCarCountData shopCarCountData = response.getData();
                shopCarNum = shopCarCountData.getCount();
                fabShopcar.setCount(shopCarNum);
            }
            @Override
            public void onError(int errorCode, String message) {
                if (loadingShown) {
                    hideLoading();
                    loadingShown = false;
                } else {
                    loadingShown = true;
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadIndexData() {
        // One dialog is shown for both requests below and is hidden by whichever reply comes
        // second.
        showLoading("正在加载中...");
        Call<BaseResponse<IndexBean>> indexDataCall = apiService.getIndexData("android", DeviceUtils.getVersionCode(context));
        indexDataCall.enqueue(new HttpCallback<BaseResponse<IndexBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<IndexBean>> call, BaseResponse<IndexBean> response) {
                if (loadingShown) {
                    hideLoading();
                    loadingShown = false;
                } else {
                    loadingShown = true;
                }
                IndexBean indexBean = response.getData();
                // The list from getTemai replaces the old one rather than being added to it.
                courses = indexBean.getTemai();
                courseAdapter.setData(courses);
            }
            @Override
            public void onError(int errorCode, String message) {
                if (loadingShown) {
                    hideLoading();
                    loadingShown = false;
                } else {
                    loadingShown = true;
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        // Started right after the list request without waiting for it, so both run at once.
        refreshCartCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1201://购物车页面返回购物车数量
                // Result code 1 carries the cart's count in the extra "shopCarNum", defaulting to
                // 0. The badge takes it at once, and the reload then sets it again from the
                // server.
                if (resultCode == 1) {
                    int downShopCarNum = data.getIntExtra("shopCarNum", 0);
                    fabShopcar.setCount(downShopCarNum);
                    loadIndexData();
                }
                break;
            // A result for request 1111 with code 1 reloads the list and the cart count.
            case 1111:
                if (resultCode==1){
                    loadIndexData();
                }
            default:
                break;
        }
    }

    /**
     * Showing slides the button to translation 0 only from its exact hidden offset, and hiding
     * slides it to that offset only from exactly 0, so calls made while it is moving or already in
     * place do nothing. The offset puts the left edge at the screen's right edge: with a 1080 px
     * screen and a left of 940, it is 140.
     */
    private void animateFabShopcar(boolean show){
        if (show) {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(fabShopcar, "translationX", 0);
            animatorX.setDuration(800);
            if (fabShopcar.getTranslationX()==ScreenUtils.getScreenWidth(this)-fabShopcar.getLeft()){
                animatorX.start();
            }
        } else {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(fabShopcar,"translationX",ScreenUtils.getScreenWidth(this)-fabShopcar.getLeft());
            animatorX.setDuration(800);
            if (fabShopcar.getTranslationX()==0){
                animatorX.start();
            }
        }
    }

    @Override
    public void onScrollDown() {
        // Scrolling down hides the cart button; scrolling up brings it back.
        animateFabShopcar(false);
    }

    @Override
    public void onScrollUp() {
        animateFabShopcar(true);
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("特价视频列表页面");
        super.onResume();
    }
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("特价视频列表页面");
        super.onPause();
    }
}
