/*
 * Seeds two one-hour club slots as a coach, gives a member an approved booking of the later one
 * through the server, then has the member book again through the club's weekly grid. The test
 * checks that the server now lists two bookings for that member. Both slots sit on the current
 * week's Monday, at 10:00 and 11:00, so the grid's first hour row holds the 10:00 slot. The club
 * is the first entry of the city listing. One HTTP client, signed in by signIn, sends the seeding
 * requests and the final booked-list query.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.jx.app.gym.AppTest;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.GymHouseActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.common.JXHttpClient;
import com.jx.gym.co.calendar.CreateCalendarRequest;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.co.calendar.GetMyBookedCalendarListRequest;
import com.jx.gym.co.club.GetClubListRequest;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.club.Club;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A club slot published by a coach is booked by a member from the club's weekly grid. */
public class BookingTest extends AppTest {

    @Test
    public void memberBooksThePublishedSlot() throws Exception {
        JXHttpClient http = AppManager.getInstance().getHttpClient();
        GetClubListRequest clubs = new GetClubListRequest();
        clubs.setCityCode("340");
        Club club = http.excuteHttpRequest(clubs).getList().get(0);
        signIn(http, "13900000001", "TRAINER");
        // Monday of the current week, from the current year and week of year; each slot below uses
        // only its date part.
        Date monday = DateUtils.startOfWeekOfYear(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), DateUtils.getWeekOfYear(new Date()));
        for (int h = 10; h <= 11; h++) {
            Calendar c = new Calendar();
            c.setTitle("到店训练");
            c.setCalenarType("FREE");
            c.setOwnerType("OS_CLUB");
            c.setOwnerId(club.getClubId());
            // The start time is built as text, for example Monday's date followed by " 10:00", and
            // parsed back, so the hour falls in local time on that Monday. The end is exactly one
            // hour (3,600,000 ms) later.
            c.setStartTime(DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", DateUtils.formatWithPattern(monday, "yyyy/MM/dd") + " " + h + ":00"));
            c.setEndTime(new Date(c.getStartTime().getTime() + 3600000L));
            CreateCalendarRequest publish = new CreateCalendarRequest();
            publish.setCalendar(c);
            http.excuteHttpRequest(publish);
        }
        GetCalendarListRequest slots = new GetCalendarListRequest();
        slots.setOwnerId(club.getClubId());
        // The second slot in the owner's listing is taken as the 11:00 one, and the final check,
        // that the grid booking is a different slot, depends on that.
        Long eleven = http.excuteHttpRequest(slots).getList().get(1).getId();
        approvedBooking(http, eleven, "13900000002", "13900000001"); // a member of the club: the coach approved his 11:00 booking

        Intent page = new Intent(AppManager.getInstance(), GymHouseActivity.class).putExtra("KEY_CLUB", club); // as the club list opens it
        // Opens the club page with the club as its extra and taps its shop-appointment button; the
        // weekly grid screen is then built from the intent that tap started.
        Robolectric.buildActivity(GymHouseActivity.class, page).setup().get().findViewById(R.id.btn_appointment_to_shop).performClick();
        AppointToGymHouseActivity aty = Robolectric.buildActivity(AppointToGymHouseActivity.class, nextStarted()).setup().get();
        idle(2000);
        GridView grid = aty.findViewById(R.id.grid_view);
        View cell = grid.getChildAt(2); // the Monday cell of the first hour row
        cell.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle(2000);
        // Two bookings are expected: the approved 11:00 one and the one just made from the grid.
        List<Calendar> booked = http.excuteHttpRequest(new GetMyBookedCalendarListRequest()).getList();
        assertEquals(2, booked.size());
        // The tapped cell's tag holds its Calendar, so that id must be among the booked ones and
        // must not be the 11:00 slot.
        assertTrue(booked.stream().anyMatch(c -> c.getId().equals(((Calendar) cell.getTag()).getId()) && !c.getId().equals(eleven)));
    }
}
