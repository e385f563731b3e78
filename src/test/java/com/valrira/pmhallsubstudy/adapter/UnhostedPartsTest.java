/*
 * Exercises list adapters and a code-entry view group outside any real screen, each hosted by a
 * bare Activity built in setUp. A row comes from one of three paths: getView with a FrameLayout
 * parent, createViewHolder followed by bindViewHolder, or a RecyclerView laid out through show so
 * that child views exist and accept clicks. Beans are parsed from short JSON strings with Gson, so
 * the JSON keys must match the beans' serialized names. Activities that rows start are read back
 * from the host activity's shadow.
 */
package com.valrira.pmhallsubstudy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.VideoFullActivity;
import com.valrira.pmhallsubstudy.bean.OndemadVideoBean;
import com.valrira.pmhallsubstudy.bean.QuestionHistoryCountBean;
import com.valrira.pmhallsubstudy.bean.SubjectData;
import com.valrira.pmhallsubstudy.bean.VideoRankBean;
import com.valrira.pmhallsubstudy.utils.DateFormatter;
import com.valrira.pmhallsubstudy.zxing.view.SingleEditTextViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adapters and the view of the first commit that no screen hosts, each through its own row. */
@RunWith(RobolectricTestRunner.class)
public class UnhostedPartsTest {
    /**
     * Fresh in each test; it hosts any list set as its content and receives the intents that rows
     * start.
     */
    private Activity activity;
    /**
     * Gives inflated rows a parent for their layout params without attaching them.
     */
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    /**
     * The TypeToken carries the element type, which Gson needs because List<T> alone is erased at
     * runtime.
     */
    private <T> List<T> beans(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Shows the adapter in a laid-out list, so its rows can be clicked. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Runs the pending layout pass; without it the list has no child views for getChildAt or
        // performClick.
        ShadowLooper.idleMainLooper();
        return rv;
    }

