/*
 * Exercises the lists under the me tab against the test backend, with user 0 logged in. It covers
 * task rewards and their claims, medal groups, watch history positions, and the download storage
 * choice saved in SpUtils under DOWNLOAD_PATH. Lists are given a fixed 720 by 1280 size so their
 * rows exist, and rows are read by position once each request has been awaited. The storage tests
 * send no requests and read fresh adapter views directly.
 */
package com.valrira.pmhallsubstudy.activity;

import android.app.Activity;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lists the me tab opens: tasks, medals, watch history and download storage. */
public class MineListsTest extends AppTest {

    @Before
    public void logIn() {
        // Runs before each test, so every screen opens with user 0's token in place.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private static <T extends Activity> T launch(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Laying out the whole window at a fixed phone size gives every view a real size before
        // any row is looked up.
        activity.getWindow().getDecorView().layout(0, 0, 720, 1280);
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates its row views only during measure and layout, so without this
        // findViewByPosition returns null. Doing it on each call also picks up adapter changes
        // made since the last call.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aDoneTasksRewardIsClaimedOnce() throws Exception {
        MyTaskActivity tasks = launch(MyTaskActivity.class);
        awaitRequests(1);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        // There are four tasks: row 0 has no claim button, row 1 offers 10 credits, and row 2
        // offers 2 coins.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.textView_task_get).getVisibility());
        View claim = row(list, 1).findViewById(R.id.textView_task_get);
        assertEquals("领取+10积分", ((TextView) claim).getText().toString());

        // Once the claim is answered, the toast names the reward, the button hides, and the
        // backend's stored credits for user 0 read 130.
        claim.performClick();
        awaitRequests(2);
        assertEquals("积分+10", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.textView_task_get).getVisibility());
        assertEquals(130, backend.user(0).get("credits").getAsInt());
        // Row 2 keeps its own reward text after row 1's claim, so a claim changes only its own
        // row.
        assertEquals("领取+2超级币", text(row(list, 2), R.id.textView_task_get));
    }

    @Test
    public void aRefusedClaimIsToldAndItsButtonComesBack() throws Exception {
        MyTaskActivity tasks = launch(MyTaskActivity.class);
        awaitRequests(1);
        // After this change to the backend's task data, the claim below is refused with the
        // server's message.
        backend.answers().getAsJsonArray("task/my").get(1).getAsJsonObject().addProperty("get_ids", "0");
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        row(list, 1).findViewById(R.id.textView_task_get).performClick();
        awaitRequests(2);
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
        // A refused claim leaves the button visible so it can be tried again.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.textView_task_get).getVisibility());
    }

    @Test
    public void aReloadedListOffersTheClaimOfATaskNowAtAClaimedPlace() throws Exception {
        MyTaskActivity tasks = launch(MyTaskActivity.class);
        awaitRequests(1);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        row(list, 1).findViewById(R.id.textView_task_get).performClick();
        awaitRequests(2);
        // Removing the first task shifts the others up, so position 1 now holds the task that was
        // at 2. The claimed state must not stay with the position.
        backend.answers().getAsJsonArray("task/my").remove(0);
        tasks.initData();
        awaitRequests(3);
        assertEquals("领取+2超级币", text(row(list, 1), R.id.textView_task_get));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.textView_task_get).getVisibility());
    }

    @Test
    public void medalsAreGroupedByKindAndOwnedOnesEnabled() throws Exception {
        MedalActivity medals = launch(MedalActivity.class);
        awaitRequests(1);
        ViewGroup groups = medals.findViewById(R.id.ll_medal);
        // There is one child per medal kind, and each holds its own list.
        assertEquals(2, groups.getChildCount());
        RecyclerView first = groups.getChildAt(0).findViewById(R.id.rv_medal);
        // Owned medals are enabled and the others disabled.
        assertTrue(row(first, 0).findViewById(R.id.iv_medal).isEnabled());
        assertFalse(row(first, 1).findViewById(R.id.iv_medal).isEnabled());
    }

    @Test
    public void theWatchHistoryShowsWhereEachViewingStopped() throws Exception {
        VideoHistoryActivity history = launch(VideoHistoryActivity.class);
        awaitRequests(1);
        RecyclerView list = history.findViewById(R.id.rv_video_history);
        assertEquals(2, list.getAdapter().getItemCount());
        // Where viewing stopped is shown as minutes and seconds over the video's length.
        assertEquals("02:05/10:00", text(row(list, 0), R.id.tv_position));
    }

    @Test
    public void theChosenStorageIsStoredAndMarked() {
        SetDownloadPathActivity path = launch(SetDownloadPathActivity.class);
        ListView list = path.findViewById(R.id.listView_storage);
        // getView with a null convertView builds a fresh row, so it shows the adapter's state at
        // the time of the call.
        View internal = list.getAdapter().getView(0, null, list);
        assertEquals("内部存储", text(internal, R.id.tv_storage_name));
        // The mark follows the saved path, so it appears only after a choice is stored.
        assertEquals(View.INVISIBLE, internal.findViewById(R.id.tv_storage_checked).getVisibility());

        list.performItemClick(internal, 0, 0);
        String chosen = SpUtils.getString(RuntimeEnvironment.getApplication(), "DOWNLOAD_PATH");
        // Only a non-empty path is checked, since the internal location depends on the
        // environment.
        assertTrue(chosen.length() > 0);
        View marked = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, marked.findViewById(R.id.tv_storage_checked).getVisibility());
    }

    @Test
    public void aMountedCardIsListedFirstAndATapMarksItAlone() {
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard");
        // A removable, non-primary, mounted volume added to the shadow StorageManager is what the
        // screen lists as the card.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("sdcard", card, "SD", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsRemovable(true).setIsPrimary(false).build());
        SetDownloadPathActivity path = launch(SetDownloadPathActivity.class);
        ListView list = path.findViewById(R.id.listView_storage);
        // There are two entries: the card first, then internal storage.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("SD卡", text(list.getAdapter().getView(0, null, list), R.id.tv_storage_name));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Choosing the card stores its directory path, and only that entry is marked.
        assertEquals(card.getPath(), SpUtils.getString(RuntimeEnvironment.getApplication(), "DOWNLOAD_PATH"));
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.tv_storage_checked).getVisibility());
        assertEquals(View.INVISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_storage_checked).getVisibility());
    }
}
