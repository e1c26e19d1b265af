package com.jx.app.gym;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jx.app.gym.app.AppManager;
import com.jx.common.JXHttpClient;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.calendar.CalendarTimeBookingApproveRequest;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingListRequest;
import com.jx.gym.co.moment.CreateMomentRequest;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.account.User;
import com.jx.stub.server.ApiServer;
import java.time.Duration;
import java.util.function.Predicate;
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
        // Each test class gets its own server port; the properties are set before any test builds
        // the app.
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start(0) + "/app/");
        System.setProperty("qiniu.upload.url", "http://127.0.0.1:" + ApiServer.uploadPort() + "/qiniu/");
    }

    @AfterClass
    public static void stopServer() {
        // The next test class starts a new server and sets the properties again.
        ApiServer.stop();
    }

    /** The app's start-up requests clear the session while no login is cached: let them end before a test logs in. */
    @Before
    public void settle() {
        idle(500);
    }

    /** Lets the main looper run posted and delayed work (server replies arrive through AsyncTask). */
    protected static void idle(long ms) {
        // Rounded up to 100 ms steps; each step also sleeps 20 ms of real time so AsyncTask
        // threads can deliver. An interrupt ends the wait early.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    /**
     * Removes the intent from Robolectric's queue; null when no activity was started since the
     * last call.
     */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view, depth first, that shows that text. */
    protected static View find(View v, String text) {
        // Matches the whole text exactly; returns null when no view shows it.
        return find(v, f -> f instanceof TextView && text.equals(((TextView) f).getText().toString()));
    }

    protected static View find(View v, Class<?> type) {
        // Subclasses of the type match too.
        return find(v, type::isInstance);
    }

    /**
     * Checks the view itself before its children; null when nothing matches.
     */
    protected static View find(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), match);
            if (f != null) return f;
        }
        return null;
    }

    /** Creates a user of that role (MEMBER, TRAINER) and logs it in, caching the login and its detail as the app does. */
    public static GetUserDetailResponse signIn(JXHttpClient http, String phone, String role) throws Exception {
        // The role is set through JSON; the remaining fields through setters.
        User u = JsonUtil.fromJson("{\"userRoleCode\":\"" + role + "\"}", User.class);
        u.setMoblileNo(phone);
        u.setPassword("pw");
        CreateUserRequest create = new CreateUserRequest();
        create.setUser(u);
        // The create reply is not checked, so a phone number used earlier still goes on to log in
        // with "pw".
        http.excuteHttpRequest(create);
        LoginRequest login = new LoginRequest();
        login.setAccount(phone);
        login.setPassword("pw");
        // The token must be on the client before the detail request, which is made as the
        // logged-in user.
        String token = http.excuteHttpRequest(login).getToken();
        http.setToken(token);
        AppManager.getInstance().cacheToken(token);
        GetUserDetailRequest me = new GetUserDetailRequest();
        me.setAccount(phone);
        GetUserDetailResponse detail = http.excuteHttpRequest(me);
        AppManager.getInstance().setUserDetailInfo(detail);
        return detail;
    }

    /** The member books that class and its coach approves the booking; the member is logged in again after. */
    protected static void approvedBooking(JXHttpClient http, Long calendarId, String memberPhone, String coachPhone) throws Exception {
        signIn(http, memberPhone, "MEMBER");
        CreateCalendarTimeBookingRequest book = new CreateCalendarTimeBookingRequest();
        book.setCarlendarId(calendarId);
        book.setUserName("会员");
        book.setPhoneNo(memberPhone);
        http.excuteHttpRequest(book);
        signIn(http, coachPhone, "TRAINER");
        GetCalendarTimeBookingListRequest bookings = new GetCalendarTimeBookingListRequest();
        bookings.setCalendarId(calendarId);
        CalendarTimeBookingApproveRequest ok = new CalendarTimeBookingApproveRequest();
        // Approves the first booking listed, so the class must list the member's booking first; an
        // empty list throws IndexOutOfBoundsException.
        ok.setBookingId(http.excuteHttpRequest(bookings).getList().get(0).getId());
        http.excuteHttpRequest(ok);
        // Leaves the member logged in on the client and in the cache.
        signIn(http, memberPhone, "MEMBER");
    }

    /** Posts a moment as the logged-in user; returns it as the friends feed lists it. */
    protected static Moment postMoment(JXHttpClient http, String text) throws Exception {
        CreateMomentRequest post = new CreateMomentRequest();
        post.setContent(text);
        http.excuteHttpRequest(post);
        GetMomentListRequest feed = new GetMomentListRequest();
        feed.setType("M_FRIENDS");
        // Returns the first entry, so the feed must list the new moment first.
        return http.excuteHttpRequest(feed).getList().get(0);
    }
}
