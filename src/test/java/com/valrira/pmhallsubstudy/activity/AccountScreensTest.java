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
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void accountSafeMasksABoundPhoneAndPassesTheBindState() {
        AccountSafeActivity bound = launch(AccountSafeActivity.class, new Intent().putExtra("phoneNum", "13800000001"));
        assertEquals("138****0001", text(bound, R.id.tv_phonenum));
        bound.findViewById(R.id.btn_bind).performClick();
        assertEquals("1", shadowOf(bound).getNextStartedActivity().getStringExtra("type"));

        AccountSafeActivity unbound = launch(AccountSafeActivity.class, new Intent().putExtra("phoneNum", "wx_1001"));
        assertEquals("未绑定", text(unbound, R.id.tv_bind));
        unbound.findViewById(R.id.btn_bind).performClick();
        assertEquals("0", shadowOf(unbound).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void emailSettingRejectsBadAddressesAndAWrongPassword() throws Exception {
        EmailSettingActivity change = launch(EmailSettingActivity.class, new Intent().putExtra("type", 1));
        change.findViewById(R.id.btn_getemail).performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_email, "not-an-email");
        change.findViewById(R.id.btn_getemail).performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requestCount());

        type(change, R.id.edit_password, "wrong");
        type(change, R.id.edit_email, "ming@example.com");
        change.findViewById(R.id.btn_getemail).performClick();
        awaitRequests(1);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void emailSettingBindsAnAddress() throws Exception {
        EmailSettingActivity bind = launch(EmailSettingActivity.class, new Intent().putExtra("type", 0));
        type(bind, R.id.edit_email, "ming@example.com");
        bind.findViewById(R.id.btn_getemail).performClick();
        awaitRequests(1);
        assertEquals("验证邮件发送成功，请登录邮箱验证", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void subjectSettingStartsFromTheExtraAndSavesTheToggledChoice() throws Exception {
        SubjectSettingActivity subjects = launch(SubjectSettingActivity.class, new Intent().putExtra("subject", "数学 化学"));
        assertTrue(subjects.findViewById(R.id.tv_math).isSelected());
        assertTrue(subjects.findViewById(R.id.tv_chemistry).isSelected());
        subjects.findViewById(R.id.tv_math).performClick();
        subjects.findViewById(R.id.tv_english).performClick();
        assertFalse(subjects.findViewById(R.id.tv_math).isSelected());
        assertTrue(subjects.findViewById(R.id.tv_english).isSelected());

        subjects.findViewById(R.id.btn_complete).performClick();
        assertEquals("3,5", subjects.selectedSubjects);
        awaitRequests(1);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(subjects.isFinishing());
    }

    @Test
    public void getPasswordBackSendsTheCodeCountsDownAndChecksTheCode() throws Exception {
        GetPasswordBackActivity back = launch(GetPasswordBackActivity.class, new Intent().putExtra("account", "13800000001"));
        awaitRequests(1);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        advance(1000);
        assertEquals("60秒后重新获取", text(back, R.id.btn_sendsms));

        EditText code = ((VerificationBoxView) back.findViewById(R.id.vb_verification)).getEditText();
        code.setText("111111");
        back.findViewById(R.id.tv_next_step).performClick();
        awaitRequests(2);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        code.setText(StubBackend.PASSWORD_SMS_CODE);
        back.findViewById(R.id.tv_next_step).performClick();
        awaitRequests(3);
        Intent reset = shadowOf(back).getNextStartedActivity();
        assertEquals(RestPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800000001", reset.getStringExtra("phone"));
        assertEquals(StubBackend.PASSWORD_SMS_CODE, reset.getStringExtra("code"));
    }

    @Test
    public void getPasswordBackReportsAnUnknownPhone() throws Exception {
        GetPasswordBackActivity back = launch(GetPasswordBackActivity.class, new Intent().putExtra("account", "13900000000"));
        awaitRequests(1);
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("重新获取", text(back, R.id.btn_sendsms));
    }

    @Test
    public void restPasswordChecksBothEntriesThenResets() throws Exception {
        RestPasswordActivity reset = launch(RestPasswordActivity.class, new Intent()
                .putExtra("phone", "13800000001").putExtra("code", StubBackend.PASSWORD_SMS_CODE));
        type(reset, R.id.et_password, "12345");
        reset.findViewById(R.id.tv_reset).performClick();
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_password_sure, "newpass2");
        reset.findViewById(R.id.tv_reset).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requestCount());

        type(reset, R.id.et_password_sure, "newpass1");
        reset.findViewById(R.id.tv_reset).performClick();
        awaitRequests(1);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reset.isFinishing());
    }
}
