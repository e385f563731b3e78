/*
 * Checks the sale-course list together with its shopping-cart badge, whose count is refreshed from
 * the server by work that finishes off the test thread. until polls a condition up to 300 times.
 * Each round advances virtual time by 20 ms and sleeps 10 ms of real time so that background
 * answers can arrive; the condition is then asserted. A condition that never holds therefore fails
 * after about three seconds of real time.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.widget.TextView;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaleCourseListActivityTest extends AppTest {

    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            advance(20);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void addingASaleCourseCountsItInTheCartAndTheCartsResultIsShown() throws Exception {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
        SaleCourseListActivity sale = Robolectric.buildActivity(SaleCourseListActivity.class).setup().get();
        // Waits for both course rows to be laid out and for the badge to show its initial count of
        // 1.
        until(() -> sale.srvCourse.getChildCount() == 2 && sale.fabShopcar.getCount() == 1);
        TextView first = sale.srvCourse.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("勾股定理", first.getText().toString());

        TextView add = sale.srvCourse.getChildAt(0).findViewById(R.id.tv_add_shoppingcar);
        add.performClick();
        // The button switches to its remove label at once; the badge catches up only after the
        // server answers.
        assertEquals("－ 移除购物车", add.getText().toString());
        until(() -> sale.fabShopcar.getCount() == 2);

        sale.fabShopcar.performClick();
        Intent intent = shadowOf(sale).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        // The cart screen is told the count the list held when it was opened, 1, not the updated
        // 2.
        assertEquals(1, intent.getIntExtra("shopping_num", 0));
        // The cart's result sets the badge to 7 straight away. The reload that follows brings it
        // back to the server's count of 2.
        shadowOf(sale).receiveResult(intent, 1, new Intent().putExtra("shopCarNum", 7));
        assertEquals(7, sale.fabShopcar.getCount());
        until(() -> sale.fabShopcar.getCount() == 2);
    }
}
