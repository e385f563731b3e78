/*
 * Drives the learning-path screen under Robolectric as the backend's first user and checks what
 * its two statistics tabs show. It covers both the counts the server sends and a refused request.
 * Each test starts logged in through the token store. open() builds the activity and waits for its
 * requests before returning the fragment, and text() reads a view inside one child tab.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.LearningPathActivity;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LearningPathFragmentTest extends AppTest {
    private LearningPathActivity activity;

    @Before
    public void logIn() {
        // Storing the token of the data's user 0 makes the screen's requests answered for that
        // user; the refused case overwrites it before opening.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private LearningPathFragment open() throws InterruptedException {
        activity = Robolectric.buildActivity(LearningPathActivity.class).setup().get();
        // The fragment is read only after four answers have come, so its tabs already hold the
        // server's counts.
        awaitRequests(4);
        return (LearningPathFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theTwoTabsShowWhatTheServerCounted() throws Exception {
        LearningPathFragment path = open();
        List<Fragment> tabs = path.getChildFragmentManager().getFragments();
        assertEquals(2, path.vpStatistics.getAdapter().getCount());
        assertEquals("视频学习", path.vpStatistics.getAdapter().getPageTitle(0));
        // The order of the child fragment list is not relied on; each tab is picked by its type.
        Fragment video = tabs.get(0) instanceof VideoOrbitFragment ? tabs.get(0) : tabs.get(1);
        Fragment test = tabs.get(0) instanceof TestOrbitFragment ? tabs.get(0) : tabs.get(1);
        // Each tab shows a total and one line per subject, and the lines add up to it: the video
        // tab's 42 is 30 for 初中数学 plus 12 for 英语, and the test tab's 150 is 90 plus 60.
        assertEquals("看视频次数：42", text(video, R.id.tv_times));
        assertEquals("初中数学：30\n英语：12", text(video, R.id.tv_distribution));
        assertEquals("做题次数：150", text(test, R.id.tv_times));
        assertEquals("语文：90\n初中数学：60", text(test, R.id.tv_distribution));

        // After a pending refresh is replayed by showing the fragment again, the back icon must
        // still finish the activity.
        path.setRefreshPending(true);
        path.onHiddenChanged(false);
        path.itvBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedRequestIsToldAndLeavesTheTabEmpty() throws Exception {
        // A token that no user holds gets the screen's requests refused; the toast carries the
        // refusal's message and the first tab's count stays empty.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("unknown", null));
        LearningPathFragment path = open();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(path.getChildFragmentManager().getFragments().get(0), R.id.tv_times));
    }
}
