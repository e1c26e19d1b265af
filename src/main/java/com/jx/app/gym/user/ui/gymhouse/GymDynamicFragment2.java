/*
 * Shows a club's classes one day at a time under a strip of eight header cells: seven consecutive
 * days centred on the selected date, then a cell that opens GymHouseCalendarActivity to pick
 * another date. onCreateView builds the strip with setupWeek for today. Tapping a day cell moves
 * currentDay, and updateHeaderViews then restyles every cell and asks ClubDynamicList to load the
 * highlighted day into listView. A picked date returns through onActivityResult, which rebuilds
 * the strip around it. setClub must be called first, or no list request is made.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.ClubDynamicList;
import com.jx.app.gym.user.ui.myself.CalendarWeekViewFragment;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.club.Club;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class GymDynamicFragment2 extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener,
        BaseRequestTask.LoadStateObserver {
    // 选择日期
    public static final int REQUEST_CHOOSE_DATE = 0;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;
    // 传递数据
    public static final String EXTRA_DATA = "DATA";
    public static final String EXTRA_TIME = "TIME";
    public static final String EXTRA_USER_ID = "USERID";

    private static final int DEFAULT_REQUEST_CODE = 101;
    public static final int REQUEST_CODE_102 = 102;
    private ViewGroup headerContainer;
    private LinearLayout addLayout;
    private Club club;
    private Context context;
    private XListView listView;
    private Dialog loadingDialog;
    private User user;
    private List<View> headerViews = new ArrayList<View>();
    /**
     * Pages for WeekPagerAdapter, in order; its size is the pager's page count.
     */
    private List<CalendarWeekViewFragment> weekFragments = new ArrayList<CalendarWeekViewFragment>();
    /**
     * weekStarts[i] is midnight one day before the day shown in cell i.
     */
    private List<Long> weekStarts = new ArrayList<Long>();
    /**
     * weekEnds[i] is the midnight that starts the day shown in cell i, and it is the value
     * updateHeaderViews loads from.
     */
    private List<Long> weekEnds = new ArrayList<Long>();
    private int currentPage = 0;
    /**
     * Index of the highlighted header cell. setupWeek resets it to 3, the selected date.
     */
    private int currentDay;
    private boolean loaded = false;
    private Date selectedDate;// 选择日期
    /**
     * Shared scratch calendar. loadCalendarRange, setupWeek and bindHeaderItem all overwrite its
     * time, so no value set in it survives between these calls.
     */
    private Calendar calendar;// 每页时间设置
    private WeekPagerAdapter pagerAdapter;
    private Date startDate;// 选中开始时间
    private Date endDate;// 选中结束时间
    private com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;
    public Club getClub() {

        return club;
    }

    /**
     * Must be called before onCreateView, because loadCalendarRange sends no request while club is
     * null.
     */
    public void setClub(Club club) {
        this.club = club;
    }

    public Context getHostContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gym_dynamic1, container, false);
        headerContainer = (ViewGroup) view.findViewById(R.id.vgHeader);
        listView = (XListView) view.findViewById(R.id.xlist_view);
        addLayout = (LinearLayout) view.findViewById(R.id.ll_add);
        // calendar must exist before setupWeek, which reads it once before replacing it with a new
        // instance.
        calendar = Calendar.getInstance();
        selectedDate = new Date();// 默认今天
        // Today's midnight as text, parsed back below to get the start-of-day millis. The end is
        // one day (86,400,000 ms) later.
        String dateStr = (DateUtils.formatWithPattern(selectedDate, "yyyy/MM/dd") + " 00:00");
        // setupWeek already loads cell 3, which is today, through updateHeaderViews, so the next
        // line asks for the same day range a second time.
        this.setupWeek(selectedDate);
        loadCalendarRange(DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", dateStr).getTime(), DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", dateStr).getTime() + 86400000);

        return view;
    }

    /**
     * 根据日期范围加载
     *
     * @param startTime
     * @param endTime
     */
    private void loadCalendarRange(long startTime, long endTime) {
        // Turns both millis into startDate and endDate through the shared calendar, and stores
        // them even without a club. With a club, it builds a request for that club's CLASS
        // calendar entries between the two dates and gives it, with listView, to a new
        // ClubDynamicList.
        calendar.setTimeInMillis(startTime);
        startDate = calendar.getTime();

        calendar.setTimeInMillis(endTime);
        endDate = calendar.getTime();
        if (club != null) {
            GetCalendarListRequest request = new GetCalendarListRequest();
            request.setStartTime(startDate);
            request.setEndTime(endDate);
            request.setOwnerId(club.getClubId());
            request.setOwnerType("OS_CLUB");
            request.setCalendarType("CLASS");
            new ClubDynamicList(getActivity(), listView, request);
        }
    }

    /**
     * Rebuilds all eight header cells around start. With start on day D at 14:30, cell i's tag is
     * D-3+i days at 14:30, weekEnds[i] is that day's midnight and weekStarts[i] the midnight one
     * day earlier, so cell 3 is D and cell 7's tag falls on D+4. A null start leaves the strip
     * unchanged.
     */
    private void setupWeek(Date start) {
        if (start == null) {
            return;
        }
        // Three days (259,200,000 ms) before the selected moment, which is the day of cell 0.
        long startMillis = start.getTime() - 259200000L;

        // One more day back. It is used only to find the midnight that seeds weekStarts.
        calendar.setTimeInMillis(startMillis - 86400000L);
        Date previousDate = calendar.getTime();// 起始时间的前一天

        currentDay = 3;
        // A new instance with Monday as the first day of the week, which replaces the field for
        // every later user.
        calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);// 设定周一为周首日
        calendar.setTimeInMillis(startMillis);

        String dateStr = (DateUtils.formatWithPattern(previousDate, "yyyy/MM/dd") + " 00:00");
        Long timeStart = DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", dateStr).getTime();// 获取这天的时间戳
        // Keeps the selected time of day. It becomes each cell's tag and advances one day per
        // cell.
        long timeEnd = calendar.getTimeInMillis();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

        // Clearing all three lists and the container keeps index i aligned across headerViews,
        // weekStarts, weekEnds and the container's children after each rebuild.
        headerViews.clear();
        weekEnds.clear();
        weekStarts.clear();
        headerContainer.removeAllViews();
        // Cells 0 to 6 are days. Cell 7 becomes the calendar button through DayClickListener and
        // is drawn as the month cell.
        for (int i = 0; i < 8; i++) {
            long timeEnd2 = timeStart + 86400000L;
            calendar.setTimeInMillis(timeEnd);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.calendar_view_header_item, null);
            view.setTag(timeEnd);
            view.setOnClickListener(new DayClickListener(i));
            headerContainer.addView(view, layoutParams);
            headerViews.add(view);
            timeEnd += 86400000L;
            weekStarts.add(timeStart);// 当天起始时间

            weekEnds.add(timeEnd2);// 当天结束时间
            timeStart = timeEnd2;
        }
        // Draws every cell and starts loading the highlighted day.
        updateHeaderViews();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        // The page index is used directly as the day cell index.
        this.currentPage = position;
        this.currentDay = currentPage;
        updateHeaderViews();
    }

    /**
     * 切换日期
     */
    private void updateHeaderViews() {
        // Restyles every cell in order. The highlighted cell also starts a list load, so each call
        // issues one request when currentDay matches a cell. The last cell is drawn as the month
        // cell unless it is the highlighted one.
        for (int i = 0; i < headerViews.size(); i++) {
            if (i == currentDay) {
                Log.d("temp", "##########updateHeadView###currentDay##########" + currentDay);
                bindHeaderItem(headerViews.get(i), true, false);
                Log.d("temp", "############weekLong.get(i)##############" + weekEnds.get(i));
                // Because weekEnds[i] is the start of cell i's day, this loads exactly that day,
                // from midnight to 24 hours later.
                loadCalendarRange(weekEnds.get(i), weekEnds.get(i) + 86400000L);// 切换 XList

            } else if (i == headerViews.size() - 1) {
                bindHeaderItem(headerViews.get(i), false, true);
            } else {
                bindHeaderItem(headerViews.get(i), false, false);
            }
        }
    }

    /**
     * @param view       表头项
     * @param active     选中
     * @param monthOrDay 显示月份
     */
    private void bindHeaderItem(View view, boolean active, boolean monthOrDay) {
        // Reads the cell's day from its tag into the shared calendar. The month cell shows the
        // calendar icon and the month of selectedDate rather than of its own tag. Day cells show
        // the weekday in textViewNumber and the day of month in textViewWord, and their colour and
        // background depend on whether the cell is active.
        int activeColor = getResources().getColor(R.color.calendar_active_date_colour);
        int inactiveColor = getResources().getColor(R.color.calendar_inactive_date_colour);
        // The unboxing needs every header view to carry a Long tag, which setupWeek sets.
        long timeInMills = (Long) view.getTag();
        calendar.setTimeInMillis(timeInMills);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        TextView textViewNumber = (TextView) view.findViewById(R.id.textViewNumber);
        TextView textViewWord = (TextView) view.findViewById(R.id.textViewWord);
        if (monthOrDay) {
            Drawable img = getResources().getDrawable(R.drawable.btn_calendar_selector);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());//必须设置图片的大小否则不显示
            textViewWord.setCompoundDrawables(null, img, null, null);
            textViewNumber.setTextColor(activeColor);
            textViewWord.setPadding(5, 5, 5, 5);
            // The " MM " pattern gives a two-digit month with spaces around it. monthName trims it
            // and maps it, so " 03 " becomes 三月.
            textViewNumber.setText(monthName(DateUtils.formatWithPattern(selectedDate, " MM ")));
            view.setBackgroundResource(R.drawable.calendar_bar_l);
        } else {
            textViewNumber.setText(weekdayName(calendar));
            textViewWord.setText("" + calendar.get(Calendar.DAY_OF_MONTH));
            if (active) {
                textViewWord.setTextColor(activeColor);
                view.setBackgroundResource(R.drawable.calendar_bar_m);
            } else {
                view.setBackgroundResource(R.drawable.calendar_bar_l);
                textViewWord.setTextColor(inactiveColor);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 内部类 当前选中日期
     */
    private class DayClickListener implements View.OnClickListener {

        int dayIndex;
        boolean isCalendarButton;

        public DayClickListener(int i) {

            // Index 7 is the calendar cell. It leaves dayIndex at 0 and only opens the date
            // picker.
            if (i == 7) {
                isCalendarButton = true;
            } else {
                dayIndex = i;
            }
        }

        @Override
        public void onClick(View v) {
            if (!isCalendarButton) {
                switchDay(dayIndex);
            } else {
                Intent intent = new Intent(getActivity(), GymHouseCalendarActivity.class);
                // The chosen date comes back in onActivityResult under REQUEST_CHOOSE_DATE, which
                // is 0.
                startActivityForResult(intent, REQUEST_CHOOSE_DATE);
            }
        }
    }

    /**
     * 内部类 pagerAdapter
     */
    private class WeekPagerAdapter extends FragmentPagerAdapter {
        public WeekPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return weekFragments.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return weekFragments.get(arg0);
        }

    }

    /**
     * Moves the highlight and reloads the list for that day through updateHeaderViews. The loop
     * after it only logs the day boundaries.
     */
    private void switchDay(int dayIndex) {
        this.currentDay = dayIndex;
        Log.d("temp", "##########switchDay#############" + dayIndex);
        Log.d("temp", "##########currentDay#############" + currentDay);
        updateHeaderViews();

        for (Long date : weekEnds
                ) {
            Log.d("temp", "#################" + date);
        }
    }

    @Override
    public void onPreRequest() {
        // The loading dialog shows before a request starts and hides in onLoadFinish.
        showLoading();
    }

    @Override
    public void onLoadFinish() {

        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("temp", "@@@@@@@@requestCode@@@@@@@0" + data);
        // Any returned intent with request code 0 is handled, whatever the resultCode.
        if (requestCode == REQUEST_CHOOSE_DATE && data != null) {
            // Reads a Date from gym_club_calendar_choose_date. setupWeek then rebuilds the strip
            // centred on it and highlights it.
            selectedDate = (Date) data.getSerializableExtra("gym_club_calendar_choose_date");
            setupWeek(selectedDate);
            String iso = (DateUtils.formatWithPattern(selectedDate, "yyyy/MM/dd") + " 00:00");
            loadCalendarRange(DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", iso).getTime(), DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", iso).getTime() + 86400000);
        }
    }


    /**
     * 获取中文月份
     */
    private String monthName(String month) {
        // Maps a two-digit month, after trimming, to its Chinese name. Any other input returns an
        // empty string.
        month = month.trim();
        String result = "";
        if (month.equals("01")) {
            result = "一月";
        } else if (month.equals("02")) {
            result = "二月";
        } else if (month.equals("03")) {
            result = "三月";
        } else if (month.equals("04")) {
            result = "四月";
        } else if (month.equals("05")) {
            result = "五月";
        } else if (month.equals("06")) {
            result = "六月";
        } else if (month.equals("07")) {
            result = "七月";
        } else if (month.equals("08")) {
            result = "八月";
        } else if (month.equals("09")) {
            result = "九月";
        } else if (month.equals("10")) {
            result = "十月";
        } else if (month.equals("11")) {
            result = "十一月";
        } else if (month.equals("12")) {
            result = "十二月";
        }
        return result;
    }


    /**
     * Returns the Chinese weekday character for the calendar's DAY_OF_WEEK. A null calendar or an
     * unmatched value gives 一.
     */
    private String weekdayName(Calendar c) {
        if (c == null) {
            return "一";
        } else if (Calendar.MONDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "一";
        } else if (Calendar.TUESDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "二";
        } else if (Calendar.WEDNESDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "三";
        } else if (Calendar.THURSDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "四";
        } else if (Calendar.FRIDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "五";
        } else if (Calendar.SATURDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "六";
        } else if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "日";
        } else {
            return "一";
        }
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        // The dialog is built once, without a title bar, and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity(), R.style.waitting_dialog);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.window_loading);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载
     */
    public void hideLoading() {
        // Dismisses only while showing, so calling hide before show, or twice, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
