/*
 * Drives RankActivity against the test backend. Setup logs in as user 0, builds the activity and
 * waits for its first request. The tests read rows by binding fresh view holders and scroll each
 * list to its end to trigger paging. They count backend requests to tell a network load apart from
 * a page the activity already holds. Each scroll that should fetch is followed by awaitRequests
 * with the expected running total, so item counts are read only after the answer has been taken
 * in.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RankActivityTest extends AppTest {
    private RankActivity rank;

    @Before
    public void openTheRanks() throws Exception {
        // Without avatars, which are fetched from the server too, its requests are the rank pages.
        JsonObject ranks = backend.answers().getAsJsonObject("rank/credits_rank");
        ranks.getAsJsonObject("my").remove("avatar");
        for (String list : new String[]{"weekstar", "total_rank"}) {
            for (JsonElement row : ranks.getAsJsonArray(list)) {
                row.getAsJsonObject().remove("avatar");
            }
        }
        // The token must be in the store before the activity is built, so that its first request
        // is made as user 0.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        // One request fills the first page of both lists. Later, a single further request brings
        // the second page of both.
        awaitRequests(1);
    }

    /** The list of a page: the pager adds the current page first, then its neighbour. */
    private RecyclerView list(int page) {
        return (RecyclerView) rank.vpActivityRank.getChildAt(page);
    }

    private void scrollDown(RecyclerView list) {
        // 5000 px takes a nine-row list to its end, which starts the load-more. Idling the main
        // looper runs the scroll callbacks the list has posted.
        list.scrollBy(0, 5000);
        ShadowLooper.idleMainLooper();
    }

    private String row(RecyclerView list, int position, int id) {
        // A detached holder of view type 1 is bound at the position, so any row can be read
        // whether or not the RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 1);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theRanksShowWithTheOwnRankAndScrollingLoadsTheNextPage() throws Exception {
        assertEquals("学员1001", rank.tvNick.getText().toString());
        RecyclerView weekStar = list(0);
        // Nine rows on the first page. After the load-more it grows to 11, so the second page adds
        // two.
        assertEquals(9, weekStar.getAdapter().getItemCount());
        assertEquals("3", row(weekStar, 0, R.id.tv_rank));
        assertEquals("150", row(weekStar, 0, R.id.tv_credits));
        assertEquals("周星1", row(weekStar, 1, R.id.tv_item_rank_nick));
        // list(1) already exists because the pager creates the neighbour of the current page.
        assertEquals("5", row(list(1), 0, R.id.tv_rank));

        scrollDown(weekStar);
        awaitRequests(2);
        assertEquals(11, weekStar.getAdapter().getItemCount());
        assertEquals("周星10", row(weekStar, 10, R.id.tv_item_rank_nick));

        // The total list got its second page too; it is shown on scrolling, without a request.
        rank.vpActivityRank.setCurrentItem(1);
        assertEquals(9, list(1).getAdapter().getItemCount());
        scrollDown(list(1));
        assertEquals(11, list(1).getAdapter().getItemCount());
        // Still only two requests: the total list's second page came with the week-star request.
        assertEquals(2, backend.requestCount());

        rank.ivIcon.performClick();
        assertEquals(MyCreditsActivity.class.getName(),
                shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheLastPageScrollingAddsNothing() throws Exception {
        scrollDown(list(0));
        awaitRequests(2);
        scrollDown(list(0));
        // The third request brings no rows, so the count stays at 11 and nothing is appended past
        // the last page.
        awaitRequests(3);
        assertEquals(3, backend.requestCount());
        assertEquals(11, list(0).getAdapter().getItemCount());
    }
}
