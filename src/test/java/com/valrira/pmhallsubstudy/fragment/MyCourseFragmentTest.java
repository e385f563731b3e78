/*
 * Exercises the course-centre fragment in two places: as MainActivity's course tab and inside
 * CourseCenterActivity opened at a subject. It covers the module pages and their course titles,
 * the subject popup, the version and grade filters, and cart adds and removals checked against the
 * backend's count. It also covers where the cart button leads with and without a token, and the
 * package list of subject 8 down to its detail screen. Answers arrive on other threads and views
 * update through the main looper, so until() polls a condition while the clock runs, and titles()
 * reads what the module pages list at that moment.
 */
package com.valrira.pmhallsubstudy.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.activity.CourseCenterActivity;
import com.valrira.pmhallsubstudy.activity.MainActivity;
import com.valrira.pmhallsubstudy.activity.OneClickLoginActivity;
import com.valrira.pmhallsubstudy.activity.PackageDetailActivity;
import com.valrira.pmhallsubstudy.activity.ShoppingCartActivity;
import com.valrira.pmhallsubstudy.adapter.SaleCourseListAdapter;
import com.valrira.pmhallsubstudy.bean.IndexItemBean;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.RetrofitClient;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCourseFragmentTest extends AppTest {
    private CourseCenterActivity screen;
    private MyCourseFragment course;

    private void login() {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    /** Opens the course centre screen at that subject as user 0. */
    private void open(int subject) {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseCenterActivity.class).putExtra("subject", subject);
        screen = Robolectric.buildActivity(CourseCenterActivity.class, intent).setup().get();
        // The fragment is found by the tag the activity gives it, not by container id.
        course = (MyCourseFragment) screen.getSupportFragmentManager().findFragmentByTag("course_centre");
    }

    /** Lets the answers arrive and the clock run until the condition holds. */
    private void until(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 300 rounds. Each round advances the looper by 20 and sleeps 10 ms
        // of real time so that answers from other threads can arrive. It stops early once the
        // condition holds, and the final assert fails the test if it never did.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            advance(20);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The titles of the courses on the module pages. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Only the ViewPager's current child views are read, and any that are not RecyclerViews
        // are skipped.
        for (int i = 0; i < course.vpCourseChoose.getChildCount(); i++) {
            View page = course.vpCourseChoose.getChildAt(i);
            if (page instanceof RecyclerView) {
                for (IndexItemBean item : ((SaleCourseListAdapter) ((RecyclerView) page).getAdapter()).getDataList()) {
                    titles.add(item.getTitle());
                }
            }
        }
        return titles;
    }

    /** Taps that row of the list in the popup shown last. */
    private void tapInPopup(int id, int position) throws InterruptedException {
        final RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        // The row must exist before its bounds can give a point to touch.
        until(() -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        // The touch lands at the row's centre in the list's own coordinates, since getLeft and
        // getTop are relative to the list.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point reach the RecyclerView's touch handling as a
        // tap, which a performClick on the row would skip.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int cartCountOnServer() {
        try {
            // The count comes straight from the backend through the app's own API client,
            // synchronously, so it does not depend on the screen. The IOException becomes
            // unchecked so that the BooleanSupplier in until() can call this method.
            return RetrofitClient.getAPIService().getNumShopCar().execute().body().getData().getCount();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theCourseTabShowsTheChaptersOfTheChosenSubject() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_course).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCourseFragment) {
                course = (MyCourseFragment) f;
            }
        }
        // Three titles across the pages mean the first load is done, and only then are the tab
        // names read.
        until(() -> titles().size() == 3);
        assertEquals(Arrays.asList("同步课", "专题课"), Arrays.asList(course.tlCouseType.getTabAt(0).getText().toString(),
                course.tlCouseType.getTabAt(1).getText().toString()));
        assertEquals(View.GONE, course.flFilter.getVisibility());

        // Tapping the title opens the subject popup, and its row 1 is 数学. The titles then change
        // to that subject's three chapters, and the version and grade filter appears.
        course.topbar.titleContainer.performClick();
        tapInPopup(R.id.recyclerView_popwindown_chooseTime, 1);
        until(() -> titles().equals(Arrays.asList("有理数", "勾股定理", "整式的加减")));
        assertEquals("数学", ((TextView) course.topbar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, course.flFilter.getVisibility());

        // A course asks for its result through MainActivity, which hands it on: 1 reloads.
        final RecyclerView page = (RecyclerView) course.vpCourseChoose.getChildAt(0);
        until(() -> page.getChildCount() > 0);
        page.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The count before the result is kept so that any further request shows the reload
        // happened.
        final int before = backend.requestCount();
        shadowOf(main).receiveResult(detail, 1, null);
        until(() -> backend.requestCount() > before);
    }

    @Test
    public void theScreenOpensAtItsSubjectAndAFilterChangeReloadsWithTheNewVersionAndGrade() throws Exception {
        open(2);
        until(() -> titles().size() == 3);
        assertEquals("数学", ((TextView) course.topbar.findViewById(R.id.tv_title)).getText().toString());

        // The version popup takes two taps on the same list. The first picks a version, and the
        // second picks from what the list then shows. Ending at 人教版 and 八年级 leaves a single
        // course, 勾股定理.
        course.cbVersion.performClick();
        tapInPopup(R.id.recyclerView_courseversion, 1);
        tapInPopup(R.id.recyclerView_courseversion, 1);
        until(() -> titles().equals(Arrays.asList("勾股定理")));
        assertEquals("人教版 ▼", course.tvVersion.getText().toString());
        assertEquals("八年级 ▼", course.tvGrade.getText().toString());
    }

    @Test
    public void aVersionShowsItsOwnGradesWhenTheServerListsAllVersionsLast() throws Exception {
        // The first version entry of subject 2 in the backend's data is moved to the end of the
        // list. The same two taps as in the previous test must still leave only 勾股定理.
        JsonArray versions = backend.answers().getAsJsonObject("chapter/index").getAsJsonObject("2").getAsJsonArray("versions");
        versions.add(versions.remove(0));
        open(2);
        until(() -> titles().size() == 3);
        course.cbVersion.performClick();
        tapInPopup(R.id.recyclerView_courseversion, 1);
        tapInPopup(R.id.recyclerView_courseversion, 1);
        until(() -> titles().equals(Arrays.asList("勾股定理")));
    }

    @Test
    public void addingAndRemovingACourseChangesTheCartCount() throws Exception {
        open(1);
        // The backend's cart starts with one course, the page's second one, so that row's button
        // offers removal while the first row offers adding.
        until(() -> course.fabShopcar.getCount() == 1 && titles().size() == 3);
        RecyclerView page = (RecyclerView) course.vpCourseChoose.getChildAt(0);
        TextView add = page.getChildAt(0).findViewById(R.id.tv_add_shoppingcar);
        assertEquals("－ 移除购物车", ((TextView) page.getChildAt(1).findViewById(R.id.tv_add_shoppingcar)).getText().toString());

        assertEquals("＋ 添加购物车", add.getText().toString());
        // The badge reaches 2 only after the add is answered, and the server's own count agrees.
        add.performClick();
        until(() -> course.fabShopcar.getCount() == 2);
        assertEquals(2, cartCountOnServer());

        // A second tap on the same button now removes the course. The badge drops to 1 at once,
        // before the server does, and the server is then polled until its count follows.
        add.performClick();
        assertEquals(1, course.fabShopcar.getCount());
        until(() -> cartCountOnServer() == 1);
    }

    @Test
    public void theCartOpensTheShoppingCartWithATokenAndTheLoginWithout() throws Exception {
        open(1);
        until(() -> course.fabShopcar.getCount() == 1);
        course.fabShopcar.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("shopping_num", 0));

        // A result's shopCarNum sets the badge at once. The later wait back to 1 shows the count
        // is then taken from the server again.
        shadowOf(screen).receiveResult(intent, 1, new Intent().putExtra("shopCarNum", 5));
        assertEquals(5, course.fabShopcar.getCount());
        until(() -> course.fabShopcar.getCount() == 1);

        TokenStore.getTokenStore().setRefreshTokenData(null);
        course.fabShopcar.performClick();
        intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(OneClickLoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void subjectEightListsThePackagesAndAPackageShowsItsImages() throws Exception {
        // Subject 8 lists packages instead of courses, with neither the filter nor the cart button
        // shown.
        open(8);
        final ListView packages = screen.findViewById(R.id.lv_package);
        until(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 2);
        assertEquals(View.GONE, course.flFilter.getVisibility());
        assertEquals(View.GONE, course.fabShopcar.getVisibility());
        assertEquals("中考冲刺套餐", packages.getAdapter().getItem(1));

        // Item 0 is the package whose sid, 11, the started intent carries.
        packages.performItemClick(null, 0, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("sid"));

        // The detail screen is built from the very intent the list started, so it loads that
        // package's two images.
        ActivityController<PackageDetailActivity> detail = Robolectric.buildActivity(PackageDetailActivity.class, intent).setup();
        final ListView images = detail.get().findViewById(R.id.lv_package_img);
        until(() -> images.getAdapter().getCount() == 2);
        Bitmap first = ((PackageDetailActivity.PackageImage) images.getAdapter().getItem(0)).getBitmap();
        // Destroying the screen must recycle the bitmaps its image list held.
        detail.destroy();
        assertTrue(first.isRecycled());
    }
}
