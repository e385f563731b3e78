/*
 * Checks the order-confirmation screen against the backend: the prices and the mixed list of
 * single courses and packages it loads, and the submit that records the final amount. It also
 * checks the payment check repeated on each resume, which keeps the screen open until the backend
 * reports the order paid and then finishes with result 30. The second test exercises view reuse in
 * the list adapter, where a row bound again as another kind must restore what it hid.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmOrderActivityTest extends AppTest {

    private TextView text(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    @Test
    public void theOrderIsListedStaysUnpaidAndOncePaidReturns30() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        Intent intent = new Intent().putExtra("id", "7").putExtra("type", "web");
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
        ConfirmOrderActivity activity = controller.get();
        // Order 7 loads in one request. Row 0 is a single course, whose package section is hidden;
        // row 1 is a package with its own nested chapter list, which its header click reveals.
        awaitRequests(1);

        assertEquals("¥198.00", activity.tvPrice.getText().toString());
        assertEquals("总价 ¥258.00", activity.tvPriceTotal.getText().toString());
        ListView list = activity.lvConfirmorder;
        View course = list.getAdapter().getView(0, null, list);
        assertEquals("初中数学课程", text(course, R.id.tv_name).getText().toString());
        assertEquals("24集", text(course, R.id.tv_videoNum).getText().toString());
        assertEquals(View.GONE, course.findViewById(R.id.rl_course).getVisibility());
        View pack = list.getAdapter().getView(1, null, list);
        assertEquals("2套", text(pack, R.id.tv_courseNum).getText().toString());
        ListView chapters = (ListView) pack.findViewById(R.id.lv_course);
        assertEquals("电学", text(chapters.getAdapter().getView(1, null, chapters), R.id.tv_name).getText().toString());
        pack.findViewById(R.id.rl_course).performClick();
        assertEquals(View.VISIBLE, chapters.getVisibility());

        // Submitting costs one request and stores 198 in preferences under finalPayNum.
        activity.tvSubmitOrder.performClick();
        awaitRequests(2);
        assertEquals(198, SpUtils.getValue(activity, "finalPayNum"));
        // Each resume asks the backend about payment: while unpaid a toast appears and the screen
        // stays, and once backend.paid is set the next resume returns 30 and finishes.
        controller.pause().resume();
        awaitRequests(3);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        backend.paid = true;
        controller.pause().resume();
        awaitRequests(4);
        assertEquals(30, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCourseRowShownInAFormerVideoRowShowsItsCounts() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        // Changing the second order's second item to is_package 2 makes row 1 hide its info
        // container; the same view reused for row 0 must show it again, so visibility is reset on
        // each bind.
        backend.answers().getAsJsonArray("mobile/order").get(1).getAsJsonObject().getAsJsonArray("list").get(1)
                .getAsJsonObject().addProperty("is_package", 2);
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("id", "7")).setup().get();
        awaitRequests(1);
        ListView list = activity.lvConfirmorder;
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.ll_info_container).getVisibility());
        row = list.getAdapter().getView(0, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_info_container).getVisibility());
    }
}
