/*
 * Exercises the cash-back screens under Robolectric against the backend: the summary with its
 * balances, code sending and qualification, the withdrawal screen, the account-binding screen and
 * the paged rewards list. Screens are launched singly through launch, which points each intent at
 * its class, and results travelling between them are handed over with receiveResult. Backend state
 * lives in the JSON answers. Tests read those answers to confirm effects on the server side and
 * edit them before a screen loads to steer what it shows. Requests are synchronised with
 * awaitRequests using running totals, and countdowns are driven by advancing the clock rather than
 * by waiting.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash-back: qualifying, the balances, withdrawing, binding the Alipay account and the rewards list. */
public class CashBackActivityTest extends AppTest {

    /**
     * Signs in as the backend's first user; the failed-page test calls it again to restore a valid
     * token after setting an expired one.
     */
    @Before
    public void login() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    /**
     * Sets the component on the given intent, so callers can pass a bare Intent carrying only
     * extras; setClass changes the intent in place and returns it.
     */
    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * The backend's stored base info for cash-back, read after actions to see what the server now
     * holds and edited to change later answers.
     */
    private JsonObject info() {
        return backend.answers().getAsJsonObject("mobile/rebate/getRebateBaseInfo");
    }

    /**
     * Opens the withdrawal screen with a fixed 50.00 balance and phone; an empty account makes it
     * show the add-account path instead of the account row.
     */
    private RequestCashBackActivity withdraw(String account) {
        return launch(RequestCashBackActivity.class, new Intent().putExtra("aliAccount", account)
                .putExtra("cashBalance", "50.00").putExtra("phonenum", "13800000001"));
    }

