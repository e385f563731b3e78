package com.valrira.pmhallsubstudy;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import backend.StubBackend;
import com.valrira.pmhallsubstudy.net.RetrofitClient;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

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

    /**
     * Runs the main looper until the server has answered that many requests in all and the app's
     * HTTP client has no call left on its way.
     */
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
        end = System.currentTimeMillis() + 10000;
        for (boolean busy = true; (busy || callsInFlight() > 0) && System.currentTimeMillis() < end; ) {
            busy = callsInFlight() > 0;
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Runs the main looper until the server has had no new request for a while and the app's HTTP
     * client has had no call on its way since the last run (so the last answer's callback has run).
     */
    protected void quiet() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        boolean busy = true;
        for (int seen = -1; (busy || seen != backend.requestCount() || callsInFlight() > 0)
                && System.currentTimeMillis() < end; ) {
            seen = backend.requestCount();
            busy = callsInFlight() > 0;
            for (int i = 0; i < 20; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** Calls queued or running in the OkHttpClient behind the app's APIService. */
    private static int callsInFlight() {
        try {
            Object handler = Proxy.getInvocationHandler(RetrofitClient.getAPIService());
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper's clock run on, firing what was posted with a delay. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
