/*
 * Covers the guide image screen shown between the splash and the next screen. It fetches the guide
 * image, then either waits 3 seconds or, on a tap, opens the linked web page. After that it starts
 * the screen named in the nextActivity extra and passes the splash's extras along. advance moves
 * the clock so the 3-second wait passes without real delay.
 */
package com.valrira.pmhallsubstudy.activity;

import android.content.Intent;

import com.valrira.pmhallsubstudy.AppTest;
import com.valrira.pmhallsubstudy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideAdsActivityTest extends AppTest {

    /** Opened as SplashActivity opens it for a verified user with 120 credits. */
    private GuideAdsActivity launch(String next) throws InterruptedException {
        // The next screen is given by its simple class name; credits 120 is what the tests later
        // find on the started screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideAdsActivity.class)
                .putExtra("from", "SplashActivity").putExtra("loginCode", 0).putExtra("credits", 120)
                .putExtra("nextActivity", next);
        GuideAdsActivity guide = Robolectric.buildActivity(GuideAdsActivity.class, intent).setup().get();
        // Setup sends one request, the guide image lookup, which is answered before the timer or a
        // tap is checked.
        awaitRequests(1);
        return guide;
    }

    @Test
    public void afterTheImageTheMainScreenOpensWithTheBundle() throws Exception {
        GuideAdsActivity guide = launch("MainActivity");
        // Nothing starts before the 3 seconds pass.
        assertNull(shadowOf(guide).getNextStartedActivity());
        advance(3000);
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(120, main.getIntExtra("credits", 0));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aTapOpensThePageWhoseExitOpensTheNextScreen() throws Exception {
        GuideAdsActivity guide = launch("MainActivity");
        // A tap replaces the timed start: the web page opens with the guide link, and advancing
        // past 3 seconds afterwards starts nothing more.
        guide.findViewById(R.id.iv_guide).performClick();
        Intent web = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebDisActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("guideAds", web.getStringExtra("fromType"));
        assertEquals("http://m.learning.example/guide", web.getStringExtra("jump_url"));
        advance(3000);
        assertNull(shadowOf(guide).getNextStartedActivity());

        // The page is built from the very intent the guide sent, so its back press knows which
        // screen comes next and carries credits 120 to the main screen.
        WebDisActivity page = Robolectric.buildActivity(WebDisActivity.class, web).setup().get();
        page.onBackPressed();
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(120, main.getIntExtra("credits", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutAGuideImageTheNextScreenOpensAtOnce() throws Exception {
        // With the guide answer removed, the next screen starts during setup without waiting and
        // gets no extras at all.
        backend.answers().remove("mobile/home/guidePage");
        GuideAdsActivity guide = launch("DownloadListActivity");
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(DownloadListActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
    }
}
