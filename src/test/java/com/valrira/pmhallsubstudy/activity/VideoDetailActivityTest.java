/*
 * Follows courses from the home screen into VideoDetailActivity, and from there into its exercise
 * and discussion screens, with every request made as user 0. Each screen is opened from the intent
 * the previous one started, so the tests check what one screen hands to the next. touch builds raw
 * motion events for the RecyclerView and refresh-layout gestures that have no click method. open
 * and the other steps call quiet and advance(20) after each load, before views are read. colour
 * reads a video row's text colour, which shows the selected video in the theme colour.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.bean.DiscussReplyBean;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailActivityTest extends AppTest {

    @Before
    public void logIn() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Meta state 0. A down and an up at the same spot act as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Opens the course detail as the intent says and waits for the course and its comments. */
    private VideoDetailActivity open(Intent intent) throws Exception {
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        quiet();
        advance(20);
        return detail;
    }

    private static int colour(VideoDetailActivity detail, int position) {
        return ((TextView) detail.lvVideo.getChildAt(position)).getCurrentTextColor();
    }

    /** Taps that row of the home tab's hot courses and answers the screen it opened. */
    private static Intent tapHotCourse(MainActivity main, int position) {
        RecyclerView hots = main.findViewById(R.id.rv_hot_course);
        View row = hots.getChildAt(position);
        // The touch lands 10 px inside the row's top-left corner, so it hits that row and not a
        // neighbour.
        touch(hots, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10);
        touch(hots, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachHomeCourseShowsItsOwnVideosAndTheSelectedOneOpensItsExercise() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        quiet();
        advance(20);
        // The second hot course is opened first. Reopening the first one afterwards checks that
        // each detail shows its own videos rather than a leftover list.
        VideoDetailActivity other = open(tapHotCourse(main, 1));
        assertEquals("勾股定理", other.topbar.getTv_title().getText().toString());
        assertEquals("勾股定理的应用", ((TextView) other.lvVideo.getChildAt(1)).getText().toString());
        assertEquals(1, other.lvComment.getCount());

        VideoDetailActivity detail = open(tapHotCourse(main, 0));
        assertEquals("有理数", detail.topbar.getTv_title().getText().toString());
        assertEquals("有理数的加减", ((TextView) detail.lvVideo.getChildAt(1)).getText().toString());
        int theme = ContextCompat.getColor(detail, R.color.theme_color);
        // With no vid in the intent, the first video row is the one selected.
        assertEquals(theme, colour(detail, 0));
        assertEquals(2, detail.lvComment.getCount());

        // Selecting the second video recolours the rows and reloads the comments for that video.
        detail.lvVideo.performItemClick(null, 1, 1);
        quiet();
        advance(20);
        assertEquals(theme, colour(detail, 1));
        assertTrue(theme != colour(detail, 0));
        assertEquals("异号相加讲得很清楚", ((DiscussReplyBean.DataBean) detail.lvComment.getItemAtPosition(0)).getContent());
        detail.tvExercise.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The exercise receives the selected video's id.
        assertEquals("2012", intent.getStringExtra("vid"));

        ReExerciseActivity2 exercise = Robolectric.buildActivity(ReExerciseActivity2.class, intent).setup().get();
        WebView web = exercise.webviewContent;
        ShadowWebView page = shadowOf(web);
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        quiet();
        // getMethod finds only a public method that takes exactly one String.
        Method confirm = page.getJavascriptInterface("android").getClass().getMethod("confirmClick", String.class);
        confirm.setAccessible(true);
        confirm.invoke(page.getJavascriptInterface("android"), "A");
        advance(20);
        assertEquals("恭喜你~回答正确", exercise.tvAnswerResult.getText().toString());

        // An unknown course id leads to the not-found toast.
        open(new Intent().putExtra("cid", "999"));
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentOpensItsRepliesWhichLoadMoreAndTakeAnAnswer() throws Exception {
        // As the continue-watching snackbar opens it: the last video is selected.
        Intent intent = new Intent().putExtra("cid", "201").putExtra("vid", "2012");
        VideoDetailActivity detail = open(intent);
        // vid 2012 selects the second row, index 1.
        assertEquals(ContextCompat.getColor(detail, R.color.theme_color), colour(detail, 1));
        detail.lvComment.performItemClick(null, 0, 0);
        intent = shadowOf(detail).getNextStartedActivity();
        // The tapped comment's id, 5, is passed on to the discussion screen.
        assertEquals(5, intent.getIntExtra("id", 0));

        // Request counts are taken before each step, so every wait is relative to what has already
        // been answered.
        int answered = backend.requestCount();
        DiscussDetailActivity discuss = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        awaitRequests(answered + 1);
        advance(20);
        // The input bar sits flush with the bottom of the root view.
        assertEquals(discuss.rootView.getHeight(), discuss.layoutInput.getBottom());
        assertTrue(discuss.lvNormalDiscuss.getChildCount() > 3);

        // Jumping to row 9 puts the list at its end. The drag then runs from y=300 up to -300 in
        // 100 px steps and pulls the refresh layout's load-more, which adds the next page for 11
        // rows.
        discuss.lvNormalDiscuss.setSelection(9);
        advance(20);
        answered = backend.requestCount();
        touch(discuss.refreshLayout, MotionEvent.ACTION_DOWN, 100, 300);
        for (int y = 250; y >= -300; y -= 100) {
            touch(discuss.refreshLayout, MotionEvent.ACTION_MOVE, 100, y);
        }
        touch(discuss.refreshLayout, MotionEvent.ACTION_UP, 100, -300);
        awaitRequests(answered + 1);
        assertEquals(11, discuss.lvNormalDiscuss.getCount());

        discuss.etDiscuss.setText("我也没听懂");
        discuss.tvSendComment.performClick();
        // Sending the reply makes one more request, shows the success toast and adds its row, so
        // 11 becomes 12.
        awaitRequests(answered + 2);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals(12, discuss.lvNormalDiscuss.getCount());
    }
}