    @Test
    public void theBalancesAreShownAndWithdrawingGetsThemAndReloadsOnReturn() throws Exception {
        CashBackActivity cashBack = launch(CashBackActivity.class, new Intent());
        // Request one loads the base info, whose fields fill the total, the invite count, the
        // waiting amount and the withdrawn amount.
        awaitRequests(1);
        assertEquals("80.00", text(cashBack, R.id.tv_total_cash));
        assertEquals("3", text(cashBack, R.id.tv_invite_num));
        assertEquals("50.00", text(cashBack, R.id.tv_cash_waite_get));
        assertEquals("30.00", text(cashBack, R.id.tv_cash_alreay_get));

        // Withdrawing starts RequestCashBackActivity for a result with request code 5017, passing
        // the waiting balance and the phone.
        click(cashBack, R.id.tv_go_get_cash);
        ShadowActivity.IntentForResult request = shadowOf(cashBack).getNextStartedActivityForResult();
        assertEquals(RequestCashBackActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(5017, request.requestCode);
        assertEquals("50.00", request.intent.getStringExtra("cashBalance"));
        assertEquals("13800000001", request.intent.getStringExtra("phonenum"));
        // The balance is changed on the backend before the result arrives, so the reload as
        // request two shows 0.00; even a cancelled result triggers that reload.
        info().addProperty("balance", "0.00");
        shadowOf(cashBack).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        awaitRequests(2);
        assertEquals("0.00", text(cashBack, R.id.tv_cash_waite_get));

        // The detail link opens the rewards list with a plain start, not for a result.
        click(cashBack, R.id.tv_check_cash_detail);
        assertEquals(CashBackListActivity.class.getName(), shadowOf(cashBack).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qualifyingSendsACodeThatCountsDownAndAWrongCodeIsRefused() throws Exception {
        CashBackActivity cashBack = launch(CashBackActivity.class, new Intent());
        awaitRequests(1);
        // A seven-digit phone is refused with a toast by the send-code button.
        type(cashBack, R.id.et_phone, "1380000");
        click(cashBack, R.id.tv_send_captcha);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(cashBack, R.id.et_phone, "13800000002");
        click(cashBack, R.id.tv_send_captcha);
        // A valid phone sends the code as request two; the button then counts down from 60 seconds
        // and stays unclickable, and only once the clock has passed 62 seconds are its label and
        // clickability back.
        awaitRequests(2);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        advance(1000);
        assertEquals("60s后重发", text(cashBack, R.id.tv_send_captcha));
        assertFalse(cashBack.findViewById(R.id.tv_send_captcha).isClickable());
        advance(61000);
        assertEquals("发送验证码", text(cashBack, R.id.tv_send_captcha));
        assertTrue(cashBack.findViewById(R.id.tv_send_captcha).isClickable());

        // A wrong code gets an error toast after request three; the right code takes the total to
        // five, and afterwards the stored info holds the new phone.
        type(cashBack, R.id.et_verification_code, "000000");
        click(cashBack, R.id.tv_get_qualification);
        awaitRequests(3);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(cashBack, R.id.et_verification_code, "123456");
        click(cashBack, R.id.tv_get_qualification);
        awaitRequests(5);
        assertEquals("13800000002", info().get("phone").getAsString());
    }

    @Test
    public void aUserWithoutInvitesIsToldToInvite() throws Exception {
        // With the invite count stored as 0, the qualification attempt is refused with a toast and
        // a notice dialog after two requests in total.
        info().addProperty("invite_num", "0");
        CashBackActivity cashBack = launch(CashBackActivity.class, new Intent());
        type(cashBack, R.id.et_phone, "13800000001");
        type(cashBack, R.id.et_verification_code, "123456");
        click(cashBack, R.id.tv_get_qualification);
        awaitRequests(2);
        assertEquals("邀请好友后才能领取返现资格", ShadowToast.getTextOfLatestToast());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's invite button closes it and opens the web screen with jump type invite.
        notice.findViewById(R.id.tv_to_invite).performClick();
        assertFalse(notice.isShowing());
        Intent invite = shadowOf(cashBack).getNextStartedActivity();
        assertEquals(WebDisActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("invite", invite.getStringExtra("jump_type"));
    }

    @Test
    public void withdrawingAllTheBalanceShowsTheSuccess() throws Exception {
        // With an account passed in, the account row is visible and shows that account.
        RequestCashBackActivity request = withdraw("13900000000");
        assertEquals(View.VISIBLE, visibility(request, R.id.ll_have_account));
        assertEquals("13900000000", text(request, R.id.tv_account));

        // Taking all the cash copies the 50.00 balance into the amount field; after a code is
        // sent, 62 seconds of clock outlast the countdown, so the label is restored.
        click(request, R.id.tv_get_all_cash);
        assertEquals("50.00", text(request, R.id.et_cash));
        click(request, R.id.tv_send_captcha);
        awaitRequests(1);
        advance(62000);
        assertEquals("发送验证码", text(request, R.id.tv_send_captcha));
        type(request, R.id.et_captcha, "123456");
        click(request, R.id.tv_sure_get_cash);
        awaitRequests(2);
        // A successful withdrawal shows the success panel, and the backend balance drops to 0.00.
        assertEquals(View.VISIBLE, visibility(request, R.id.ll_get_cash_succeed));
        assertEquals("0.00", info().get("balance").getAsString());
    }

    @Test
    public void missingInputsAreRejectedTheAddedAccountIsUsedAndARefusalCanBeRetried() throws Exception {
        // With an empty account the account row is gone, and submitting asks for an account to be
        // added first.
        RequestCashBackActivity request = withdraw("");
        assertEquals(View.GONE, visibility(request, R.id.ll_have_account));
        click(request, R.id.tv_sure_get_cash);
        assertEquals("请先添加支付宝账号", ShadowToast.getTextOfLatestToast());

        click(request, R.id.iv_add_cash_account);
        ShadowActivity.IntentForResult add = shadowOf(request).getNextStartedActivityForResult();
        assertEquals(AddAccountActivity.class.getName(), add.intent.getComponent().getClassName());
        // The add-account screen answers with code 5031 and the account in its extras; the
        // withdrawal screen then shows the account row with it.
        shadowOf(request).receiveResult(add.intent, 5031, new Intent().putExtra("aliAccount", "me@example.com"));
        assertEquals(View.VISIBLE, visibility(request, R.id.ll_have_account));
        assertEquals("me@example.com", text(request, R.id.tv_account));

        // The local checks come in order (account, then amount, then code), each with its own
        // toast.
        click(request, R.id.tv_sure_get_cash);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 80 exceeds the 50.00 balance, so the backend refuses it and the failure panel shows; try
        // again hides the panel and brings back the form.
        type(request, R.id.et_cash, "80");
        click(request, R.id.tv_sure_get_cash);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(request, R.id.et_captcha, "123456");
        click(request, R.id.tv_sure_get_cash);
        awaitRequests(1);
        assertEquals("提现金额超出可提现余额", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(request, R.id.ll_get_cash_failed));
        click(request, R.id.tv_try_again);
        assertEquals(View.GONE, visibility(request, R.id.ll_get_cash_failed));
        assertEquals(View.VISIBLE, visibility(request, R.id.ll_get_cash_container));
    }

    @Test
    public void bindingAnAccountNeedsBothFieldsAndAnswers5031WithIt() throws Exception {
        // The bind button is enabled only once both the account and the real name are filled.
        AddAccountActivity add = launch(AddAccountActivity.class, new Intent());
        type(add, R.id.et_account, "me@example.com");
        assertFalse(add.findViewById(R.id.tv_bind_sure).isEnabled());
        type(add, R.id.et_true_name, "张三");
        assertTrue(add.findViewById(R.id.tv_bind_sure).isEnabled());
        // Binding answers code 5031 with the account in the result and stores the account on the
        // backend.
        click(add, R.id.tv_bind_sure);
        awaitRequests(1);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(5031, shadowOf(add).getResultCode());
        assertEquals("me@example.com", shadowOf(add).getResultIntent().getStringExtra("aliAccount"));
        assertEquals("me@example.com", info().get("alipay_account").getAsString());
    }

    @Test
    public void aWrongAccountIsRefused() throws Exception {
        AddAccountActivity add = launch(AddAccountActivity.class, new Intent());
        // A malformed account gets an error toast once the request completes, and the screen stays
        // open.
        type(add, R.id.et_account, "me");
        type(add, R.id.et_true_name, "张三");
        click(add, R.id.tv_bind_sure);
        awaitRequests(1);
        assertEquals("请输入正确的支付宝账号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theRewardsComePageByPageAndRefreshStartsAgain() throws Exception {
        CashBackListActivity list = launch(CashBackListActivity.class, new Intent());
        // The first page holds two rewards and the next adds one; a further page adds none and
        // shows the no-more label, while refresh starts again from the first page with two rows
        // and hides the label.
        awaitRequests(1);
        RecyclerView rv = list.findViewById(R.id.can_content_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        list.onLoadMore();
        awaitRequests(2);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, visibility(list, R.id.tv_no_more));
        list.onLoadMore();
        awaitRequests(3);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, visibility(list, R.id.tv_no_more));
        list.onRefresh();
        awaitRequests(4);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, visibility(list, R.id.tv_no_more));
    }

    @Test
    public void aFailedNextPageKeepsTheRowsAndIsAskedForAgain() throws Exception {
        CashBackListActivity list = launch(CashBackListActivity.class, new Intent());
        awaitRequests(1);
        // An expired token makes the next-page request fail, and the list stays visible with its
        // two rows; after signing in again the same next page loads the third row, so the failed
        // page is not skipped.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("expired", null));
        list.onLoadMore();
        awaitRequests(2);
        RecyclerView rv = list.findViewById(R.id.can_content_view);
        assertEquals(View.VISIBLE, visibility(list, R.id.crl_refresh));
        assertEquals(2, rv.getAdapter().getItemCount());
        login();
        list.onLoadMore();
        awaitRequests(3);
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void noRewardsShowTheBlank() throws Exception {
        // An empty rewards list from the backend hides the list and shows the blank image and
        // text.
        backend.answers().getAsJsonObject("mobile/rebate/getRebateDetails").add("list", new JsonArray());
        CashBackListActivity list = launch(CashBackListActivity.class, new Intent());
        awaitRequests(1);
        assertEquals(View.GONE, visibility(list, R.id.crl_refresh));
        assertEquals(View.VISIBLE, visibility(list, R.id.iv_blank));
        assertEquals(View.VISIBLE, visibility(list, R.id.tv_blank));
    }

    @Test
    public void theServiceDialogCopiesTheWeChatId() {
        CashBackListActivity list = launch(CashBackListActivity.class, new Intent());
        // Opening the service dialog copies the id to the clipboard and says so; the jump row
        // shows an install toast here, and the close icon dismisses the dialog.
        click(list, R.id.iv_custom_service);
        AlertDialog service = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("微信号：service_example 已复制", ((TextView) service.findViewById(R.id.tv_wechat_id)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service_example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        service.findViewById(R.id.ll_jump_wechat).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        service.findViewById(R.id.iv_close).performClick();
        assertFalse(service.isShowing());
    }
}
