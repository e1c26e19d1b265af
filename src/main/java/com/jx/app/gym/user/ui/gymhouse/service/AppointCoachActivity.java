/*
 * Shows a coach's calendar for the current month, with a badge on each day that has events, and
 * opens the day-view or new-entry screen for the selected day. The user comes from the "user"
 * extra. onStart posts a delayed message so the handler can find the MaterialCalendarView, attach
 * the selection decorator and call loadUserMonth. loadUserMonth fixes the month range, may first
 * paint cached flags, then requests flags from the server; updateDecorators swaps the set of
 * FlagDecorators. A broadcast named for a successful coach appointment re-requests the same range.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.GetCalendarFlagsTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.NotificationUtils.CalendarAlarmReceiver;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.myself.NewCalendarActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.common.util.JsonUtil;
import com.jx.gym.co.calendar.GetCalendarFlagsRequest;
import com.jx.gym.co.calendar.GetCalendarFlagsResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.calendar.CalendarDayFlag;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.BadgeSpan;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class AppointCoachActivity extends MyBaseActivity implements OnDateSelectedListener {

    private AppTitleBar titleBar;
    TextView loadingView;
    ViewGroup rootView;
    MaterialCalendarView calendarView;
    User user;
    /**
     * Bounds of the month last set by loadUserMonth; the refresh receiver reuses them.
     */
    java.util.Date startDate,endDate;
    /**
     * Flag decorators currently on the calendar, kept so updateDecorators can remove exactly
     * these; the selection decorator added in the handler is never in this list.
     */
    List<DayViewDecorator> decorators;
    ArrayList<Calendar> calendars;
    /**
     * Scratch calendar reused by loadUserMonth to add one month to the start date.
     */
    java.util.Calendar workCalendar;
    Drawable selectedBackground,background;
    DayViewDecorator dayDecorator;
    PopupWindow popupWindow;
    private AlarmManager alarmManager;
    private final String logTag = "calendar";

    public AppointCoachActivity(){
        decorators=new ArrayList<DayViewDecorator>();
        calendars = new ArrayList<Calendar>();
        rootView=null;
        workCalendar= java.util.Calendar.getInstance();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        user=(User)getIntent().getSerializableExtra("user");
        rootView=(ViewGroup)findViewById(R.id.root_view);
        titleBar=(AppTitleBar)findViewById(R.id.app_title_bar);
        // The title names the coach only when a user was passed; without one, onStart never
        // schedules the calendar load.
        if(user!=null){
            titleBar.setTitleText(user.getName()+"教练");
        }
        loadingView=(TextView)rootView.findViewById(R.id.textViewLoading);
        // Both drawables are read here because the handler's selection decorator and
        // setBackgroundDrawable use them later, after the delay.
        selectedBackground=getResources().getDrawable(R.drawable.calendar_selected_background);
        background=getResources().getDrawable(R.drawable.calendar_background);
        setupPopupWindow();
        alarmManager=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // Registered here and unregistered in onDestroy, so the pair spans the activity's whole
        // life.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_COACH_APPOINTMENT_SUCCESS");
        registerReceiver(refreshReceiver,filter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart asks for the load while the calendar view is still unresolved; once it is
        // found, scheduleCalendarLoad posts nothing.
        if(user!=null){
            scheduleCalendarLoad();
        }
    }

    // sets up the calendar view once the layout is ready
    private Handler handler =  new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 100 is posted only by scheduleCalendarLoad. The view is searched under
            // rootView; if it is missing, nothing is set up.
            if (msg.what == 100) {
                calendarView = (MaterialCalendarView) rootView.findViewById(R.id.calendarView);
                if(calendarView!=null){
                    calendarView = (MaterialCalendarView) rootView.findViewById(R.id.calendarView);
                    // material-calendarview 1.4.3 has no week-day header drawable
                    // (appoint_list_header_child_shape): the header keeps the library's look.
                    calendarView.setOnDateChangedListener(AppointCoachActivity.this);
                    // 1.4.3 takes the selection drawable per day, through a decorator on every day
                    calendarView.addDecorator(new DayViewDecorator() {
                        public boolean shouldDecorate(CalendarDay day) { return true; }
                        public void decorate(DayViewFacade view) {
                            android.graphics.drawable.StateListDrawable s = new android.graphics.drawable.StateListDrawable();
                            s.addState(new int[]{android.R.attr.state_checked}, selectedBackground);
                            view.setSelectionDrawable(s);
                        }
                    });
                    calendarView.setBackgroundDrawable(background);
                    Date now = new Date();
                    // Today is selected so openViewCalendar and openNewCalendar have a date even
                    // before the user taps a day.
                    calendarView.setSelectedDate(now);
                    // The month load runs only after the view exists, because updateDecorators
                    // adds decorators to it.
                    loadUserMonth(user);
                }
            }
        }
    };

    public void scheduleCalendarLoad(){
        // Posts message 100 after 300 ms; a repeat call while calendarView is set does nothing.
        if(calendarView==null) {
            handler.sendEmptyMessageDelayed(100,300);
        }
    }

    public User getUser2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The range is the whole current month: "yyyy/MM" of now plus "/01 00:00" gives the first day
     * at midnight, and adding one month gives the first of the next, so a mid-March day yields
     * March 1 00:00 to April 1 00:00.
     */
    public void loadUserMonth(User u){
        user = u;
        if(user!=null){
            String strStart = DateUtils.formatWithPattern(new java.util.Date(), "yyyy/MM");
            Log.d(logTag, "########strStart#########" + strStart);
            strStart +="/01 00:00";
            java.util.Date dateS = DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", strStart);
            Log.d(logTag, "########strStart#########" + strStart);
            workCalendar.setTime(dateS);
            workCalendar.add(java.util.Calendar.MONTH, +1);
            java.util.Date dateE = workCalendar.getTime();
            java.util.Date now = new java.util.Date();
            startDate=dateS;
            endDate=dateE;
            // Cached flags are painted first only when compareDates places now after the start and
            // the end after now, and the shown user is the signed-in user; the server request is
            // sent in every case.
            boolean needLoadCache = false;
            if(DateUtils.compareDates(now,dateS)>0&&DateUtils.compareDates(dateE,now)>0&&
                    AppManager.getInstance().getUserDetailInfo()!=null&&user.getUserID().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())){
                needLoadCache = true;
            }
            if(needLoadCache){
                Log.d("cachedata","#######addCacheData()##########");
                loadCachedFlags();
            }
            requestDayFlags(dateS,dateE);
        }
    }

    public void loadCachedFlags(){
        // The cache is a JSON GetCalendarFlagsResponse under this preference key; the single-space
        // default, or any value of 10 characters or fewer, counts as no cache.
        String data=PrefsUtils.getString2(this, "save_my_moment_list", " ");
        if(data!=null&&data.length()>10){
            GetCalendarFlagsResponse response = JsonUtil.fromJson(data,GetCalendarFlagsResponse.class);
            updateDecorators(response.getDayFlagsMap());

        }
    }

    /**
     * Asks for one user's day flags between the two dates as a personal calendar;
     * CalendarFlagsCallback receives this activity and the same range.
     */
    final void requestDayFlags(Date startDate, Date endDate){
        GetCalendarFlagsRequest request = new GetCalendarFlagsRequest();
        request.setOwnerId(this.user.getUserID());
        request.setOwnerType("OS_PERSONAL");
        request.setStartDay(startDate);
        request.setEndDay(endDate);
        GetCalendarFlagsTask task = new GetCalendarFlagsTask(this, request, new CalendarFlagsCallback(this, startDate, endDate));
        task.startRequest();
    }


    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        openViewCalendar();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textViewView:{
                openViewCalendar();
                popupWindow.dismiss();
            }break;
            case R.id.textViewNew:{
                openNewCalendar();
                popupWindow.dismiss();
            }break;
        }
    }

    private void openViewCalendar(){
        // Passes the selected day in milliseconds as TIME, the calendars list wrapped in a Bundle
        // as DATA, the user's numeric id as USERID and the user object itself.
        Long userId=user.getId();
        CalendarDay cd= calendarView.getSelectedDate();
        Log.d("temp","###################################\t\tLog.d(\"temp\",\"######################################################################\"+cd.getDate().getTime());\n" +
                "###################################"+cd);
        long date=cd.getDate().getTime();
        Log.d("temp","##############################\t\tLog.d(\"temp\",\"######################################################################\"+cd.getDate().getTime());\n" +
                "########################################"+cd.getDate().getTime());
        Bundle bundle=new Bundle();
        bundle.putSerializable("DATA", calendars);
        android.content.Intent intent=new android.content.Intent(this,com.jx.app.gym.user.ui.myself.ViewCalendarActivity.class);
        intent.putExtra("TIME",date);
        intent.putExtra("DATA",bundle);
        intent.putExtra("USERID",userId);
        intent.putExtra("user", user);
        this.startActivity(intent);
    }


    private void openNewCalendar(){
        // Only the selected day's milliseconds go to the new-entry screen.
        long date=calendarView.getSelectedDate().getDate().getTime();
        android.content.Intent intent=new android.content.Intent(this,NewCalendarActivity.class);
        intent.putExtra("TIME", date);
        this.startActivity(intent);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The re-request waits one second after the broadcast and reuses the range from the
            // last loadUserMonth.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestDayFlags(startDate, endDate);
                }
            }, 1000);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver field is set when the activity is built, so this unregisters what
        // initWidget registered.
        if (refreshReceiver!= null){
            unregisterReceiver(refreshReceiver);
        }
    }

    /**
     * Draws one badge on a single day: the BadgeSpan carries the day's total event count and a
     * colour each for free, personal and business events, with 0 for any kind that is absent.
     */
    private class FlagDecorator implements DayViewDecorator{
        CalendarDayFlag dayFlag;
        Date date;
        CalendarDay calendarDay;
        BadgeSpan span;
        public FlagDecorator(CalendarDayFlag dayFlag, Date date){
            this.dayFlag = dayFlag;
            this.date = date;
            int works = dayFlag.isHasBusinessEvent()?getResources().getColor(R.color.calendar_work_clour):0;
            int frees = dayFlag.isHasFreeEvent()?getResources().getColor(R.color.calendar_free_clour):0;
            int others = dayFlag.isHasPersonalEvent()?getResources().getColor(R.color.calendar_me_clour):0;
            // CalendarDay.from turns the flag's Date into the day value that shouldDecorate
            // compares against.
            this.calendarDay = CalendarDay.from(this.date);
            span = new BadgeSpan(dayFlag.getTotalEventCount(), frees, others,works);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return calendarDay.equals(day);
        }
        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(span);
        }
    }

    /**
     * Replaces all flag badges: the previous FlagDecorators are removed first, so repeated results
     * never stack badges, then one decorator is added per map entry, keyed by the day's epoch
     * milliseconds. A null map just clears the badges. calendarView must already be set, and the
     * calendars list is emptied too.
     */
    final void updateDecorators(HashMap<Long, CalendarDayFlag> dayFlagsMap){
        Log.d("calendar","#########update(List<Calendar> list)#########");
        calendars.clear();
        // remove old decorators
        for(DayViewDecorator decor :decorators){
            calendarView.removeDecorator(decor);
        }
        decorators.clear();
        if(dayFlagsMap!=null){
            Log.d("calendar","#######dayFlagsMap.size()##########"+dayFlagsMap.size());
            for(Map.Entry<Long,CalendarDayFlag> entry:dayFlagsMap.entrySet()){
                Long key = entry.getKey();
                Log.d("calendar","#######key##########"+key);
                CalendarDayFlag val = entry.getValue();
                Log.d("calendar","#######val.getTotalEventCount()##########"+val.getTotalEventCount());
                Date date = new Date(key);
                DayViewDecorator decorator = new FlagDecorator(val,date);
                decorators.add(decorator);
                calendarView.addDecorator(decorator);
            }
        }
    }

    @SuppressWarnings("unused")
    private void scheduleAlarm(Calendar c) {
        Date now = new Date();
        Date time = c.getStartTime();
        if (!now.after(time)) {
            long longTime = time.getTime();
            Intent alarmIntent = new Intent(this, CalendarAlarmReceiver.class);
            alarmIntent.setAction("android.sgs.action.gym.calendarAlarm");
            Bundle bundle = new Bundle();
            bundle.putSerializable("INFO", c);
            alarmIntent.putExtras(bundle);
            PendingIntent sender = PendingIntent.getBroadcast(this, (int) longTime, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.set(AlarmManager.RTC_WAKEUP, longTime, sender);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SuppressWarnings("unused")
    private void addEventToCalendars(Calendar c) {
        String[] EVENT_PROJECTION = new String[]{
                CalendarContract.Calendars._ID, // 0
                CalendarContract.Calendars.ACCOUNT_NAME, // 1
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, // 2
                CalendarContract.Calendars.OWNER_ACCOUNT // 3
        };
        // Only calendars of local accounts are selected, and the entry is inserted into each one
        // found.
        String selection = "(" + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?)";
        String[] selectionArgs = new String[]{CalendarContract.ACCOUNT_TYPE_LOCAL};
        Cursor cursor = getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, EVENT_PROJECTION, selection, selectionArgs, null);
        while (cursor.moveToNext()) {
            long calId = cursor.getLong(0);
            String displayName = cursor.getString(2);
            String accountName = cursor.getString(1);
            String ownerName = cursor.getString(3);
            insertCalendarEvent(calId, c);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SuppressWarnings("unused")
    private void insertCalendarEvent(long calId, Calendar c) {
        ContentResolver cr = getContentResolver();
        // An existing event whose EVENT_COLOR equals the entry id counts as already inserted; the
        // insert stores the id in that column, so later calls for the same entry add nothing.
        String where = "(" + CalendarContract.Events.EVENT_COLOR + " = ?)";
        String[] selectionArgs = new String[]{c.getId() + ""};
        Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, null, where, selectionArgs, null);
        if (cursor.getCount() <= 0) {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, c.getStartTime().getTime());
            values.put(CalendarContract.Events.DTEND, c.getEndTime().getTime());
            values.put(CalendarContract.Events.TITLE, c.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, c.getLocation());
            values.put(CalendarContract.Events.CALENDAR_ID, calId);
            values.put(CalendarContract.Events.EVENT_COLOR, c.getId());
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // The new event's id is the last segment of the returned URI; the reminder it gets
            // alerts 5 minutes before the start.
            long eventId = Long.parseLong(uri.getLastPathSegment());
            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            reminders.put(CalendarContract.Reminders.MINUTES, 5);
            Uri re = cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
        }
    }

    private void setupPopupWindow(){
        View view=getLayoutInflater().inflate(R.layout.calendar_pop_window,null);
        View textView= view.findViewById(R.id.textViewView);
        textView.setOnClickListener(this);
        textView= view.findViewById(R.id.textViewNew);
        textView.setOnClickListener(this);
        // The popup is focusable and accepts outside touches; giving PopupWindow a background
        // drawable, here an empty BitmapDrawable, is what lets it dismiss on such touches on older
        // platforms.
        popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.getContentView().setOnKeyListener(new MenuKeyListener(this));
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_appoint_coach);
    }
}
