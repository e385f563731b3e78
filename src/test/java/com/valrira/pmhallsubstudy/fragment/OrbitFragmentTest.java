/*
 * Hosts OrbitFragment alone in a plain FragmentActivity and checks its home view as the backend's
 * first user. It covers the greeting built from the cached profile, the course list and
 * per-subject practice counts from the server, and the screens its rows start. It also covers
 * reloading when the view becomes visible or is pulled, the empty and refused cases, and the
 * customer-service dialog. show() writes the profile to the preferences before adding the
 * fragment, since the greeting is read from there, and then waits for the fragment's requests.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.activity.ExerciseOnceDayActivity;
import com.valrira.pmhallsubstudy.activity.LearningPathActivity;
import com.valrira.pmhallsubstudy.activity.MyCourseActivity;
import com.valrira.pmhallsubstudy.activity.QuestionBankSActivity;
import com.valrira.pmhallsubstudy.bean.PersonalBean;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrbitFragmentTest extends AppTest {
    private Application app;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private OrbitFragment show(String user) throws InterruptedException {
        SpUtils.putObject(app, "USER_DATA", new Gson().fromJson(user, PersonalBean.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrbitFragment orbit = new OrbitFragment();
        // commitNow runs the fragment up to its view at once, so its requests are under way when
        // the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orbit).commitNow();
        awaitRequests(2);
        return orbit;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theTabShowsTheGreetingTheCoursesAndTheCountsAndOpensTheirScreens() throws Exception {
        OrbitFragment orbit = show("{\"nick\":\"小明\",\"uid\":\"1001\"}");
        assertEquals("Hello 小明", orbit.tvUserNick.getText().toString());
        assertEquals(2, orbit.rvMyCourse.getAdapter().getItemCount());
        assertEquals("120", orbit.tvMyPracticeChinese.getText().toString());
        assertEquals("86", orbit.tvMyPracticemm.getText().toString());
        assertEquals("30", orbit.tvMyPracticepm.getText().toString());
        assertEquals("64", orbit.tvMyPracticeEnglish.getText().toString());

        orbit.tvMyCourseAll.performClick();
        assertEquals(MyCourseActivity.class.getName(), next().getComponent().getClassName());
        orbit.rlMyPracticemm.performClick();
        Intent bank = next();
        assertEquals(QuestionBankSActivity.class.getName(), bank.getComponent().getClassName());
        // The 数学 practice row opens the question bank with subject 2.
        assertEquals(2, bank.getIntExtra("subject", 0));
        orbit.btnEveryDayPractice.performClick();
        assertEquals(ExerciseOnceDayActivity.class.getName(), next().getComponent().getClassName());
        orbit.rlStudyRoute.performClick();
        assertEquals(LearningPathActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void becomingVisibleOrPullingReloadsBothLists() throws Exception {
        OrbitFragment orbit = show("{\"nick\":\"小明\",\"uid\":\"1001\"}");
        // A third course is added to the data the backend answers with, so only a real reload can
        // show three items.
        backend.answers().getAsJsonObject("myChapter/my").getAsJsonArray("course")
                .add(backend.json("{\"title\":\"物理入门\"}"));
        // Hiding and then showing the view again starts the reload. awaitRequests takes running
        // totals: 2 after show, 4 after this and 6 after the pull. The final count confirms
        // exactly two requests each time.
        orbit.onVisibilityChanged(false);
        orbit.onVisibilityChanged(true);
        awaitRequests(4);
        assertEquals(3, orbit.rvMyCourse.getAdapter().getItemCount());
        orbit.onRefresh();
        awaitRequests(6);
        assertEquals(6, backend.requestCount());
    }

    @Test
    public void aNullNickGreetsByUidAndNoCoursesIsToldByAToast() throws Exception {
        // Both answers are emptied: there are no bought courses, and with an empty questions/lst
        // answer the Chinese practice count shows 0.
        backend.answers().getAsJsonObject("myChapter/my").add("course", new JsonArray());
        backend.answers().add("questions/lst", new JsonArray());
        // The nick is the string "null", not a JSON null. The greeting treats it as missing and
        // falls back to 超级学员 followed by the uid, 1001.
        OrbitFragment orbit = show("{\"nick\":\"null\",\"uid\":\"1001\"}");
        assertEquals("Hello 超级学员1001", orbit.tvUserNick.getText().toString());
        assertEquals(0, orbit.rvMyCourse.getAdapter().getItemCount());
        assertTrue(ShadowToast.showedToast("您没有购买课程"));
        assertEquals("0", orbit.tvMyPracticeChinese.getText().toString());
    }

    @Test
    public void aServerErrorIsShownAndEndsTheLoading() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("unknown", null));
        show("{\"nick\":\"小明\",\"uid\":\"1001\"}");
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The failure must also dismiss the loading dialog, so the latest dialog is no longer
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theServiceIconShowsTheDialogAndCopiesTheWeChatId() throws Exception {
        OrbitFragment orbit = show("{\"nick\":\"小明\",\"uid\":\"1001\"}");
        // Opening the service dialog alone puts the WeChat id on the clipboard, with no further
        // tap.
        orbit.ivCustomService.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10000000000", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
