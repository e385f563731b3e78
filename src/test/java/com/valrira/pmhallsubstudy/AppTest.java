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
        // Each test gets a fresh backend, so requestCount starts at 0 and tests can assert on it.
        backend = StubBackend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    /**
     * Runs the main looper until the server has answered that many requests in all and the app's
     * HTTP client has no call left on its way, then once more, so that the last answer has arrived.
     */
    protected void awaitRequests(int count) throws InterruptedException {
        // After 10 seconds the wait gives up without failing; the caller's assertions report what
        // is missing.
        long end = System.currentTimeMillis() + 10000;
        do {
            runAndWait(300, end);
        } while (backend.requestCount() < count && System.currentTimeMillis() < end);
        // This last run delivers the callbacks posted by the final answer.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the server has had no new request for a while, the app's HTTP
     * client has no call left on its way and no answer waits on the looper (its callback may send the
     * next request), then once more, so that the last answer has arrived.
     */
    protected void quiet() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        int seen;
        do {
            seen = backend.requestCount();
            // Any new request during this wait, or work still queued on the looper, means another
            // round.
            runAndWait(200, end);
        } while ((seen != backend.requestCount() || !shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper once, then waits at least that long and until the app's HTTP client has
     * no call on its way. It does not run the looper meanwhile: each run lets the clock on by a
     * frame while a view animates, which would fire delayed tasks (page turns, snackbar timeouts)
     * sooner the slower the machine.
     */
    private void runAndWait(long millis, long end) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        long least = System.currentTimeMillis() + millis;
        // Even after the minimum wait has passed, this keeps waiting while any call is in flight,
        // up to the deadline.
        while ((System.currentTimeMillis() < least || callsInFlight() > 0) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Calls queued or running in the OkHttpClient behind the app's APIService. */
    private static int callsInFlight() {
        try {
            Object handler = Proxy.getInvocationHandler(RetrofitClient.getAPIService());
            // The handler behind Retrofit's service proxy keeps its Retrofit in this$0. If that
            // field is missing, the test fails with an AssertionError.
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            // Queued calls count too, since they have not yet reached the server.
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper's clock run on, firing what was posted with a delay. */
    protected void advance(long millis) {
        // Unlike runAndWait, this moves the looper clock forward, so delayed tasks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
