/*
 * Runs AddReportTask against an in-process HttpServer that answers every /app/ request with
 * whatever reply currently holds, and records each observer callback as a string in seen. Before
 * each test the AppManager singleton is swapped by reflection for one whose HTTP client points at
 * that server and which has a cached token. The assertions can then check whether a result keeps
 * or drops that login. Tests wait by draining the main looper between short sleeps until enough
 * callbacks are recorded.
 */
package com.jx.app.gym.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.AddReportTask;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.report.AddReportRequest;
import com.jx.gym.co.report.AddReportResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** What a task tells its observers and does to the login for a success, a business error and no answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the test makes its own AppManager, pointed at a server it controls
public class BaseRequestTaskTest {

    private HttpServer server;
    private String reply;
    private AppManager app;
    /**
     * Callback order is kept. JUnit makes a new test instance per method, so the list starts empty
     * for each test.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler ignores the path and body. reply is read at request time, so each test sets
        // it before starting the task.
        server.createContext("/app/", ex -> {
            byte[] b = reply.getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        server.start();
        // The anonymous subclass's initializer calls the protected attachBaseContext, giving this
        // AppManager a Context without building the app's own Application.
        app = new AppManager() { { attachBaseContext(RuntimeEnvironment.getApplication()); } };
        Field instance = AppManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Code that reads the static instance field now gets this test's AppManager.
        instance.set(null, app);
        app.mHttpClient = new JXHttpClient("http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
        // The token each test expects to survive or to be cleared.
        app.cacheToken("tk-1432-9f2c");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private AddReportTask task() {
        return new AddReportTask(app, new AddReportRequest(), new BaseRequestTask.DataObserver<AddReportResponse>() {
            @Override
            public void onLoadFinishObserver(AddReportResponse response) {
                seen.add("finish " + response.isSuccess());
            }

            @Override
            public void onLoadFailObserver(String errorCode, String errorMsg) {
                seen.add("fail " + errorCode + " " + errorMsg);
            }
        });
    }

    private void await(int count) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. It returns early once count callbacks are in. On
        // timeout it returns silently, and the following assertion fails on the shorter list.
        for (int i = 0; i < 500 && seen.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successReachesTheObserverEachTimeTheTaskRuns() throws Exception {
        reply = "{}";
        AddReportTask task = task();
        task.startRequest();
        await(1);
        // The same task object is started a second time, and the test expects a second finish
        // callback.
        task.startRequest();
        await(2);
        assertEquals("[finish true, finish true]", seen.toString());
        assertEquals("tk-1432-9f2c", app.getCachedToken());
        assertEquals("tk-1432-9f2c", app.getHttpClient().getSession().getToken());
    }

    @Test
    public void businessErrorGoesToTheObserverAndKeepsTheLogin() throws Exception {
        // The observer is expected to receive this code with its matching message, while the
        // cached token is unchanged.
        reply = "{\"errorCode\":\"USER_CANCERN_SELF\"}";
        task().startRequest();
        await(1);
        assertEquals("[fail USER_CANCERN_SELF 对不起，自己不能关注自己!]", seen.toString());
        assertEquals("tk-1432-9f2c", app.getCachedToken());
    }

    @Test
    public void noAnswerFailsAndDropsTheLogin() throws Exception {
        // The server is stopped first, so the request finds nothing listening.
        server.stop(0);
        task().startRequest();
        await(1);
        // The double space comes from an empty errorCode between "fail " and " ".
        assertEquals("[fail  网络或服务器异常!]", seen.toString());
        // A network failure is expected to clear the cached token to "" and the session token to
        // null.
        assertEquals("", app.getCachedToken());
        assertNull(app.getHttpClient().getSession().getToken());
    }
}
