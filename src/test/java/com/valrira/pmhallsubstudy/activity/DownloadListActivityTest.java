/*
 * Checks the downloads screen against rows written into the downloadlist table through DownloadDao
 * before the activity is built, so it reads them at setup. Stored videos are split under an
 * in-progress header and a finished header. With no rows, the blank view shows instead of the
 * list.
 */
package com.valrira.pmhallsubstudy.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dao.DownloadDao;

import static org.junit.Assert.assertEquals;

public class DownloadListActivityTest extends AppTest {

    /**
     * Reads text through a view holder, which exists only for positions the list has laid out.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void storedVideosAreListedUnderTheirTwoHeaders() {
        DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
        String insert = "INSERT INTO downloadlist (vid, title, percent, total) VALUES (?, ?, ?, ?)";
        dao.getWritableDatabase().execSQL(insert, new Object[]{"v1", "函数的单调性", 30, 120});
        dao.getWritableDatabase().execSQL(insert, new Object[]{"v2", "等差数列", 80, 80});
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();

        RecyclerView rv = list.findViewById(R.id.rv_download);
        // Two videos plus two headers give 4 items: header, the partial video, header, the
        // finished video.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("正在缓存", text(rv, 0, R.id.tv_title));
        assertEquals("函数的单调性", text(rv, 1, R.id.tv_title));
        // Progress is percent over total: 30 of 120 shows as 25%.
        assertEquals("25%", text(rv, 1, R.id.tv_progress));
        assertEquals("已缓存", text(rv, 2, R.id.tv_title));
        // The second video's percent equals its total, 80 of 80, so it sits under the finished
        // header and shows the done text instead of a percentage.
        assertEquals("已完成", text(rv, 3, R.id.tv_progress));
        assertEquals(View.GONE, list.findViewById(R.id.fl_blank).getVisibility());
    }

    @Test
    public void withNoStoredVideosTheEmptyStateShows() {
        // Nothing is inserted here, so this relies on the table starting empty in each test.
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_download)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.fl_blank).getVisibility());
    }
}
