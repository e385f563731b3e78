/*
 * Gives each subclass fragment a context, an APIService and an ImageLoader when it attaches, and
 * runs the view setup hooks from onCreateView. It also keeps one lazily built progress dialog,
 * which showLoading and hideLoading share and onDestroyView closes.
 */
package com.valrira.pmhallsubstudy.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.pmhallsubstudy.net.APIService;
import com.valrira.pmhallsubstudy.net.RetrofitClient;
import com.valrira.pmhallsubstudy.utils.ImageLoader;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: createView inflates, the views are bound, then initView, initData
 * and initListener run. context and apiService are set before createView.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected APIService apiService;
    protected ImageLoader imageLoader;
    protected ProgressDialog loadingDialog;
    /**
     * Set in onCreateView and released in onDestroyView; it ties the subclass's ButterKnife fields
     * to the current view.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        apiService = RetrofitClient.getAPIService();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Binding runs before initView, so annotated view fields are already set when subclasses
        // read them.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        initListener();
        return view;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public void initView(View view) {
    }

    public abstract void initData();

    public void initListener() {
    }

    public void showLoading(String message) {
        // Built on first use with the context stored by onAttach, then reused; later calls only
        // change the message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            // Not cancelable, so the dialog stays up until hideLoading is called.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed first so no dialog is left showing once the view is gone.
        hideLoading();
        unbinder.unbind();
        super.onDestroyView();
    }
}
