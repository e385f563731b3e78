/*
 * Tests the credits lottery screen. A draw spends credits and one try, then pays its prize after
 * the animation time; missing tries or credits are refused before any draw. Destroying the screen
 * while requests are in flight must not crash. Opening signs in with the given token first and
 * waits for the one request that loads the lottery info.
 */
package com.valrira.pmhallsubstudy.activity;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.net.RefreshTokenData;
import com.valrira.pmhallsubstudy.net.TokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CreditsLotteryActivityTest extends AppTest {

    /**
     * The token picks which backend user the screen sees; the total is read before launch so the
     * wait targets one request past whatever ran earlier.
     */
    private CreditsLotteryActivity open(String token) throws InterruptedException {
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(token, null));
        int answered = backend.requestCount();
        CreditsLotteryActivity lottery = Robolectric.buildActivity(CreditsLotteryActivity.class).setup().get();
        awaitRequests(answered + 1);
        return lottery;
    }

    @Test
    public void aDrawCostsCreditsAndATryAndPaysItsPrize() throws Exception {
        CreditsLotteryActivity lottery = open("token-13800000009");
        assertEquals("我的积分：1000", lottery.tvMyCredits.getText().toString());
        int answered = backend.requestCount();
        lottery.btnStart.performClick();
        // The draw request is awaited, then five seconds of clock let the animation finish before
        // the prize toast; from 1000 with a 50 prize, a result of 850 means the draw cost 200.
        awaitRequests(answered + 1);
        advance(5000);
        assertEquals("恭喜你，获得了50积分", ShadowToast.getTextOfLatestToast());
        assertEquals("我的积分：850", lottery.tvMyCredits.getText().toString());

        // Reopening shows the stored 850, two tries left and three items in the lasv adapter.
        lottery = open("token-13800000009");
        assertEquals("我的积分：850", lottery.tvMyCredits.getText().toString());
        assertTrue(lottery.tvHaveCreditsNum.getText().toString().contains("还剩2次"));
        assertEquals(3, lottery.lasv.getAdapter().getCount());
    }

    @Test
    public void withoutTriesOrCreditsNoDrawIsAsked() throws Exception {
        // The first user lacks credits and is refused at once; setting times to 0 leaves the other
        // user no tries, and the backend's drawn count staying 0 shows no draw was sent.
        CreditsLotteryActivity lottery = open(backend.tokenOf(0));
        lottery.btnStart.performClick();
        assertEquals("积分不足，请赚点积分再来吧", ShadowToast.getTextOfLatestToast());

        backend.answers().getAsJsonObject("credits/lottery").getAsJsonObject("my_info").addProperty("times", 0);
        lottery = open("token-13800000009");
        lottery.btnStart.performClick();
        assertEquals("抽奖次数没有了，请明天再来吧", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.answers().getAsJsonObject("credits/dolottery").get("drawn").getAsInt());
    }

    @Test
    public void closingTheScreenBeforeItsAnswersArriveIsHarmless() throws Exception {
        // quiet lets pending work settle after each teardown; the draw clicked just before
        // destroying still reaches the backend exactly once.
        TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData("token-13800000009", null));
        Robolectric.buildActivity(CreditsLotteryActivity.class).setup().destroy();
        quiet();
        ActivityController<CreditsLotteryActivity> shown = Robolectric.buildActivity(CreditsLotteryActivity.class).setup();
        quiet();
        shown.get().btnStart.performClick();
        shown.pause().stop().destroy();
        quiet();
        assertEquals(1, backend.answers().getAsJsonObject("credits/dolottery").get("drawn").getAsInt());
    }
}
