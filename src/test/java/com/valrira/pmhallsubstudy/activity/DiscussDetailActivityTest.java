/*
 * Drives the reply page of one discussion against the test backend. Each test logs in as backend
 * user 0, opens discussion 5 and waits for its first page, then pages, refreshes or posts and
 * checks rows and toasts. Rows are read from the list adapter as reply beans rather than as views.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.bean.DiscussReplyBean;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class DiscussDetailActivityTest extends AppTest {
    private DiscussDetailActivity activity;

    @Before
    public void open() throws Exception {
        // The token goes in before the activity is built, because setup already sends the first
        // page request.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        activity = Robolectric.buildActivity(DiscussDetailActivity.class, new Intent().putExtra("id", 5)).setup().get();
        // awaitRequests takes a running total, so later steps wait for 2, 3 and then 4 answered
        // requests.
        awaitRequests(1);
    }

    /**
     * Rows come from the adapter, so positions not on screen can be checked too.
     */
    private DiscussReplyBean.DataBean row(int position) {
        return (DiscussReplyBean.DataBean) activity.lvNormalDiscuss.getAdapter().getItem(position);
    }

    @Test
    public void repliesComePageByPageUntilNoneAreLeft() throws Exception {
        assertEquals(10, activity.lvNormalDiscuss.getCount());
        // The second page holds one reply, so the count goes from 10 to 11 and the new reply sits
        // at index 10.
        activity.onLoadMore();
        awaitRequests(2);
        assertEquals(11, activity.lvNormalDiscuss.getCount());
        assertEquals("最后一条", row(10).getContent());
        // A third page returns nothing, which only raises a toast; refresh then drops back to the
        // first page of 10.
        activity.onLoadMore();
        awaitRequests(3);
        assertEquals("没有更多回复了", ShadowToast.getTextOfLatestToast());
        activity.onRefresh();
        awaitRequests(4);
        assertEquals(10, activity.lvNormalDiscuss.getCount());
    }

    @Test
    public void aReplyIsSentToTheCommentOrToATappedReplyAndListed() throws Exception {
        // An empty box only raises a toast, so no request is awaited here.
        activity.tvSendComment.performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        activity.etDiscuss.setText("讲得好");
        activity.tvSendComment.performClick();
        awaitRequests(2);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The sent reply is appended after the 10 loaded rows under the logged-in account's nick,
        // and the input box is cleared.
        assertEquals("讲得好", row(10).getContent());
        assertEquals("13800000001", row(10).getNick());
        assertEquals("", activity.etDiscuss.getText().toString());

        // Tapping row 1 points the next reply at that row's author, shown in the hint.
        activity.lvNormalDiscuss.performItemClick(null, 1, 1);
        assertEquals("回复 小红", activity.etDiscuss.getHint().toString());
        activity.etDiscuss.setText("同意");
        activity.tvSendComment.performClick();
        awaitRequests(3);
        assertEquals("同意", row(11).getContent());
        // The backend now stores 13 replies for discussion 5: the 11 it served plus the two posted
        // here.
        assertEquals(13, backend.answers().getAsJsonObject("video/get_reply").getAsJsonArray("5").size());
    }
}
