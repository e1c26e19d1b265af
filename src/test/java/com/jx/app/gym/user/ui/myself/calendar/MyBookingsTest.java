/*
 * One test in which a trainer publishes a free club class for tomorrow and a member books it
 * through the API. The member then cancels through the screens: own page, bookings list, booking
 * detail and cancel form. The outcome is checked on the server: the booking's status reads
 * CANCELED and the member's booked list is empty.
 */
package com.jx.app.gym.user.ui.myself.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.item.ItemMineAppointment;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.user.ui.myself.MyselfActivity;
import com.jx.app.gym.user.ui.myself.calendar.coach.AppointmentManageActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipCancelAppointmentActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipMineAppointmentDetailActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.calendar.CreateCalendarRequest;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingRequest;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetMyBookedCalendarListRequest;
import com.jx.gym.co.club.GetClubListRequest;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.club.Club;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A member opens their bookings, picks one and cancels it. */
public class MyBookingsTest extends AppTest {

    @Test
    public void memberCancelsBooking() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        GetClubListRequest clubs = new GetClubListRequest();
        clubs.setCityCode("340");
        // The first club for the city code owns the class, so the member's slot query by that club
        // id finds it.
        Club club = http.excuteHttpRequest(clubs).getList().get(0);
        // The calendar is published as a trainer; the member signs in afterwards on the same
        // client, which replaces the session.
        signIn(http, "13900000021", "TRAINER");
        Calendar c = new Calendar();
        c.setTitle("到店训练");
        c.setCalenarType("FREE");
        c.setOwnerType("OS_CLUB");
        c.setOwnerId(club.getClubId());
        // The class starts 86,400,000 ms (one day) ahead and lasts 3,600,000 ms (one hour); for
        // example, a run at 10:00 gives tomorrow 10:00 to 11:00.
        c.setStartTime(new Date(System.currentTimeMillis() + 86400000L));
        c.setEndTime(new Date(c.getStartTime().getTime() + 3600000L));
        CreateCalendarRequest publish = new CreateCalendarRequest();
        publish.setCalendar(c);
        http.excuteHttpRequest(publish);
        signIn(http, "13900000022", "MEMBER");
        // This request is built here but sent only at the end, after the cancel.
        GetMyBookedCalendarListRequest all = new GetMyBookedCalendarListRequest();
        GetCalendarListRequest slots = new GetCalendarListRequest();
        slots.setOwnerId(club.getClubId());
        // The first calendar the club owns is taken as the one just published.
        Long calendarId = http.excuteHttpRequest(slots).getList().get(0).getId();
        CreateCalendarTimeBookingRequest book = new CreateCalendarTimeBookingRequest();
        book.setUserName("会员");
        book.setPhoneNo("13900000022");
        book.setCarlendarId(calendarId);
        http.excuteHttpRequest(book);

        Robolectric.buildActivity(GymMainActivity.class, new Intent()).setup(); // the member's own page is a tab of the main screen
        MyselfActivity me = Robolectric.buildActivity(MyselfActivity.class, new Intent()).setup().get();
        idle(1000);
        me.findViewById(R.id.btn_my_appointment).performClick();
        // The controller is kept so the screen can be recreated before it is read.
        ActivityController<AppointmentManageActivity> screen = Robolectric.buildActivity(AppointmentManageActivity.class, nextStarted()).setup();
        screen.recreate(); // the phone is turned: the booking tabs are made again
        AppointmentManageActivity list = screen.get();
        idle(2000);
        // find with a class returns the first appointment row in the window, the only booking this
        // member has.
        find(list.getWindow().getDecorView(), ItemMineAppointment.class).performClick();
        VipMineAppointmentDetailActivity detail = Robolectric.buildActivity(VipMineAppointmentDetailActivity.class, nextStarted()).setup().get();
        idle(1000);
        detail.findViewById(R.id.btn_right).performClick();
        VipCancelAppointmentActivity cancel = Robolectric.buildActivity(VipCancelAppointmentActivity.class, nextStarted()).setup().get();
        ((EditText) cancel.findViewById(R.id.edt_cancel_remark)).setText("有事");
        cancel.findViewById(R.id.btn_right).performClick();
        idle(2000);
        GetCalendarDetailRequest read = new GetCalendarDetailRequest();
        read.setCalendarId(calendarId);
        // The status is read in the member's session, which is still current.
        assertEquals("CANCELED", http.excuteHttpRequest(read).getCalendar().getMyBookingInfo().getStatus());
        // The cancelled booking no longer counts in the member's booked list.
        assertEquals(0, http.excuteHttpRequest(all).getList().size());
    }
}
