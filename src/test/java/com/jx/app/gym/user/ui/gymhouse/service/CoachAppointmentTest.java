/*
 * Walks a member through booking a coach's personal slot, starting from a club page. A coach
 * publishes a club class now and a personal slot one day ahead, and the member gets an approved
 * booking of the club class. The month calendar, day view, detail, confirm and cancel screens are
 * then opened in turn, each from the intent the previous tap started. Results that normally pass
 * between screens are fed back by hand. The test ends by reading the slot from the server and
 * expecting the member's booking on it to be canceled.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.user.ui.item.ItemVipCheckCoachCalendar;
import com.jx.app.gym.user.ui.myself.ViewCalendarActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.ConfirmAppointmentActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipAppointmentDetailActivity;
import com.jx.app.gym.user.ui.myself.calendar.vip.VipCancelAppointmentActivity;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.calendar.CreateCalendarRequest;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.club.GetClubDetailRequest;
import com.jx.gym.entity.calendar.Calendar;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** A club member books a slot of the club's coach from the club page, then cancels it. */
public class CoachAppointmentTest extends AppTest {

    /** The first view of that type, or the calendar's DayView of that date. */
    public static View find(View v, Class<?> type, Object date) {
        // Because && binds tighter than ||, a view matches when it is of the given type, or when a
        // date is given and the view is a DayView whose getDate result equals it. Passing
        // Void.class turns off the type branch, since no view is a Void, and passing null turns
        // off the date branch. DayView is matched by its simple class name, and getDate is called
        // by reflection.
        return find(v, f -> type.isInstance(f) || date != null && f.getClass().getSimpleName().equals("DayView")
                && date.equals(ReflectionHelpers.callInstanceMethod(f, "getDate")));
    }

    /**
     * Publishes a public, one-hour FREE calendar for the owner starting at start, then returns the
     * id of the first calendar in the owner's listing; callers use it as the id of the slot just
     * created.
     */
    static Long publish(JXHttpClient http, String ownerType, String ownerId, Date start) throws Exception {
        Calendar c = new Calendar();
        c.setTitle("私教课");
        c.setCalenarType("FREE");
        c.setIsPublicYN("Y");
        c.setOwnerType(ownerType);
        c.setOwnerId(ownerId);
        c.setStartTime(start);
        c.setEndTime(new Date(start.getTime() + 3600000L));
        CreateCalendarRequest req = new CreateCalendarRequest();
        req.setCalendar(c);
        http.excuteHttpRequest(req);
        GetCalendarListRequest list = new GetCalendarListRequest();
        list.setOwnerId(ownerId);
        return http.excuteHttpRequest(list).getList().get(0).getId();
    }

    @Test
    public void memberBooksTheCoachAndCancels() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        // The coach's user id becomes the owner of the personal slot.
        String coach = signIn(http, "13900000321", "TRAINER").getUser().getUserID();
        // One day (86,400,000 ms) ahead, so the slot falls on the next calendar day, which is the
        // day tapped in the month view.
        Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
        Long clubClass = publish(http, "OS_CLUB", "C340001", new Date());  // the coach teaches at the club
        Long slot = publish(http, "OS_PERSONAL", coach, tomorrow);
        approvedBooking(http, clubClass, "13900000322", "13900000321"); // the member attends a club class

        GetClubDetailRequest club = new GetClubDetailRequest();
        club.setClubId("C340001");
        Intent page = new Intent(AppManager.getInstance(), GymHouseActivity.class).putExtra("KEY_CLUB", http.excuteHttpRequest(club).getClub());
        GymHouseActivity gym = Robolectric.buildActivity(GymHouseActivity.class, page).setup().get();
        idle(2000);
        gym.findViewById(R.id.btn_appoint_coach).performClick();
        idle(2000);
        AppointCoachActivity month = Robolectric.buildActivity(AppointCoachActivity.class, nextStarted()).setup().get();
        idle(2000);
        // Taps tomorrow's day cell in the month calendar; Void.class limits the search to the date
        // match.
        find(month.calendarView, Void.class, CalendarDay.from(tomorrow)).performClick();
        ViewCalendarActivity day = Robolectric.buildActivity(ViewCalendarActivity.class, nextStarted()).setup().get();
        idle(2000);
        // A null date searches only for the first coach-calendar row, and tapping it opens the
        // slot's detail.
        find(day.getWindow().getDecorView(), ItemVipCheckCoachCalendar.class, null).performClick();
        Intent open = nextStarted();
        VipAppointmentDetailActivity detail = Robolectric.buildActivity(VipAppointmentDetailActivity.class, open).setup().get();
        idle(1000);
        detail.findViewById(R.id.btn_make_appointment).performClick();
        Intent confirm = nextStarted();
        ConfirmAppointmentActivity booking = Robolectric.buildActivity(ConfirmAppointmentActivity.class, confirm).setup().get();
        booking.findViewById(R.id.btn_right).performClick();
        idle(2000);
        // Each screen is built on its own, so the confirm screen's result code does not reach the
        // detail screen by itself. Passing it to receiveResult runs the detail screen's result
        // handling as if the result had been returned; after that, its right button leads to the
        // cancel screen.
        shadowOf(detail).receiveResult(confirm, shadowOf(booking).getResultCode(), null);
        idle(1000);
        detail.findViewById(R.id.btn_right).performClick();
        Intent cancel = nextStarted();
        VipCancelAppointmentActivity undo = Robolectric.buildActivity(VipCancelAppointmentActivity.class, cancel).setup().get();
        ((EditText) undo.findViewById(R.id.edt_cancel_remark)).setText("临时出差");
        undo.findViewById(R.id.btn_right).performClick();
        idle(2000);
        // The cancel screen must finish with RESULT_OK once the remark is submitted.
        assertEquals(Activity.RESULT_OK, shadowOf(undo).getResultCode());
        GetCalendarDetailRequest read = new GetCalendarDetailRequest();
        read.setCalendarId(slot);
        // The member's booking on the personal slot, not on the club class, is what must read
        // CANCELED on the server.
        assertEquals("CANCELED", http.excuteHttpRequest(read).getCalendar().getMyBookingInfo().getStatus());
    }
}
