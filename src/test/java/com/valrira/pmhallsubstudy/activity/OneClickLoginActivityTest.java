/*
 * Tests password login. Valid input sends one request whose answer stores the token in TokenStore
 * and the account in SpUtils, shows a credits toast and opens the main screen. A refusal shows the
 * server's message and restores the button. Bad input is caught on the device, and no request is
 * sent. The login button stays locked while a request is out.
 */
package com.valrira.pmhallsubstudy.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OneClickLoginActivityTest extends AppTest {
    private OneClickLoginActivity login;
    private TextView button;

    /**
     * Builds a new screen on each call and keeps it and its button in the fields, so after two
     * calls both fields refer to the second screen.
     */
    private void logIn(String phone, String password) {
        login = Robolectric.buildActivity(OneClickLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        button = login.findViewById(R.id.tv_bind_login);
        button.performClick();
    }

    @Test
    public void aGoodPasswordStoresTheTokenAndOpensTheMainScreen() throws Exception {
        logIn("13800000001", "study123");
        awaitRequests(1);
        // The stored token is the one the backend issues for user 0.
        assertEquals(backend.tokenOf(0), TokenStore.getTokenStore().getToken());
        assertEquals("登录成功,+5积分", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginAnsweredAfterTheScreenIsClosedIsStillStored() throws Exception {
        ActivityController<OneClickLoginActivity> screen = Robolectric.buildActivity(OneClickLoginActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) screen.get().findViewById(R.id.et_password)).setText("study123");
        screen.get().findViewById(R.id.tv_bind_login).performClick();
        // The screen is destroyed before the answer arrives, yet the answer is still handled and
        // stored.
        screen.destroy();
        awaitRequests(1);
        assertEquals(backend.tokenOf(0), TokenStore.getTokenStore().getToken());
        // The account saved in SpUtils is the phone number that was typed.
        assertEquals("13800000001", SpUtils.getString(screen.get(), "account"));
    }

    @Test
    public void aRefusedPasswordShowsTheServersMessageAndReenablesTheButton() throws Exception {
        logIn("13800000001", "wrong");
        // The button is locked from the click until the answer comes.
        assertFalse(button.isClickable());
        awaitRequests(1);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isClickable());
        // After a refusal the label returns to its idle text, and no token is stored.
        assertEquals("绑定账号", button.getText().toString());
        assertNull(TokenStore.getTokenStore().getToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anInvalidPhoneOrNoPasswordSendsNothing() throws Exception {
        logIn("12345", "study123");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        logIn("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The sleep and the idle main looper let any late work from the clicks run, so a request
        // sent later would still be counted.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("绑定账号", button.getText().toString());
        // Neither bad input reached the backend.
        assertEquals(0, backend.requestCount());
    }
}
