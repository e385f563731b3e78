/*
 * Requests the package named by the "sid" extra and shows its images. A background thread
 * downloads each image URL with OkHttp and decodes it into a Bitmap. Each image's display height
 * is scaled so that its width fills the screen, and the images keep the URL order. The resulting
 * PackageImage list goes to PackageImgListAdapter on the UI thread, which also hides the loading
 * dialog shown in initData. onDestroy asks the adapter to release the bitmaps before the activity
 * goes away.
 */
package com.valrira.pmhallsubstudy.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ListView;
import android.widget.Toast;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.adapter.PackageImgListAdapter;
import com.valrira.pmhallsubstudy.baseclass.BaseActivity;
import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.PackageDetailBean;
import com.valrira.pmhallsubstudy.callback.HttpCallback;
import com.valrira.pmhallsubstudy.utils.ScreenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;

/**
 * 课程套餐详情: the images of the package "sid", decoded and sized to the screen's width, listed by
 * PackageImgListAdapter; their bitmaps are released when the screen closes.
 */
public class PackageDetailActivity extends BaseActivity {
    private ListView lvPackageImg;
    private PackageImgListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_detail;
    }

    @Override
    public void initView() {
        lvPackageImg = findViewById(R.id.lv_package_img);
        adapter = new PackageImgListAdapter(context, new ArrayList<PackageImage>());
        lvPackageImg.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoading("正在加载中...");
        // The loading dialog stays up until the request fails or decodeImages posts its result
        // back.
        apiService.getPackageDetailInfo(getIntent().getStringExtra("sid")).enqueue(new HttpCallback<BaseResponse<PackageDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PackageDetailBean>> call, BaseResponse<PackageDetailBean> response) {
                decodeImages(response.getData().getImgs());
            }

            @Override
            public void onError(int errorCode, String message) {
                hideLoading();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches and decodes the images in their order off the main thread, then lists them. An image
     * that can't be fetched is left out.
     */
    private void decodeImages(final List<String> urls) {
        // The screen width is read on the main thread before the worker starts and is shared by
        // every image.
        final int width = ScreenUtils.getScreenWidth(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PackageImage> images = new ArrayList<>();
                OkHttpClient client = new OkHttpClient();
                for (String url : urls) {
                    // try-with-resources closes each Response after its image is decoded, so its
                    // connection is released before the next URL is fetched.
                    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        // The height keeps the aspect ratio with integer division: on a 1080 px
                        // screen a 600x400 image gets 1080*400/600 = 720 px.
                        images.add(new PackageImage(bitmap, width, width * bitmap.getHeight() / bitmap.getWidth()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter and the dialog belong to the UI, so both are touched only after
                // posting back to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        adapter.setImageItems(images);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // The bitmaps are released before super.onDestroy runs.
        adapter.releaseBitmaps();
        super.onDestroy();
    }

    /** A decoded image of the package and the size it is shown at, in pixels. */
    public static class PackageImage {
        private Bitmap bitmap;
        /**
         * The size the image is shown at, not the bitmap's own pixel size; the height is derived
         * from the width as in decodeImages.
         */
        private int width;
        private int height;

        public PackageImage(Bitmap bitmap, int width, int height) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
