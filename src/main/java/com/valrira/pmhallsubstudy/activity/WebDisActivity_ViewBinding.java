/*
 * Binds WebDisActivity's topbar and webView fields to the views with ids tb and wv on
 * construction, failing if either view is missing. unbind clears both fields. A second unbind
 * throws IllegalStateException because the first call drops the target reference.
 */
package com.valrira.pmhallsubstudy.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.view.TopBar;

public class WebDisActivity_ViewBinding implements Unbinder {
    private WebDisActivity target;

    public WebDisActivity_ViewBinding(WebDisActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.tb, "field 'topbar'", TopBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebDisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.webView = null;
    }
}