    @Test
    public void onDemandVideosShowTitleAndExpiryWithTheLastRowPadded() {
        // The second video has no expire_time and is the last row, so it gets bottom padding while
        // the first row gets none.
        List<OndemadVideoBean> videos = beans("[{\"title\":\"函数\",\"expire_time\":1500000000},{\"title\":\"几何\"}]",
                new TypeToken<List<OndemadVideoBean>>() {});
        OndemandVideoListAdapter adapter = new OndemandVideoListAdapter(activity, videos);
        View first = adapter.getView(0, null, parent);
        assertEquals("函数", text(first, R.id.tv_video_name));
        // The expected text comes from DateFormatter itself, so the check follows whatever format
        // and zone it uses.
        assertEquals(DateFormatter.formatDate(1500000000), text(first, R.id.tv_expire_time));
        assertEquals(0, first.getPaddingBottom());
        assertTrue(adapter.getView(1, null, parent).getPaddingBottom() > 0);
        // A null list leaves the adapter empty with a count of 0 instead of failing.
        adapter.setVideos(null);
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void aFreeCourseShowsItsBadgeAndOpensTheVideo() {
        // have_buy 1 makes the bought badge visible, while the second entry lacks the field and
        // its badge is gone; islearning 36 is shown as the bare count "36".
        List<SubjectData.FreeBean> free = beans("[{\"title\":\"试听\",\"have_buy\":1,\"islearning\":36,\"pl_id\":\"p1\",\"id\":\"9\"},{\"title\":\"b\"}]",
                new TypeToken<List<SubjectData.FreeBean>>() {});
        RecyclerView rv = show(new RvFreeCourseAdapter(activity, free), new RecyclerView(activity));
        View row = rv.getChildAt(0);
        assertEquals("试听", text(row, R.id.tv_course_title));
        assertEquals("36", text(row, R.id.tv_have_see));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_have_buy).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_have_buy).getVisibility());
        // A row click starts the full-screen player with the entry's pl_id and its id passed as
        // shareId.
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFullActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p1", intent.getStringExtra("pl_id"));
        assertEquals("9", intent.getStringExtra("shareId"));
    }

    @Test
    public void choiceChipsHighlightTheSelectedOneAndReportClicks() {
        List<Map<String, String>> times = new ArrayList<>();
        List<Map<String, String>> results = new ArrayList<>();
        for (String label : new String[]{"一周", "一月"}) {
            Map<String, String> map = new HashMap<>();
            // _id is the list index as text, so for the second chip the position and _id are both
            // 1, and getItemId(1) returns 1.
            map.put("_id", String.valueOf(times.size()));
            map.put("timechoose", label);
            map.put("resultchoose", label + "对");
            times.add(map);
            // The same maps feed both adapters: time chips show timechoose and result chips show
            // resultchoose.
            results.add(map);
        }
        RecyclerView rv = new RecyclerView(activity);
        // The adapter is given the RecyclerView it will later be shown in.
        TimeChooseAdapter timeAdapter = new TimeChooseAdapter(activity, times, rv);
        final int[] clicked = {-1};
        timeAdapter.setOnItemClickListener(new TimeChooseAdapter.TimeChooseClickListener() {
            public void onItemClick(View v, int position) {
                clicked[0] = position;
            }

            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
        // The selection is set before layout, so the first bind already colours index 1 with the
        // theme colour and index 0 with grey 93,93,93.
        timeAdapter.setSelectedPosition(1);
        show(timeAdapter, rv);
        // Each chip's item view is itself the TextView.
        TextView selected = (TextView) rv.getChildAt(1);
        assertEquals("一月", selected.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.theme_coor_color), selected.getCurrentTextColor());
        assertEquals(Color.rgb(93, 93, 93), ((TextView) rv.getChildAt(0)).getCurrentTextColor());
        selected.performClick();
        assertEquals(1, clicked[0]);
        assertEquals(1, timeAdapter.getItemId(1));

        ResultChooseAdapter resultAdapter = new ResultChooseAdapter(activity, results, rv);
        // bindText uses view type 0 and expects the item view to be a TextView, which holds for
        // all three choice adapters.
        assertEquals("一周对", bindText(resultAdapter, 0));

        List<QuestionHistoryCountBean> history = beans("[{\"title\":\"数学\",\"count\":12}]",
                new TypeToken<List<QuestionHistoryCountBean>>() {});
        // History rows join title and count as title(count), so 数学 with count 12 gives 数学(12).
        assertEquals("数学(12)", bindText(new QuestionHistoryAdapter(activity, history, rv), 0));
    }

    /**
     * Creates and binds a holder with no RecyclerView involved, so only the adapter's own create
     * and bind logic runs.
     */
    private <VH extends RecyclerView.ViewHolder> String bindText(RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void theVideoRankStartsAtFourthPlace() {
        // Created through the no-argument constructor as an empty subclass, so its context and
        // inflater fields are assigned by hand before any holder is made.
        RvViedoRankAdapter adapter = new RvViedoRankAdapter() {
        };
        adapter.context = activity;
        adapter.inflater = LayoutInflater.from(activity);
        adapter.setData(beans("[{\"nick\":\"小明\",\"credits\":\"120\"}]", new TypeToken<List<VideoRankBean.RankBean>>() {}));
        RvViedoRankAdapter.MyViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        // Position 0 is shown as rank 4, so the list's entries follow the top three; with no user
        // id set, the gap line is hidden.
        assertEquals("4", holder.tvRank.getText().toString());
        assertEquals("小明", holder.tvItemViewrankNick.getText().toString());
        assertEquals("120", holder.tvItemViewrankCredits.getText().toString());
        assertEquals(View.GONE, holder.tvItemViewrankGaplast.getVisibility());
    }

    @Test
    public void theUsersVideoRankRowShowsItsGapsAndARecycledRowShowsOnlyItsOwn() {
        RvViedoRankAdapter adapter = new RvViedoRankAdapter() {
        };
        adapter.context = activity;
        adapter.inflater = LayoutInflater.from(activity);
        // User 2 sits at position 1 between credits 120 and 100 above and 95 below, giving gaps of
        // 120−100 = 20 and 100−95 = 5.
        adapter.setUserId("2");
        adapter.setData(beans("[{\"user_id\":\"1\",\"credits\":\"120\"},{\"user_id\":\"2\",\"credits\":\"100\"},"
                + "{\"user_id\":\"3\",\"credits\":\"95\"}]", new TypeToken<List<VideoRankBean.RankBean>>() {}));
        RvViedoRankAdapter.MyViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("距离上一名还差 20分", holder.tvItemViewrankGaplast.getText().toString());
        assertEquals("拉开下一名 5分", holder.tvItemViewrankGapnest.getText().toString());
        // Rebinding the same holder to another user's row must hide the gap lines the previous
        // bind showed.
        adapter.bindViewHolder(holder, 2);
        assertEquals("95", holder.tvItemViewrankCredits.getText().toString());
        assertEquals(View.GONE, holder.tvItemViewrankGapnest.getVisibility());
        // With user 3, the last entry, as the user, the row shows its gap to 100 but no gap to a
        // next entry, since there is none.
        adapter.setUserId("3");
        adapter.bindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.tvItemViewrankGaplast.getVisibility());
        assertEquals(View.GONE, holder.tvItemViewrankGapnest.getVisibility());
    }

    @Test
    public void simpleRowsAndChoiceLabels() {
        // Array entries are bound by position into the given layout, so position 1 shows the
        // second string.
        assertEquals("乙", bindText(new SimpleRvAdapter(activity, R.layout.item_simple_rv, new String[]{"甲", "乙"}), 1));

        // The third argument is the starting selection; after setSelectedIndex(1), that row takes
        // the theme colour and the others grey 51,51,51.
        ChoiceListAdapter choices = new ChoiceListAdapter(activity, new String[]{"全部", "数学"}, 0);
        choices.setSelectedIndex(1);
        TextView label = (TextView) choices.getView(1, null, parent).findViewById(R.id.tv_name);
        assertEquals("数学", label.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.theme_color), label.getCurrentTextColor());
        label = (TextView) choices.getView(0, null, parent).findViewById(R.id.tv_name);
        assertEquals(Color.rgb(51, 51, 51), label.getCurrentTextColor());
    }

    @Test
    public void theCodeBoxesJoinOneCharacterEachAndMoveOn() {
        // Built from code with no attributes, it holds 13 children.
        SingleEditTextViewGroup group = new SingleEditTextViewGroup(activity, null);
        activity.setContentView(group);
        assertEquals(13, group.getChildCount());
        ((EditText) group.getChildAt(0)).setText("A");
        // Entering a character in one box moves focus to the next box.
        assertTrue(group.getChildAt(1).isFocused());
        ((EditText) group.getChildAt(1)).setText("7");
        ((EditText) group.getChildAt(1)).append("8");
        // Appending 8 to a box holding 7 leaves only 8, and getText joins the boxes' characters in
        // order, giving A8.
        assertEquals("A8", group.getText());
    }
}
