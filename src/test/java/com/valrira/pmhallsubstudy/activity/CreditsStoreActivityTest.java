/*
 * Covers the credits store flow against the backend: the store list with its sorts and paging, the
 * gift detail with its quantity, favourite and balance checks, the order screen that sends the
 * exchange, and the exchange detail with its delivery timeline. The main test walks from store to
 * detail to order and back, handing the detail's result to the store by hand so the store reloads
 * its balance and list. Other tests open one screen directly with the extras it reads and steer
 * answers by editing the backend JSON. A last group checks that destroying screens with requests
 * still running is harmless.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.adapter.RvCreditsStoreAdapter;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreditsStoreActivityTest extends AppTest {

    @Before
    public void logIn() {
        // Each test begins signed in as the backend's first user.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private CreditsStoreActivity openStore() throws InterruptedException {
        CreditsStoreActivity store = Robolectric.buildActivity(CreditsStoreActivity.class).setup().get();
        awaitRequests(1);
        return store;
    }

    /**
     * Reads the pid of the first product the adapter holds, which reveals the current sort order.
     */
    private static String firstPid(CreditsStoreActivity store) {
        return ((RvCreditsStoreAdapter) store.rv.getAdapter()).getDataList().get(0).getPid();
    }

    /**
     * Sends a down and an up touch at the centre of the row, so the click goes through the
     * RecyclerView's own touch handling; the row must already be laid out, or findViewByPosition
     * returns null.
     */
    private static void tap(RecyclerView rv, int position) {
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private GoodsDetailActivity openGift(String pid) throws InterruptedException {
        // The balance of 120 travels as an int extra, while the order helper below passes its
        // values as strings.
        Intent intent = new Intent().putExtra("pid", pid).putExtra("cridits", 120);
        int answered = backend.requestCount();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        awaitRequests(answered + 1);
        return detail;
    }

    private CriditsOrderActivity openOrder(String pid, String num) throws InterruptedException {
        Intent intent = new Intent().putExtra("pid", pid).putExtra("exchangeNum", num).putExtra("criditsNum", "0");
        int answered = backend.requestCount();
        CriditsOrderActivity order = Robolectric.buildActivity(CriditsOrderActivity.class, intent).setup().get();
        awaitRequests(answered + 1);
        return order;
    }

    @Test
    public void exchangingAGiftSendsTheOrderAndLowersTheBalance() throws Exception {
        CreditsStoreActivity store = openStore();
        // The store's first request fills a balance of 120 and an address count of 1.
        assertEquals("120", store.tvCanExchangeCredits.getText().toString());
        assertEquals("1", store.tvAddrsNum.getText().toString());

        // Tapping the first row opens the detail for a result with pid 1, and the detail loads in
        // request two.
        tap(store.rv, 0);
        Intent toDetail = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals("1", toDetail.getStringExtra("pid"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, toDetail).setup().get();
        awaitRequests(2);
        assertEquals("学习笔记本", detail.tvGiftName.getText().toString());
        // One add raises the quantity to two and the amount to 100, so each item costs 50;
        // exchanging passes that count on to the order screen.
        detail.btnAdd.performClick();
        assertEquals("100", detail.tvAmountValue.getText().toString());

        detail.btnExchange.performClick();
        Intent toOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals("2", toOrder.getStringExtra("exchangeNum"));
        CriditsOrderActivity order = Robolectric.buildActivity(CriditsOrderActivity.class, toOrder).setup().get();
        awaitRequests(3);
        // The order screen loads the default address and the product in request three; exchanging
        // sends request four, then shows a success toast and finishes.
        assertEquals("张明", order.tvName.getText().toString());
        assertEquals("学习笔记本", order.tvProductTitle.getText().toString());
        order.btnExchange.performClick();
        awaitRequests(4);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());

        // Handing result code 5027 to the store reloads it, and 120 minus the 100 spent leaves 20.
        shadowOf(store).receiveResult(toDetail, 5027, null);
        awaitRequests(5);
        assertEquals("20", store.tvCanExchangeCredits.getText().toString());
        assertEquals(4, store.rv.getAdapter().getItemCount());

        // Exchange 2 is still waiting to ship, so its express list is hidden.
        ExchangeDetailActivity sent = Robolectric.buildActivity(ExchangeDetailActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        awaitRequests(6);
        assertEquals("兑换状态：待发货", sent.tvState.getText().toString());
        assertEquals(View.GONE, sent.mylistviewExpress.getVisibility());
    }

    @Test
    public void eachSortReloadsThePageInItsOrder() throws Exception {
        // Each sort header flips its direction on every click and reloads in one request: credit
        // need gives pid 6 then 5, shelf time 6 then 5, and exchange count 5 then 6, with the page
        // staying at four items.
        CreditsStoreActivity store = openStore();
        store.llCreditNeed.performClick();
        awaitRequests(2);
        assertEquals("6", firstPid(store));
        store.llCreditNeed.performClick();
        awaitRequests(3);
        assertEquals("5", firstPid(store));
        store.llShelfTime.performClick();
        awaitRequests(4);
        assertEquals("6", firstPid(store));
        store.llShelfTime.performClick();
        awaitRequests(5);
        assertEquals("5", firstPid(store));
        store.llExchangeNum.performClick();
        awaitRequests(6);
        assertEquals("5", firstPid(store));
        store.llExchangeNum.performClick();
        awaitRequests(7);
        assertEquals("6", firstPid(store));
        assertEquals(4, store.rv.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsUntilNothingIsLeftAndRefreshStartsOver() throws Exception {
        CreditsStoreActivity store = openStore();
        // The second page adds two items and the third brings none; after a second of clock the
        // no-more toast shows with the count unchanged, and refresh returns to page one's four
        // items.
        store.onLoadMore();
        awaitRequests(2);
        assertEquals(6, store.rv.getAdapter().getItemCount());
        store.onLoadMore();
        awaitRequests(3);
        advance(1000);
        assertEquals("已无更多", ShadowToast.getTextOfLatestToast());
        assertEquals(6, store.rv.getAdapter().getItemCount());
        store.onRefresh();
        awaitRequests(4);
        assertEquals(4, store.rv.getAdapter().getItemCount());
    }

    @Test
    public void aGiftAboveTheBalanceCannotBeExchangedAndItsFavouriteTogglesBack() throws Exception {
        // Gift 3 costs more than the 120 balance, so exchanging is disabled from the start with a
        // notice shown; its favourite starts set, so the first click removes it, the second
        // restores it, and the backend records 1.
        GoodsDetailActivity detail = openGift("3");
        assertFalse(detail.btnExchange.isEnabled());
        assertEquals(View.VISIBLE, detail.tvEnableFalse.getVisibility());

        detail.layoutFavourite.performClick();
        awaitRequests(2);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        detail.layoutFavourite.performClick();
        awaitRequests(3);
        assertEquals("成功收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.answers().getAsJsonObject("mobile/credits").getAsJsonArray("products")
                .get(2).getAsJsonObject().get("favorite").getAsInt());
    }

    @Test
    public void theQuantityStaysAtLeastOneAndDisablesTheExchangeAboveTheBalance() throws Exception {
        // Minus at one leaves the quantity at one; two adds make three items at 150, above 120,
        // which disables exchanging, and one minus back to 100 enables it again.
        GoodsDetailActivity detail = openGift("1");
        detail.btnMinus.performClick();
        assertEquals("1", detail.tvNum.getText().toString());
        detail.btnAdd.performClick();
        detail.btnAdd.performClick();
        assertEquals("150", detail.tvAmountValue.getText().toString());
        assertFalse(detail.btnExchange.isEnabled());
        detail.btnMinus.performClick();
        assertTrue(detail.btnExchange.isEnabled());
    }

    @Test
    public void theQuantityButtonsWaitForThePrice() throws Exception {
        // For gift 9 both buttons leave the quantity at one, as they wait for a price.
        GoodsDetailActivity detail = openGift("9");
        detail.btnAdd.performClick();
        detail.btnMinus.performClick();
        assertEquals("1", detail.tvNum.getText().toString());
    }

    @Test
    public void closingTheScreensBeforeTheirAnswersArriveIsHarmless() throws Exception {
        // Each screen is destroyed straight after setup with its requests pending, and quiet lets
        // them finish; the advance then runs delayed work left after the store is torn down, and
        // the test passes if nothing throws.
        Intent gift = new Intent().putExtra("pid", "1").putExtra("cridits", 120);
        Robolectric.buildActivity(GoodsDetailActivity.class, gift).setup().destroy();
        Robolectric.buildActivity(CriditsOrderActivity.class, gift).setup().destroy();
        Robolectric.buildActivity(CreditsStoreActivity.class).setup().destroy();
        quiet();
        ActivityController<CreditsStoreActivity> store = Robolectric.buildActivity(CreditsStoreActivity.class).setup();
        quiet();
        store.pause().stop().destroy();
        advance(1000);
    }

    @Test
    public void theServerRefusesTooFewCredits() throws Exception {
        // Product 4 is refused by the backend after request two, and the order screen stays open.
        CriditsOrderActivity order = openOrder("4", "1");
        order.btnExchange.performClick();
        awaitRequests(2);
        assertEquals("积分不足，兑换失败", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
    }

    @Test
    public void withoutAnAddressTheOrderAsksForOne() throws Exception {
        // An empty address list makes the order screen prompt for an address, and exchanging stops
        // at a toast, so the backend has seen only the single load request.
        backend.answers().add("mobile/credits/address_list", new JsonArray());
        CriditsOrderActivity order = openOrder("1", "1");
        assertEquals("请添加收货地址", order.tvName.getText().toString());
        order.btnExchange.performClick();
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.requestCount());
    }

    @Test
    public void theExpressTimelineOfASentOrder() throws Exception {
        // Exchange 1 has shipped, so its express number and three timeline entries show; the
        // unknown id 9 fails to load and shows a toast.
        ExchangeDetailActivity sent = Robolectric.buildActivity(ExchangeDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        awaitRequests(1);
        assertEquals("快递单号：SF1234567890", sent.tvExpressCode.getText().toString());
        assertEquals(3, sent.mylistviewExpress.getAdapter().getCount());

        Robolectric.buildActivity(ExchangeDetailActivity.class, new Intent().putExtra("id", "9")).setup();
        awaitRequests(2);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }
}
