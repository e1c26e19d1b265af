package com.jx.app.gym;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.jx.stub.server.ApiServer;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests that run the app as it joins itself: AppManager, against the API server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/app/");
        System.setProperty("qiniu.upload.url", "http://127.0.0.1:" + ApiServer.uploadPort() + "/qiniu/");
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    /** The app's start-up requests clear the session while no login is cached: let them end before a test logs in. */
    @Before
    public void settle() {
        idle(500);
    }

    /** Lets the main looper run posted and delayed work (server replies arrive through AsyncTask). */
    protected static void idle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
