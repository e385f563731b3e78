/*
 * Checks the home tab fragment inside the real main screen against the test backend's canned
 * answers. launch stores user 0's token, builds MainActivity, finds the HostFragment among its
 * fragments, lets requests settle and advances the clock. Tests then read the fragment's views
 * (banner, notice scroller, subject and course lists, snackbar, refresh header), act on them with
 * clicks or synthesized touch events, and read the started intent from the activity's shadow.
 * tapAd edits the backend's home answer and refreshes, so several ad kinds run in turn against one
 * fragment.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.CourseCenterActivity;
import com.valrira.pmhallsubstudy.activity.MainActivity;
import com.valrira.pmhallsubstudy.activity.PackageDetailActivity;
import com.valrira.pmhallsubstudy.activity.SearchActivity;
import com.valrira.pmhallsubstudy.activity.VideoDetailActivity;
import com.valrira.pmhallsubstudy.activity.WebDisActivity;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;
import com.valrira.pmhallsubstudy.utils.DateFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HostFragmentTest extends AppTest {
    /**
     * Set by launch; a test that skips launch leaves both fields null.
     */
    private MainActivity main;
    private HostFragment host;

    /** Opens the main screen as user 0 and lets its home tab's requests settle. */
    private void launch() throws Exception {
        // The one SnackbarManager would still hold an earlier test's snackbar and queue this one.
        Field manager = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        // The field is private and static; setting it to null discards the shared manager and
        // whatever it had queued.
        manager.setAccessible(true);
        manager.set(null, null);
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If more than one HostFragment were present, the last one found would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HostFragment) {
                host = (HostFragment) f;
            }
        }
        // Lets the answers arrive, then moves the clock by 20 so work posted after them also runs.
        quiet();
        advance(20);
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private String text(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only laid-out rows can be read.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Events go to the given parent view, so its own touch handling, such as item taps or the pull
     * gesture, processes them.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void theHomeTabShowsTheServersDataAndASubjectOpensItsCourseCentre() throws Exception {
        launch();
        // The banner's first child is its pager and the second is the indicator row; three ads
        // give three pages and three indicators.
        ViewPager pager = (ViewPager) host.cbFragmentMyIndex.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) host.cbFragmentMyIndex.getChildAt(1)).getChildCount());
        assertEquals(2, host.aasvNotiInfo.getChildCount());
        assertEquals("张同学 购买了《有理数》", ((TextView) host.aasvNotiInfo.getChildAt(0)).getText().toString());
        assertEquals(4, host.rvIndexSubject.getChildCount());
        assertEquals("英语", text(host.rvIndexSubject, 2, R.id.tv_subject));
        assertEquals(2, host.rvSpecialsCourse.getChildCount());
        assertEquals("古诗词鉴赏", text(host.rvSpecialsCourse, 1, R.id.tv_course_title));
        assertEquals(2, host.rvTasteCourse.getChildCount());
        assertEquals("1200人在学", text(host.rvTasteCourse, 0, R.id.tv_have_see));
        assertEquals(2, host.rvHotCourse.getChildCount());
        assertEquals("¥49.00", text(host.rvHotCourse, 1, R.id.tv_now_price));
        // The main screen's message dot is visible once the home answers have arrived.
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_message_dot).getVisibility());
        // After 3000 more on the clock, the banner has moved from page 0 to page 1 with no input.
        advance(3000);
        assertEquals(1, pager.getCurrentItem());

        View cell = host.rvIndexSubject.findViewHolderForAdapterPosition(1).itemView;
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // A down and up pair at the centre of the second subject cell goes through the list's
        // touch handling; position 1 starts the course centre with subject 2.
        touch(host.rvIndexSubject, MotionEvent.ACTION_DOWN, x, y);
        touch(host.rvIndexSubject, MotionEvent.ACTION_UP, x, y);
        Intent intent = next();
        assertEquals(CourseCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("subject", 0));
    }

    @Test
    public void answersArrivingAfterTheMainScreenIsClosedAreDropped() throws Exception {
        // Builds the screen without launch, so host stays unset; with no assertions, the test
        // passes as long as nothing throws once answers reach the closed screen.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.tv_tab_course).performClick();
        screen.get().findViewById(R.id.tv_tab_study).performClick();
        // The first round of tab answers arrives while the screen is still alive.
        quiet();
        // Each tab shown again reloads; the screen closes before the answers arrive.
        screen.get().findViewById(R.id.tv_tab_course).performClick();
        screen.get().findViewById(R.id.tv_tab_study).performClick();
        screen.get().findViewById(R.id.tv_tab_home).performClick();
        screen.destroy();
        // Delivers the answers that were still pending when the screen was destroyed.
        quiet();
    }

    /** Serves one ad of that kind, refreshes, and taps its page. */
    private Intent tapAd(String type, String id, String linkurl) throws InterruptedException {
        JsonObject ad = new JsonObject();
        ad.addProperty("img", "{base}img/ad.png");
        ad.addProperty("type", type);
        ad.addProperty("id", id);
        ad.addProperty("linkurl", linkurl);
        JsonArray ads = new JsonArray();
        ads.add(ad);
        backend.answers().getAsJsonObject("mobile/home").add("ads", ads);
        // Reloads the home data from the edited answer.
        host.onRefresh();
        quiet();
        ViewPager pager = (ViewPager) host.cbFragmentMyIndex.getChildAt(0);
        // One ad gives one page in the pager.
        assertEquals(1, pager.getChildCount());
        pager.getChildAt(0).performClick();
        return next();
    }

    @Test
    public void anAdOpensTheScreenItsTypeNames() throws Exception {
        launch();
        // A package ad opens package detail with the id as sid, and a chapter ad opens video
        // detail with the id as cid.
        Intent intent = tapAd("package", "11", "");
        assertEquals(PackageDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("sid"));

        intent = tapAd("chapter", "21", "");
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("21", intent.getStringExtra("cid"));

        // A webpage ad opens its linkurl in the web screen with user_device and the user's token
        // appended as parameters.
        intent = tapAd("webpage", "", "{base}page/activity?id=3");
        assertEquals(WebDisActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("jump_url").endsWith("page/activity?id=3&user_device=4008&token=token-13800000001"));

        // A JSON linkurl naming an Android class opens that class.
        intent = tapAd("webpage", "", "{\"Android\":{\"className\":\"" + SearchActivity.class.getName() + "\"}}");
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        // A coursedetail/<n> link opens video detail with n as cid, so coursedetail/7 gives cid 7.
        intent = tapAd("webpage", "", "coursedetail/7");
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("cid"));

        // An ad with no type starts nothing.
        assertNull(tapAd(null, "", ""));
    }

    private int taskDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Counts only dialogs with the sign-in success title, so other dialogs shown during
            // launch are ignored.
            count += "签到成功".equals(shadowOf(dialog).getTitle()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theTaskDialogShowsOncePerDay() throws Exception {
        launch();
        assertEquals(1, taskDialogs());
        // Showing the dialog stores today's day, which later visibility changes compare against.
        assertEquals(DateFormatter.getCurrentDay(), SpUtils.getValue(main, "SHOW_TASKSUC_DIALOG_LASTDAY"));

        // Becoming visible again on the same day shows no second dialog.
        host.onVisibilityChanged(true);
        quiet();
        assertEquals(1, taskDialogs());

        // Moving the stored day back by one makes the next visibility change show the dialog
        // again, bringing the total to 2.
        SpUtils.putValue(main, "SHOW_TASKSUC_DIALOG_LASTDAY", DateFormatter.getCurrentDay() - 1);
        host.onVisibilityChanged(true);
        quiet();
        assertEquals(2, taskDialogs());
    }

    @Test
    public void theSnackbarContinuesTheLastVideo() throws Exception {
        launch();
        TextView message = host.clSnackbar.findViewById(android.support.design.R.id.snackbar_text);
        // The snackbar names the last video watched; its action opens video detail with the course
        // as cid and the video as vid.
        assertTrue(message.getText().toString().contains("《有理数的加减》"));
        host.clSnackbar.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent intent = next();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201", intent.getStringExtra("cid"));
        assertEquals("2012", intent.getStringExtra("vid"));
    }

    @Test
    public void searchListsTheHotKeywords() throws Exception {
        launch();
        host.llToSearch.performClick();
        Intent intent = next();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        // The search screen is started by hand from the captured intent; five hot keywords give
        // five rows, and row 2 is checked by text.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        quiet();
        advance(20);
        RecyclerView list = search.findViewById(R.id.rv_hot_search);
        assertEquals(5, list.getChildCount());
        assertEquals("英语语法", text(list, 2, R.id.tv_btn));
    }

    @Test
    public void theServiceDialogCopiesTheWechatIdAndNamesMissingApps() throws Exception {
        launch();
        // Opening the service dialog copies the WeChat id to the clipboard straight away; with
        // neither app installed, each entry shows a toast and the dialog stays open.
        host.ivCustomService.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.ll_jump_wechat).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ll_jump_qq).performClick();
        assertEquals("未检测到QQ，请先安装QQ~", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /** Pulls the list down past the header and lets go; returns the header's text meanwhile. */
    private String pull() {
        View layout = host.crlRefresh;
        // Presses at y 10, moves in steps of 100 from 60 to 660 and releases at 660, a pull of 650
        // pixels over seven moves.
        touch(layout, MotionEvent.ACTION_DOWN, 100, 10);
        for (int y = 60; y <= 660; y += 100) {
            touch(layout, MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(layout, MotionEvent.ACTION_UP, 100, 660);
        // Read right after release, while the refresh answer is still pending.
        return header();
    }

    private String header() {
        // Child 1 of the header is its status text and child 0 is its spinner.
        return ((TextView) host.canRefreshHeader.getChildAt(1)).getText().toString();
    }

    @Test
    public void pullToRefreshEndsItsSpinnerOnSuccessAndOnError() throws Exception {
        launch();
        assertEquals("正在刷新...", pull());
        assertEquals(View.VISIBLE, host.canRefreshHeader.getChildAt(0).getVisibility());
        // Once the answer arrives, the header returns to its idle text and hides the spinner.
        quiet();
        assertEquals("下拉刷新", header());
        assertEquals(View.GONE, host.canRefreshHeader.getChildAt(0).getVisibility());

        // Moves the clock on so the first refresh has fully finished before the second pull.
        advance(500);
        // An unknown token makes the refresh fail; the spinner must still stop, and a
        // login-expired toast appears.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("unknown", null));
        assertEquals("正在刷新...", pull());
        quiet();
        assertEquals("下拉刷新", header());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
