/*
 * Each test logs in as the stub backend's user 0, opens the main screen's me tab, then builds the
 * child screen from the intent the tab started. Robolectric does not pass results between
 * activities built separately, so the tests hand each screen's result back by hand. They then
 * check that the change the server made shows on the me tab or on the wallet. quiet() follows each
 * step that talks to the server, so that requests and the callbacks they trigger have finished
 * before the next assertion. The expected nick, phone, credits and balances all come from the
 * stub's data for user 0.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.fragment.MineFragment;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.view.PersonalItemView;
import com.valrira.pmhallsubstudy.view.VerificationBoxView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.StubBackend;
import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Round trips from the me tab (profile, tasks, credits store, wallet, log-out) and from the login screen's forgot-password link. */
public class AccountRoundTripsTest extends AppTest {
    /**
     * Both fields are set by openMineTab; mine stays null if no MineFragment is among the added
     * fragments.
     */
    private MainActivity main;
    private View mine;

    private void openMineTab() throws InterruptedException {
        // The token is stored before MainActivity is built, so its first requests already carry
        // user 0's token.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the requests the main screen sends while it starts, before the tab is
        // switched.
        quiet();
        main.findViewById(R.id.tv_tab_mine).performClick();
        quiet();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
    }

    /** Clicks the me tab's row and starts the screen it asked a result of. */
    private <T extends Activity> ActivityController<T> openForResult(int row, Class<T> screen) {
        mine.findViewById(row).performClick();
        // Takes the intent main started for a result and builds the screen from it; a click that
        // started nothing leaves no intent, and this line then fails.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivityForResult().intent).setup();
    }

