/*
 * Exercises ReExerciseActivity2, which shows questions in a local HTML page inside a WebView and
 * talks to it in both directions. The activity pushes content by loading javascript: URLs, and the
 * page script calls back through a Java object registered as "android". Setup opens video 2012,
 * checks that the asset page was loaded, then fires the page-finished event by hand and waits for
 * the question request. pageCalls stands in for the script: it invokes bridge methods by name
 * through reflection, then idles the main looper so the UI work they post runs before the
 * assertions.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReExerciseActivity2Test extends AppTest {
    private ReExerciseActivity2 exercise;
    private ShadowWebView page;

    @Before
    public void openTheExercise() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        Intent intent = new Intent().putExtra("vid", "2012");
        exercise = Robolectric.buildActivity(ReExerciseActivity2.class, intent).setup().get();
        WebView web = exercise.webviewContent;
        page = shadowOf(web);
        assertEquals("file:///android_asset/questionWeb/reExercise.html", page.getLastLoadedUrl());
        // Robolectric does not fire WebView page events on its own, so onPageFinished is called
        // directly. The question request is awaited only after it.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        awaitRequests(1);
    }

    /** What the page's script would call on the app's "android" object. */
    private void pageCalls(String name, Object... args) throws Exception {
        Object bridge = page.getJavascriptInterface("android");
        // Each declared method with that name is called with the given arguments. setAccessible
        // lets reflection reach it even when the bridge class is not public.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theQuestionsFillThePageAndAnAnswerShowsItsResult() throws Exception {
        assertEquals("当前练习：有理数的加减", exercise.tvTitlename.getText().toString());
        // The two texts joined read 1/2: question one of two.
        assertEquals("1/2", exercise.tvProgress.getText() + "" + exercise.tvMaxnum.getText());
        // The question, its four options and the hint are passed as single-quoted arguments of
        // setContent.
        assertEquals("javascript: setContent('(-3)+5=?','2','-2','8','-8','异号两数相加，取绝对值较大的数的符号')", page.getLastLoadedUrl());

        // A lower-case "a" is accepted and echoed to the page as "A".
        pageCalls("confirmClick", "a");
        assertEquals("javascript: showResult('A')", page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, exercise.layoutAnswerResult.getVisibility());
        assertEquals("恭喜你~回答正确", exercise.tvAnswerResult.getText().toString());
        // After 2000 ms of virtual time the result panel hides again.
        advance(2000);
        assertEquals(View.GONE, exercise.layoutAnswerResult.getVisibility());

        pageCalls("nextClick");
        assertEquals("2", exercise.tvProgress.getText().toString());
        assertEquals("中等", exercise.tvGrade.getText().toString());
        // The apostrophe in the second question is escaped so it fits inside the single-quoted
        // JavaScript string.
        assertTrue(page.getLastLoadedUrl().startsWith("javascript: setContent('It\\'s 3-(-4)=?'"));
        pageCalls("confirmClick", "C");
        assertEquals("啊哦~回答错了哟", exercise.tvAnswerResult.getText().toString());

        // There is no third question, so next shows the end toast and finishes the activity.
        pageCalls("nextClick");
        assertEquals("没有题目啦，请进行下一节的学习吧", ShadowToast.getTextOfLatestToast());
        assertTrue(exercise.isFinishing());
    }

    @Test
    public void aVideoWithoutQuestionsSaysSoAndLeaves() throws Exception {
        // An empty question list for video 2099 is added to the backend answers before the new
        // activity asks for it.
        backend.answers().getAsJsonObject("question/get").add("2099", backend.json("{\"title\":\"空\",\"questions\":[]}"));
        ReExerciseActivity2 empty = Robolectric.buildActivity(ReExerciseActivity2.class, new Intent().putExtra("vid", "2099")).setup().get();
        shadowOf(empty.webviewContent).getWebViewClient().onPageFinished(empty.webviewContent, "");
        // Two requests: the count still includes the one made in setup.
        awaitRequests(2);
        assertEquals("没有题目啦，请进行下一节的学习吧", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void skippingMovesOnAndTheEndLeavesTheScreen() throws Exception {
        pageCalls("skipClick");
        assertEquals("2", exercise.tvProgress.getText().toString());
        // exerciseEnd finishes the screen even though the second question was left unanswered.
        pageCalls("exerciseEnd");
        assertTrue(exercise.isFinishing());
    }
}
