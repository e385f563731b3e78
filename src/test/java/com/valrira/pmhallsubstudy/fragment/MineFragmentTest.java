/*
 * Checks the me tab of the main screen as the backend's first user. It covers the cached profile
 * shown before the server's, the reload each time the tab is shown again, and the rows that start
 * other screens with their extras. It also covers the header updates that activity results bring.
 * openMineTab builds MainActivity, lets its first requests settle, runs an optional step, and only
 * then taps the me tab, so data cached in that step is what the tab reads first.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.MainActivity;
import com.valrira.pmhallsubstudy.activity.SettingActivity;
import com.valrira.pmhallsubstudy.activity.WebDisActivity;
import com.valrira.pmhallsubstudy.bean.PersonalBean;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTest {
    private Application app;
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    /** Opens the main screen, lets the first tab's requests settle, then shows the me tab. */
    private void openMineTab(Runnable beforeShowing) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        quiet();
        beforeShowing.run();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The me tab is found by its type among the manager's fragments; if none is there, mine
        // stays null and the test fails on its first read.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
    }

    private void openMineTab() throws InterruptedException {
        openMineTab(() -> { });
        // The no-step form also waits for the me tab's own requests, so its views already hold the
        // server's profile when the test reads them.
        quiet();
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        ShadowLooper.idleMainLooper();
        mine.getView().findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theCachedProfileShowsFirstThenTheServersWithTheUnreadDot() throws Exception {
        // The cached profile and account are written before the tab is shown, and the tab's first
        // paint uses them: with no nick, the name is 超级学员 followed by the uid, 7.
        openMineTab(() -> {
            SpUtils.putObject(app, "USER_DATA", new Gson().fromJson(
                    "{uid:'7',credits:'5',coins:'1',level:{id:'1'}}", PersonalBean.class));
            SpUtils.putString(app, "account", "13800000009");
        });
        assertEquals("超级学员7", text(R.id.tv_user_nick));
        assertEquals("5", text(R.id.tv_credits));
        assertEquals("账号：13800000009", text(R.id.tv_account));

        // Once the server's profile arrives it replaces the cache: user 0's nick, credits and
        // phone, plus an unread value that makes the message dot visible.
        quiet();
        assertEquals("小明", text(R.id.tv_user_nick));
        assertEquals("120", text(R.id.tv_credits));
        assertEquals("账号：13800000001", text(R.id.tv_account));
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_message_dot).getVisibility());
    }

    @Test
    public void showingTheTabAgainReloadsTheProfile() throws Exception {
        openMineTab();
        // The backend's user is changed in place, so the next profile answer carries the new nick
        // and an unread of 0, which hides the dot again.
        backend.user(0).addProperty("nick", "小红");
        backend.user(0).addProperty("unread", 0);
        // Switching to another tab and back is the only trigger here; no pull and no result is
        // involved.
        main.findViewById(R.id.tv_tab_home).performClick();
        main.findViewById(R.id.tv_tab_mine).performClick();
        quiet();
        assertEquals("小红", text(R.id.tv_user_nick));
        assertEquals(View.GONE, main.findViewById(R.id.v_message_dot).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreensWithTheirExtras() throws Exception {
        openMineTab();

        click(R.id.rl_setting);
        ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), setting.intent.getComponent().getClassName());
        // Only the low 16 bits are compared, because the support library packs the fragment's
        // index into the upper bits of a request started from a fragment; 4100 is the fragment's
        // own code.
        assertEquals(4100, setting.requestCode & 0xffff);
        assertEquals("小明", ((PersonalBean) setting.intent.getSerializableExtra("UserData")).getNick());

        assertEquals("0", click(R.id.ll_my_order).getStringExtra("type"));
        // The cash-back row both opens the web screen and records in the preferences that its
        // entry was seen.
        assertEquals(WebDisActivity.class.getName(), click(R.id.ll_promotion_cashback).getComponent().getClassName());
        assertTrue(SpUtils.getBoolean(app, "MINE_CASHBACK_READ"));

        click(R.id.rl_custom_service);
        // The Robolectric device has no QQ installed, so choosing QQ in the service dialog ends in
        // this toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_jump_qq).performClick();
        assertEquals("未检测到QQ，请先安装QQ~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultsUpdateTheHeader() throws Exception {
        openMineTab();
        // A 5011 request answered with 5025 carries a new nick that the header shows at once,
        // before any idling.
        mine.onActivityResult(5011, 5025, new Intent().putExtra("nick", "新昵称"));
        assertEquals("新昵称", text(R.id.tv_user_nick));

        backend.user(0).addProperty("credits", 150);
        // A 5015 result with null data must not throw. After the one marked done and quiet(), the
        // credits show the 150 now on the server. The nick stays as the 5011 result set it, so
        // this reload does not overwrite it.
        mine.onActivityResult(5015, 0, null);
        mine.onActivityResult(5015, 0, new Intent().putExtra("done", true));
        quiet();
        assertEquals("150", text(R.id.tv_credits));
        assertEquals("新昵称", text(R.id.tv_user_nick));
    }
}