    /** Hands what the screen set as its result back to the me tab, as finishing it would. */
    private void handBack(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // Uses the screen's own intent as the request, so main's shadow can match it and call
        // onActivityResult with the original request code.
        shadowOf(main).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Null when the click started no activity.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String describe(Activity screen, int id) {
        // Child 1 of the PersonalItemView is the text view the test reads as the row's value.
        return ((TextView) ((PersonalItemView) screen.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theProfileRowsOpenTheirScreensAndANewNickAndAvatarReachTheMeTab() throws Exception {
        openMineTab();
        ActivityController<UserSettingActivity> controller = openForResult(R.id.ll_to_user_setting, UserSettingActivity.class);
        UserSettingActivity profile = controller.get();
        quiet();
        assertEquals("小明", describe(profile, R.id.piv_nick));
        assertEquals("13800000001", click(profile, R.id.piv_phone).getStringExtra("phoneNum"));
        assertEquals("数学 化学", click(profile, R.id.piv_subject).getStringExtra("subject"));
        Intent email = click(profile, R.id.piv_email);
        // The email row asks for type 0 before an address is bound; after binding it asks for type
        // 1, as checked further down.
        assertEquals(0, email.getIntExtra("type", -1));

        EmailSettingActivity bind = Robolectric.buildActivity(EmailSettingActivity.class, email).setup().get();
        type(bind, R.id.edit_email, "ming@example.com");
        bind.findViewById(R.id.btn_getemail).performClick();
        quiet();
        // Cycles the profile screen as if it had come back to the front after the bind screen, so
        // its code for returning runs and the bound address can show.
        controller.pause().stop().restart().resume();
        quiet();
        assertEquals("ming@example.com", describe(profile, R.id.piv_email));
        assertEquals(1, click(profile, R.id.piv_email).getIntExtra("type", -1));

        profile.findViewById(R.id.piv_nick).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("小亮");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        quiet();
        assertEquals("小亮", describe(profile, R.id.piv_nick));

        profile.findViewById(R.id.rl_avatar).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real 16x16 PNG in the app's cache folder, returned as the picked content, so the
        // screen has an actual image file to read.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        quiet();

        // The screen's result code is expected to be 5026, with the new avatar URL in its intent;
        // the pattern accepts any host and any word characters in the file name.
        assertEquals(5026, shadowOf(profile).getResultCode());
        String avatar = shadowOf(profile).getResultIntent().getStringExtra("avatar");
        assertTrue(avatar, avatar.matches("http://.*/img/avatar-\\w+\\.jpg"));
        handBack(profile);
        // After the result is handed back, the me tab shows the nick changed in the dialog.
        assertEquals("小亮", ((TextView) mine.findViewById(R.id.tv_user_nick)).getText().toString());
    }

    @Test
    public void aClaimedAwardShowsOnTheMeTab() throws Exception {
        openMineTab();
        MyTaskActivity tasks = openForResult(R.id.rl_task_centre, MyTaskActivity.class).get();
        quiet();
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        // The list has no window here, so it is measured and laid out at 720x1280 by hand; without
        // this, findViewByPosition finds no row views. Position 1 is the second task row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.textView_task_get).performClick();
        quiet();
        handBack(tasks);
        quiet();
        // The credits after the claim, as the stub counts them for user 0.
        assertEquals("130", ((TextView) mine.findViewById(R.id.tv_credits)).getText().toString());
    }

    @Test
    public void anExchangeInTheCreditsStoreShowsOnTheMeTab() throws Exception {
        openMineTab();
        CreditsStoreActivity store = openForResult(R.id.rl_credit_store, CreditsStoreActivity.class).get();
        quiet();
        // The order screen is built straight from hand-made extras instead of from a click in the
        // store.
        Intent exchange = new Intent().putExtra("pid", "1").putExtra("exchangeNum", "1").putExtra("criditsNum", "0");
        CriditsOrderActivity order = Robolectric.buildActivity(CriditsOrderActivity.class, exchange).setup().get();
        quiet();
        order.btnExchange.performClick();
        quiet();
        // Calls the store's onActivityResult directly with request 5013 and result 5027, the pair
        // the test expects the order screen's return to deliver.
        store.onActivityResult(5013, 5027, null);
        quiet();
        handBack(store);
        quiet();
        assertEquals("70", ((TextView) mine.findViewById(R.id.tv_credits)).getText().toString());
    }

    @Test
    public void aCardRechargeReloadsTheWalletAndShowsOnTheMeTab() throws Exception {
        openMineTab();
        mine.findViewById(R.id.ll_my_wallet).performClick();
        // The wallet is started with a plain startActivity, so it is taken from the started
        // activities and not from those started for a result.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        quiet();
        wallet.findViewById(R.id.tv_online_recharge_card).performClick();
        ShadowActivity.IntentForResult toCard = shadowOf(wallet).getNextStartedActivityForResult();
        CardRechargeActivity card = Robolectric.buildActivity(CardRechargeActivity.class, toCard.intent).setup().get();
        type(card, R.id.edit_password, "ST2024CARD001");
        card.findViewById(R.id.btn_pay).performClick();
        quiet();
        // Delivers the card screen's result to the wallet by hand, which is expected to make the
        // wallet reload its balance.
        shadowOf(wallet).receiveResult(toCard.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        quiet();
        assertEquals("300", ((TextView) wallet.findViewById(R.id.tv_balance_value)).getText().toString());

        // Switching to home and back to the me tab shows it again; the test expects the new coin
        // balance after this.
        main.findViewById(R.id.tv_tab_home).performClick();
        main.findViewById(R.id.tv_tab_mine).performClick();
        quiet();
        assertEquals("300", ((TextView) mine.findViewById(R.id.tv_super_coin)).getText().toString());
    }

    @Test
    public void loggingOutInTheSettingsClosesTheMainScreen() throws Exception {
        openMineTab();
        SettingActivity setting = openForResult(R.id.rl_setting, SettingActivity.class).get();
        // Only runs posted tasks; this test does not wait on the server.
        ShadowLooper.idleMainLooper();
        setting.findViewById(R.id.cv_logout).performClick();
        handBack(setting);
        // The log-out result handed back from the settings is expected to finish the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLoginLinkAndTheNewOneLogsIn() throws Exception {
        // No token is set, so this test starts logged out on the login screen.
        OneClickLoginActivity login = Robolectric.buildActivity(OneClickLoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        Intent forgot = click(login, R.id.tv_forget_password);
        assertEquals("13800000001", forgot.getStringExtra("account"));
        GetPasswordBackActivity back = Robolectric.buildActivity(GetPasswordBackActivity.class, forgot).setup().get();
        quiet();
        ((VerificationBoxView) back.findViewById(R.id.vb_verification)).getEditText().setText(StubBackend.PASSWORD_SMS_CODE);
        back.findViewById(R.id.tv_next_step).performClick();
        quiet();

        RestPasswordActivity reset = Robolectric.buildActivity(RestPasswordActivity.class,
                shadowOf(back).getNextStartedActivity()).setup().get();
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_password_sure, "newpass1");
        reset.findViewById(R.id.tv_reset).performClick();
        quiet();

        OneClickLoginActivity again = Robolectric.buildActivity(OneClickLoginActivity.class,
                shadowOf(reset).getNextStartedActivity()).setup().get();
        type(again, R.id.et_phone, "13800000001");
        type(again, R.id.et_password, "newpass1");
        again.findViewById(R.id.tv_bind_login).performClick();
        quiet();
        // Logging in with the new password is expected to store user 0's token, the account and
        // the user id.
        assertEquals(backend.tokenOf(0), TokenStore.getTokenStore().getToken());
        assertEquals("13800000001", SpUtils.getString(again, "account"));
        assertEquals("1001", SpUtils.getString(again, "USER_ID"));
    }
}
