/*
 * Walks the splash screen's start-up paths: the policy dialog on first launch, the stored consent
 * flags, and the choice of next screen after a token check and a guide-ads query. Every test first
 * grants READ_PHONE_STATE, and most call agree so the dialog is skipped. next waits for the given
 * number of backend requests, then advances virtual time past the 2.5 s delay and takes the
 * activity the splash started. The expected request count therefore decides how many answers must
 * arrive before the target is chosen.
 */
package com.valrira.pmhallsubstudy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.view.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {
    private Application app;

    @Before
    public void grantPhoneState() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void agree() {
        // The key must match, character for character, the one the splash reads; otherwise the
        // dialog would still appear.
        SpUtils.putBoolean(app, "IS_SPLASH_USERAGREEMENT_AGREEED", true);
    }

    /** Lets the token and guide-ads answers arrive, then the 2.5 s delay run out. */
    private Intent next(SplashActivity splash, int requests) throws InterruptedException {
        awaitRequests(requests);
        advance(2500);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void agreeingToThePolicyLeadsAVerifiedUserToTheMainScreen() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        SplashActivity splash = launch();

        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // Confirming stores two flags, and both are checked below.
        policy.findViewById(R.id.tv_confirm).performClick();
        assertTrue(SpUtils.getBoolean(app, "IS_AGREE_USERAGREEMRNT"));
        assertTrue(SpUtils.getBoolean(app, "IS_SPLASH_USERAGREEMENT_AGREEED"));

        // Two requests: the token check and the guide-ads query.
        Intent intent = next(splash, 2);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // -9 is used as the default, so a missing extra cannot pass as loginCode 0. The days and
        // credits come from the backend's answers.
        assertEquals(0, intent.getIntExtra("loginCode", -9));
        assertEquals(3, intent.getIntExtra("days", 0));
        assertEquals(120, intent.getIntExtra("credits", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLaterLaunchSkipsTheDialogAndWithoutTokenGoesToLogin() throws Exception {
        agree();
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());

        Intent intent = next(splash, 1);
        // With no stored token, only one request is made in total.
        assertEquals(1, backend.requestCount());
        assertEquals(OneClickLoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aRefusedTokenGoesToLogin() throws Exception {
        agree();
        // The backend does not know this token. The check still costs a request, and the refusal
        // leads to the login screen.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("unknown", null));
        SplashActivity splash = launch();

        Intent intent = next(splash, 2);
        assertEquals(OneClickLoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheDownloadListOpens() throws Exception {
        agree();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, and the splash then opens the download list
        // instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();

        Intent intent = next(splash, 1);
        assertEquals(DownloadListActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theGuideAdsSwitchSendsThroughGuideAdsWithTheRealTarget() throws Exception {
        agree();
        // Setting show to 1 in the guide-ads answer sends the user through GuideAdsActivity first.
        backend.answers().getAsJsonObject("mobile/home/showPage").addProperty("show", 1);
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        SplashActivity splash = launch();

        Intent intent = next(splash, 2);
        assertEquals(GuideAdsActivity.class.getName(), intent.getComponent().getClassName());
        // The real target travels as the plain string "MainActivity", with the credits passed
        // along.
        assertEquals("MainActivity", intent.getStringExtra("nextActivity"));
        assertEquals(120, intent.getIntExtra("credits", 0));
    }

    @Test
    public void refusingShowsTheRefuseDialogWhoseConfirmReturnsToThePolicy() {
        launch();
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel closes the policy and opens the refuse dialog. Its confirm closes it and shows
        // the same policy dialog again, with nothing stored.
        policy.findViewById(R.id.tv_cancel).performClick();
        assertFalse(policy.isShowing());

        AlertDialog refuse = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refuse.isShowing());
        refuse.findViewById(R.id.tv_confirm).performClick();
        assertFalse(refuse.isShowing());
        assertTrue(policy.isShowing());
        assertFalse(SpUtils.getBoolean(app, "IS_SPLASH_USERAGREEMENT_AGREEED"));
    }

    @Test
    public void thePolicyLinksOpenThePrivacyPageAndTheUserAgreement() {
        SplashActivity splash = launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();

        // Offsets 44 and 56 fall inside the policy text's two clickable spans: the first opens the
        // privacy page, the second the user agreement.
        text.getSpans(44, 44, ClickableSpan.class)[0].onClick(content);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebDisActivity.class.getName(), privacy.getComponent().getClassName());
        // Building the started activity confirms that the intent makes it load the expected asset
        // page.
        WebDisActivity page = Robolectric.buildActivity(WebDisActivity.class, privacy).setup().get();
        assertEquals("file:///android_asset/primary-high-school-general-study.html",
                shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());

        text.getSpans(56, 56, ClickableSpan.class)[0].onClick(content);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(UseAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        UseAgreementActivity shown = Robolectric.buildActivity(UseAgreementActivity.class, agreement).setup().get();
        // The agreement screen's title is read through the TopBar's title view.
        assertEquals("用户协议", ((TopBar) shown.findViewById(R.id.topbar)).getTv_title().getText().toString());
    }
}
