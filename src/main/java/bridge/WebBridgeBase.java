package bridge;

import android.content.Context;
import android.webkit.WebView;

/**
 * Base of the objects a page's JavaScript calls through addJavascriptInterface: holds the
 * screen and the WebView the calls act on.
 */
public class WebBridgeBase {
    /**
     * Both are stored as passed, without a null check; subclasses act on them when the page calls
     * in.
     */
    protected Context mContext;
    protected WebView mWebView;

    public WebBridgeBase(Context mContext, WebView mWebView) {
        this.mContext = mContext;
        this.mWebView = mWebView;
    }
}
