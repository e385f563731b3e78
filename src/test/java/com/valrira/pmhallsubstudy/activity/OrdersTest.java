/*
 * Follows three purchase paths across screens, building each next activity from the intent the
 * previous one started. The first runs from the me tab to the order list and a refund request. The
 * second runs from the credits store to the exchange history and a gift order's express detail.
 * The third runs from a web page's buy call to the order confirmation. Where earlier screens
 * already sent requests, the backend's count is read first so that later waits are relative to it.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的订单 with its refund, 兑换记录 with a gift order's detail, and the web page's buy call. */
public class OrdersTest extends AppTest {

    @Before
    public void logIn() {
        // Each test runs with user 0's token.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(backend.tokenOf(0), null));
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed size makes the RecyclerView create its rows;
        // otherwise findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidOrdersRefundIsAskedAndTheListShowsItsNewState() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        quiet();
        main.findViewById(R.id.tv_tab_mine).performClick();
        quiet();
        main.findViewById(R.id.ll_my_order).performClick();
        // This count covers every request the main screen and the me tab made, so the order list's
        // load is answered + 1.
        int answered = backend.requestCount();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        awaitRequests(answered + 1);
        RecyclerView list = orders.findViewById(R.id.can_content_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is paid and can be refunded; row 1 shows no refund button.
        assertEquals("已支付", text(row(list, 0), R.id.tv_state));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_refund).getVisibility());
        // Loading more returns nothing, which only raises a toast.
        orders.onLoadMore();
        awaitRequests(answered + 2);
        assertEquals("已无更多", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.tv_refund).performClick();
        // The refund screen is started for a result, with order id 5 as a string extra.
        ShadowActivity.IntentForResult toRefund = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals("5", toRefund.intent.getStringExtra("oid"));
        RequestRefundActivity refund = Robolectric.buildActivity(RequestRefundActivity.class, toRefund.intent).setup().get();
        ((EditText) refund.findViewById(R.id.edit_reason)).setText("买错了");
        refund.findViewById(R.id.btn_commit).performClick();
        awaitRequests(answered + 3);
        // The refund screen's result code is delivered back to the order list, which reloads;
        // hence the fourth wait.
        shadowOf(orders).receiveResult(toRefund.intent, shadowOf(refund).getResultCode(), null);
        awaitRequests(answered + 4);
        assertEquals(2, list.getAdapter().getItemCount());
        // After the reload the same order shows the refunding state, and its refund button is
        // hidden.
        assertEquals("退款中", text(row(list, 0), R.id.tv_state));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_refund).getVisibility());
    }

    @Test
    public void aGiftOrderOfTheHistoryOpensItsExpressTimeline() throws Exception {
        CreditsStoreActivity store = Robolectric.buildActivity(CreditsStoreActivity.class).setup().get();
        awaitRequests(1);
        // The store's right title button opens the exchange history.
        store.tvRight.performClick();
        ExchangeHistoryActivity history = Robolectric.buildActivity(ExchangeHistoryActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        awaitRequests(2);
        RecyclerView list = history.findViewById(R.id.rv_exchange_history);
        View sent = row(list, 0);
        assertEquals("中性笔套装", text(sent, R.id.tv_title));
        assertEquals("已发货", text(sent, R.id.tv_state));

        // A tap is built from a down and an up event at the row's centre, 50 ms apart, and
        // dispatched through the list.
        float x = sent.getLeft() + sent.getWidth() / 2f;
        float y = sent.getTop() + sent.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent toDetail = shadowOf(history).getNextStartedActivity();
        // The gift order's id 1 goes as a string extra to the detail screen, which loads 3 express
        // steps.
        assertEquals("1", toDetail.getStringExtra("id"));
        ExchangeDetailActivity detail = Robolectric.buildActivity(ExchangeDetailActivity.class, toDetail).setup().get();
        awaitRequests(3);
        assertEquals(3, detail.mylistviewExpress.getAdapter().getCount());
    }

    @Test
    public void theWebPagesBuyCallOpensTheConfirmationOfTheNewOrder() throws Exception {
        // The page opens with a course link carrying id 101.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDisActivity.class)
                .putExtra("jump_url", "http://m.learning.example/course?id=101");
        WebDisActivity page = Robolectric.buildActivity(WebDisActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.wv);
        // The shadow WebView does not run page loading, so the client's onPageStarted is called by
        // hand with the last loaded URL.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, shadowOf(webView).getLastLoadedUrl(), null);
        // The count is taken after the page has started, so the wait below covers only the buy
        // call made through the bridge object registered as android.
        int answered = backend.requestCount();
        ((WebDisActivity.JsBridge) shadowOf(webView).getJavascriptInterface("android")).goBuy("101");
        awaitRequests(answered + 1);

        Intent toConfirm = shadowOf(page).getNextStartedActivity();
        // The order id 8 from the buy answer is passed on, and the confirmation then loads that
        // order's price and its single line.
        assertEquals("8", toConfirm.getStringExtra("id"));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, toConfirm).setup().get();
        awaitRequests(answered + 2);
        assertEquals("¥49.00", confirm.tvPrice.getText().toString());
        ListView lines = confirm.lvConfirmorder;
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("古诗词鉴赏课程", text(lines.getAdapter().getView(0, null, lines), R.id.tv_name));
    }
}
