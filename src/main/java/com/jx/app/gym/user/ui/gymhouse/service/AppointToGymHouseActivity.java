/*
 * Loads a club's free calendar entries for the current week as a weekly booking table. initWidget
 * reads the club from the "club" extra, works out the week's first day at 00:00 and last day at
 * 23:59 from today's week-of-year number, gives the start to the header's DayAdapter, and requests
 * the entries through GetCalendarListTask with CalendarListCallback. WeekChangeListener and
 * BookingRefreshReceiver both act on this activity; the receiver is registered in initWidget and
 * unregistered in onDestroy.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.jx.app.gym.request.AudioPlayer;
import com.jx.app.gym.request.GetCalendarListTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.club.Club;

import java.util.Date;
import java.util.List;

public class AppointToGymHouseActivity extends MyBaseActivity {

    AppTitleBar titleBar;
    GridView dayGridView,headerGridView;

    Date weekStartTime,weekEndTime;
    private Club club;
    /**
     * Holds today's week-of-year number, not a weekday.
     */
    int dayOfWeek = 0;
    /**
     * One hour in milliseconds, the slot length getTimePeriodCount divides by.
     */
    long timePeriodMillis = 60 * 60*1000;


    DayAdapter.OnWeekChangeListener weekChangeListener = new WeekChangeListener(this);

    private  BroadcastReceiver bookingRefreshReceiver = new BookingRefreshReceiver(this);

    @Override
    public void initWidget() {
        super.initWidget();
        club = (Club) getIntent().getSerializableExtra("club");
        club.getBusinessHours();
        dayGridView = (GridView) findViewById(R.id.grid_view);
        headerGridView = (GridView)findViewById(R.id.grid_view_head);
        titleBar=(AppTitleBar)findViewById(R.id.app_title_bar);
        // The week number is computed once, and both bounds come from it, so the header and the
        // request cover the same week.
        dayOfWeek=DateUtils.getWeekOfYear(new java.util.Date());
        weekStartTime = getDayStartTime(dayOfWeek);
        weekEndTime = getDayEndTime(dayOfWeek);
        headerGridView.setAdapter(new DayAdapter(this, weekChangeListener,weekStartTime));
        Log.d("temp", "#######mWeekSartTime#######" + DateUtils.formatWithPattern(weekStartTime, "yyyy/MM/dd HH:mm"));
        Log.d("temp", "#######mWeekEndTime#######" + DateUtils.formatWithPattern(weekEndTime, "yyyy/MM/dd HH:mm"));
        loadCalendars(weekStartTime, weekEndTime);

        IntentFilter filterA = new IntentFilter();
        filterA.addAction("ACTION_REFRESH_GYM_HOUSER_BOOKING_TABLE");
        registerReceiver(bookingRefreshReceiver,filterA);
    }


    final Date getDayEndTime(int day) {
        // Week end is its last day at 23:59; both range helpers take the year the week belongs to.
        return DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", DateUtils.formatWithPattern(DateUtils.endOfWeekOfYear(getWeekYear(), day), "yyyy/MM/dd") + " 23:59");
    }

    private int getWeekYear() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int year = now.get(java.util.Calendar.YEAR);
        // In late December the current week may already be week 1 of the coming year; week
        // numbers are then counted in that year.
        if (now.get(java.util.Calendar.MONTH) == java.util.Calendar.DECEMBER
                && DateUtils.getWeekOfYear(now.getTime()) == 1) {
            year++;
        }
        return year;
    }

    /**
     * The week's first day is formatted to the day and reparsed with " 00:00", which drops any
     * time part.
     */
    final Date getDayStartTime(int day) {
        return DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", DateUtils.formatWithPattern(DateUtils.startOfWeekOfYear(getWeekYear(), day), "yyyy/MM/dd") + " 00:00");
    }

    /**
     * Nothing is sent without a club. One request asks for up to 1000 FREE entries owned by the
     * club between the bounds, and the progress dialog opens before it.
     */
    final void loadCalendars(Date start, Date end) {
        if (club != null) {
            showProgressDialog();
            Log.d("temp","##########weekStart############"+DateUtils.formatWithPattern(start, "yyyy-MM-dd-HH-mm-ss"));
            Log.d("temp","##########weekEnd############"+DateUtils.formatWithPattern(end, "yyyy-MM-dd-HH-mm-ss"));
            GetCalendarListRequest request = new GetCalendarListRequest();
            request.setStartTime(start);
            request.setEndTime(end);
            request.setOwnerId(club.getClubId());
            request.setCalendarType("FREE");
            request.setOwnerType("OS_CLUB");
            GetCalendarListTask task = new GetCalendarListTask(this, request, new CalendarListCallback(this));
            task.setPageSize(1000);
            task.startRequest();
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared AudioPlayer switch when the screen goes away.
        AudioPlayer.enabled = false;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for instance when initWidget stopped before registering; that case is
        // ignored.
        try{
            if(bookingRefreshReceiver!=null){
                unregisterReceiver(bookingRefreshReceiver);
            }
        }catch (IllegalArgumentException e){}
    }

    /**
     * Counts whole hours from the earliest start to the latest start time of day, measured on the
     * earliest entry's date. The second loop moves compareTime to an entry whenever that entry's
     * time, placed on compareTime's day, is later. Example: Monday 09:00 and Tuesday 17:30 give a
     * start of Monday 09:00 and a compareTime of Tuesday 17:30; Monday 17:30 minus 09:00 is 8.5
     * hours, truncated to 8. A null or empty list gives 0.
     */
    final long getTimePeriodCount(List<Calendar> list) {
        long timePeriodCount = 0;
        if (list != null && list.size() > 0) {
            Date startTime = list.get(0).getStartTime();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStartTime().getTime() < startTime.getTime()) {
                    startTime = list.get(i).getStartTime();
                }
            }
            Date compareTime = list.get(0).getStartTime();
            for (int i = 0; i < list.size(); i++) {
                Date calendarTime = DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", DateUtils.formatWithPattern(compareTime, "yyyy/MM/dd") + " " + DateUtils.formatWithPattern(list.get(i).getStartTime(), "HH:mm"));
                compareTime = compareTime.getTime() < calendarTime.getTime() ? list.get(i).getStartTime() : compareTime;
            }
            String strCampareTime = DateUtils.formatWithPattern(startTime, "yyyy/MM/dd") + " " + DateUtils.formatWithPattern(compareTime, "HH:mm");
            Log.d("temp", " #####campareTime#########" + strCampareTime);
            timePeriodCount = (DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", strCampareTime).getTime() - startTime.getTime()) / timePeriodMillis;
            Log.d("temp", " #####timePeriodCount#########" + timePeriodCount);
        }
        return timePeriodCount;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_appoint_to_gymouse);
    }
}
