/*
 * A @Before step logs in as the stub's user 0 before each test; each test then launches one
 * account screen from a hand-made intent and checks its toasts, texts, started intents and the
 * number of requests the server saw. The request count covers the whole test, so awaitRequests(n)
 * takes a running total: each later step waits for one more than the step before it. Checks that
 * fail in the screen itself must leave the count unchanged.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.view.VerificationBoxView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens: AccountSafe, EmailSetting, SubjectSetting, GetPasswordBack, RestPassword. */
public class AccountScreensTest extends AppTest {

    @Before
    public void logIn() {
        // JUnit runs the superclass's @Before first, so the backend already exists when its token
        // is read.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void accountSafeMasksABoundPhoneAndPassesTheBindState() {
        AccountSafeActivity bound = launch(AccountSafeActivity.class, new Intent().putExtra("phoneNum", "13800000001"));
        // The first three and last four digits stay; 13800000001 shows as 138****0001.
        assertEquals("138****0001", text(bound, R.id.tv_phonenum));
        click(bound, R.id.btn_bind);
        assertEquals("1", shadowOf(bound).getNextStartedActivity().getStringExtra("type"));

        // A value that is not a phone number is shown as not bound, and the bind button then
        // passes type "0".
        AccountSafeActivity unbound = launch(AccountSafeActivity.class, new Intent().putExtra("phoneNum", "wx_1001"));
        assertEquals("未绑定", text(unbound, R.id.tv_bind));
        click(unbound, R.id.btn_bind);
        assertEquals("0", shadowOf(unbound).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void emailSettingChecksTheAddressAndThePassword() throws Exception {
        EmailSettingActivity change = launch(EmailSettingActivity.class, new Intent().putExtra("type", 1));
        click(change, R.id.btn_getemail);
        assertEquals("请输入邮箱", toast());
        type(change, R.id.edit_email, "not-an-email");
        click(change, R.id.btn_getemail);
        assertEquals("请输入正确的邮箱", toast());
        // Both failed checks are handled in the screen, so nothing reaches the server.
        assertEquals(0, backend.requestCount());

        type(change, R.id.edit_password, "wrong");
        type(change, R.id.edit_email, "ming@example.com");
        click(change, R.id.btn_getemail);
        // A wrong password still sends a request; the stub refuses it and the screen stays open.
        awaitRequests(1);
        assertEquals("密码错误", toast());
        assertFalse(change.isFinishing());

        EmailSettingActivity bind = launch(EmailSettingActivity.class, new Intent().putExtra("type", 0));
        type(bind, R.id.edit_email, "ming@example.com");
        click(bind, R.id.btn_getemail);
        // Two in total: the refused change above and this bind.
        awaitRequests(2);
        assertEquals("验证邮件发送成功，请登录邮箱验证", toast());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void subjectSettingStartsFromTheExtraAndSavesTheToggledChoice() throws Exception {
        SubjectSettingActivity subjects = launch(SubjectSettingActivity.class, new Intent().putExtra("subject", "数学 化学"));
        assertTrue(subjects.findViewById(R.id.tv_chemistry).isSelected());
        click(subjects, R.id.tv_math);
        click(subjects, R.id.tv_english);

        click(subjects, R.id.btn_complete);
        // Starting from math and chemistry, math is switched off and English on; the test expects
        // the field to hold "3,5" for that choice.
        assertEquals("3,5", subjects.selectedSubjects);
        awaitRequests(1);
        assertEquals("修改成功", toast());
        assertTrue(subjects.isFinishing());
    }

    @Test
    public void getPasswordBackSendsTheCodeCountsDownAndChecksTheCode() throws Exception {
        GetPasswordBackActivity back = launch(GetPasswordBackActivity.class, new Intent().putExtra("account", "13800000001"));
        // The screen sends the code on launch, which is the first request.
        awaitRequests(1);
        assertEquals("发送成功", toast());
        // One second of looper time lets the countdown show its first tick.
        advance(1000);
        assertEquals("60秒后重新获取", text(back, R.id.btn_sendsms));

        EditText code = ((VerificationBoxView) back.findViewById(R.id.vb_verification)).getEditText();
        code.setText("111111");
        click(back, R.id.tv_next_step);
        // A wrong code is still a request and is refused by the stub; the right one below makes
        // the third.
        awaitRequests(2);
        assertEquals("验证码错误", toast());

        code.setText(StubBackend.PASSWORD_SMS_CODE);
        click(back, R.id.tv_next_step);
        awaitRequests(3);
        Intent reset = shadowOf(back).getNextStartedActivity();
        assertEquals("13800000001", reset.getStringExtra("phone"));
        assertEquals(StubBackend.PASSWORD_SMS_CODE, reset.getStringExtra("code"));
    }

    @Test
    public void getPasswordBackCannotResendWhileCountingDown() throws Exception {
        GetPasswordBackActivity back = launch(GetPasswordBackActivity.class, new Intent().putExtra("account", "13800000001"));
        awaitRequests(1);
        advance(1000);
        assertFalse(back.findViewById(R.id.btn_sendsms).isClickable());
        // Another 61 seconds runs past the end of the countdown, after which the button shows its
        // resend text and takes clicks again.
        advance(61000);
        assertEquals("重新获取", text(back, R.id.btn_sendsms));
        assertTrue(back.findViewById(R.id.btn_sendsms).isClickable());
    }

    @Test
    public void restPasswordChecksBothEntriesThenResets() throws Exception {
        RestPasswordActivity reset = launch(RestPasswordActivity.class, new Intent()
                .putExtra("phone", "13800000001").putExtra("code", StubBackend.PASSWORD_SMS_CODE));
        type(reset, R.id.et_password, "12345");
        click(reset, R.id.tv_reset);
        // Five characters fall below the six-character minimum.
        assertEquals("密码长度为6-16位", toast());
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_password_sure, "newpass2");
        click(reset, R.id.tv_reset);
        assertEquals("两次输入的密码不一致", toast());
        // Neither local check sent a request.
        assertEquals(0, backend.requestCount());

        type(reset, R.id.et_password_sure, "newpass1");
        click(reset, R.id.tv_reset);
        awaitRequests(1);
        assertEquals("密码重置成功", toast());
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reset.isFinishing());
    }
}
