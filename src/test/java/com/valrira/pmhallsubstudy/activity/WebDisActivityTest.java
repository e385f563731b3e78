/*
 * Tests the in-app web page screen under Robolectric. Each test launches it with a jump_url extra,
 * then inspects the WebView's shadow for the loaded URL, the "android" JavaScript bridge and the
 * web settings. Tests can also call the installed WebViewClient's onPageStarted to act as if
 * navigation had begun. open stores user 0's token before the screen is built, so the loaded URL
 * and the bridge's token handling can be checked against that token. The share test builds its own
 * intent with a jump_type extra and skips that token step.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.view.TopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebDisActivityTest extends AppTest {
    /**
     * The screen under test; open sets it and webView, and pageStarted needs webView to be set
     * first.
     */
    private WebDisActivity page;
    private WebView webView;

    private void open(String url) {
        // The token must be stored before the activity is built, since the first test expects it
        // in the URL the screen loads during setup.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDisActivity.class).putExtra("jump_url", url);
        // setup() runs create through resume, so the page load has already been requested when
        // open returns.
        page = Robolectric.buildActivity(WebDisActivity.class, intent).setup().get();
        webView = page.findViewById(R.id.wv);
    }

    private void pageStarted(String url) {
        // Calls the screen's own client directly instead of loading anything, so the URL passed
        // here need not match the one loaded.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    @Test
    public void anOwnPageGetsTheTokenAndItsBridgeSyncsTheTokenAndOpensACourse() {
        open("http://m.learning.example/course?id=3");
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertEquals("http://m.learning.example/course?id=3&&token=" + backend.tokenOf(0), loaded);

        WebDisActivity.JsBridge bridge = (WebDisActivity.JsBridge) shadowOf(webView).getJavascriptInterface("android");
        // Before any page has started, saveToken2Client leaves the stored token unchanged; only
        // after onPageStarted reports the loaded URL does the same call replace it.
        bridge.saveToken2Client("token-from-page");
        assertEquals(backend.tokenOf(0), TokenStore.getTokenStore().getToken());
        pageStarted(loaded);
        bridge.saveToken2Client("token-from-page");
        assertEquals("token-from-page", TokenStore.getTokenStore().getToken());

        bridge.goToCourseDetail("12");
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // once.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("cid"));
    }

    @Test
    public void aVideoLinkOnAnOwnPageOpensThePlayer() {
        // With this preference set, a video link both starts the player and shows the mobile-data
        // toast checked below.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "CARD_NET_SWITCH", true);
        open("http://m.learning.example/course");
        // A video URL carrying pl_id makes the screen start the full-screen player and finish
        // itself.
        pageStarted("http://m.learning.example/video?pl_id=abc");
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("abc", video.getStringExtra("pl_id"));
        assertEquals("您正在使用流量观看", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aVideoIdEndsAtTheNextParameter() {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "CARD_NET_SWITCH", true);
        open("http://m.learning.example/course");
        // pl_id is followed by &from=list, and the id read is still abc, so parsing stops at the
        // next ampersand.
        pageStarted("http://m.learning.example/video?pl_id=abc&from=list");
        assertEquals("abc", shadowOf(page).getNextStartedActivity().getStringExtra("pl_id"));
    }

    @Test
    public void aSecurePageLoadsNoInsecureParts() {
        // An https jump_url leaves the WebView's mixed content mode at never allow.
        open("https://m.learning.example/course");
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void aPageWithAJumpTypeShowsTheShareButtonThatOpensTheShareSheet() {
        // Built by hand rather than through open, so no token is stored for this page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDisActivity.class)
                .putExtra("jump_url", "http://m.learning.example/news").putExtra("jump_type", "share");
        page = Robolectric.buildActivity(WebDisActivity.class, intent).setup().get();
        // With jump_type present, the top bar's right-hand text becomes the visible share label.
        TextView share = ((TopBar) page.findViewById(R.id.tb)).getTv_right();
        assertEquals("分享", share.getText().toString());
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The click shows a dialog whose WeChat entry is on screen.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechat).isShown());
    }
}
