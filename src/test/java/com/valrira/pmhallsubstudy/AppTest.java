package com.valrira.pmhallsubstudy;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh stubs/backend for each test, and waits that let the server's
 * answers reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /** Runs the main looper until the server has answered that many requests in all. */
    protected void awaitRequests(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (backend.requestCount() < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper until the server has had no new request for a while. */
    protected void quiet() throws InterruptedException {
        for (int seen = -1; seen != backend.requestCount(); ) {
            seen = backend.requestCount();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** Lets the main looper's clock run on, firing what was posted with a delay. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
