package com.valrira.pmhallsubstudy.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.valrira.pmhallsubstudy.net.APIService;
import com.valrira.pmhallsubstudy.net.RetrofitClient;
import com.valrira.pmhallsubstudy.utils.ImageLoader;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds its views, then runs
 * initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected APIService apiService;
    protected ImageLoader imageLoader;
    protected ProgressDialog loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so initView, initData and initListener can already use context.
        context = this;
        // Set before setContentView and the init steps, which may start requests or load images.
        apiService = RetrofitClient.getAPIService();
        imageLoader = ImageLoader.getInstance();
        setContentView(getLayoutId());
        // Must follow setContentView: ButterKnife looks the views up in the layout just set.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public abstract void initData();

    public void initListener() {
    }

    /**
     * One dialog per activity, made on first use; later calls only change its message.
     */
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Back cannot close it, so every showLoading needs a matching hideLoading.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        // A finishing activity can no longer add a window, so show is skipped then.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Tells the user that the screen's data could not be loaded. */
    public void showError() {
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the loading shown while a screen's first data comes in.
     */
    public void hideLoadView() {
        hideLoading();
    }

    /**
     * Hides the status bar above the screen, or shows it again.
     */
    public void hideTitleBar(boolean hide) {
        if (hide) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, or the dialog's window leaks.
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
