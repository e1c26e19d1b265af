/*
 * Lets a coach build one day's list of time slots from a start time, end time, slot length and
 * break length. The coach ticks the slots to keep and sends them in one batch calendar request.
 * initData takes the day from the intent, and getInputPara parses the four HH:mm fields into Dates
 * on that day. createTemplate then fills mBeanCoachNewCourseHourList and adds one
 * ItemBatchAddSechedule row per slot. Each row reports ticks back by index through
 * onCourseTimeSelect. Every time pick, and the recreate button, reruns getInputPara, which
 * replaces all slot objects along with their ticks. The title-bar confirm sends only the ticked
 * slots.
 */
package com.jx.app.gym.user.ui.myself.calendar;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.RequestTask2;
import com.jx.app.gym.thirdwidget.timepicker.TimePickerWheel;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.user.ui.item.ItemBatchAddSechedule;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.calendar.CreateCalendarByBatchRequest;
import com.jx.gym.co.calendar.CreateCalendarByBatchResponse;
import com.jx.gym.entity.service.ServiceSignUp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 批量添加课程
 */
public class CoachSecheduleBatchAddActivity extends NoLoginBaseActivity implements ItemBatchAddSechedule.OnCourseTimeSelectListener {
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    @BindView(id = R.id.parent_view)
    private View parent_view;

    @BindView(id = R.id.edt_course_loacation)
    private EditText edt_course_loacation;

    @BindView(id = R.id.edt_course_remark)
    private EditText edt_course_remark;

    @BindView(id = R.id.edt_sechedule_title)
    EditText edt_sechedule_title;

    /**
     * click = true routes taps on the four time fields and on the recreate button to widgetClick.
     */
    @BindView(click = true, id = R.id.tx_course_start_time)
    private TextView tx_course_start_time;

    @BindView(click = true, id = R.id.tx_course_end_time)
    private TextView tx_course_end_time;

    @BindView(click = true, id = R.id.tx_course_length)
    private TextView tx_course_length;

    @BindView(click = true, id = R.id.tx_course_break_length)
    private TextView tx_course_break_length;

    @BindView(click=true,id=R.id.btn_recreate_template)
    private TextView btn_recreate_template;

    /**
     * Looked up by hand in initView rather than bound, so initView has to run before initData
     * writes the date text.
     */
    private TextView tx_course_date;

    PopupWindow popupWindow;
    /**
     * Codes naming which of the four time fields a selectDate call is for.
     */
    private final int COURSE_LENGTH = 0;
    private final int COURSE_BREAK_LENGTH = 1;
    private final int COURSE_START_TIME = 2;
    private final int COURSE_END_TIME = 3;
    /*课时日期设置*/
    private Date mSettingDate;
    /*单次课程时长*/
    private Date mCourseLengthDate;
    /*休息时长*/
    private Date mCourseBreakLengthDate;
    /*课程开始时间*/
    private Date mCourseStartDate;
    /*课程结束时间*/
    private Date mCourseEndDate;


    /**
     * Holds one row view per slot, in list order. createTemplate rebuilds it.
     */
    private LinearLayout ll_appointment_list;

    /**
     * Shared scratch Calendar. getInputPara and createTemplate both call setTime before using it,
     * so the state it keeps between calls carries no meaning.
     */
    private Calendar mCalendar;

    /**
     * Slots of the current template. Index i matches the row built at position i and the position
     * reported back in onCourseTimeSelect.
     */
    private List<BeanCoachNewCourseHour> mBeanCoachNewCourseHourList = new ArrayList<>();

    /**
     * Each selectDate call overwrites this, so the confirm button always reads the picker in the
     * popup currently shown.
     */
    TimePickerWheel wheelMain;

    private Map<Long, ServiceSignUp> dataMap = new HashMap<>();


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_coach_sechedule_batch_add);

    }

    @Override
    public void initData() {
        super.initData();
        // Must come before tx_course_date.setText, which would otherwise act on a null view.
        initView();
        app_title_bar.setTitleText(R.string.str_time_template);
        mCalendar = Calendar.getInstance();
        // Only hour and minute are later overwritten on this date. Its year, month, day, seconds
        // and milliseconds therefore carry into every slot time.
        Date date = (Date) getIntent().getSerializableExtra("SECHEDULE_DATE");
        if (date != null)
            mSettingDate = date;
        else
            mSettingDate = new Date();
        tx_course_date.setText(DateUtils.formatWithPattern(mSettingDate, "yyyy/MM/dd"));
        // Prefills the location with the address string of the last known location, when there is
        // one.
        if (AppManager.getInstance().getLocation() != null) {
            edt_course_loacation.setText(AppManager.getInstance().getLocation().getAddrStr());
        }
        // Builds the first template. Any of the four time fields left empty by the layout gets the
        // default values in getInputPara.
        getInputPara();
        app_title_bar.setTitleRightText(getString(R.string.str_confirm));
        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {
                // The title is checked first, before any request is built.
                if (TextUtils.isEmpty(edt_sechedule_title.getText())) {
                    ViewInject.toast(getString(R.string.str_tips_title_no_empty));
                    return;
                }
                // null means there are no slots or none is ticked, which leads to the
                // not-chosen-time toast below.
                final CreateCalendarByBatchRequest request = getUploadRequest();
                if (request != null) {
                    showProgressDialog();
                    new RequestTask2(CoachSecheduleBatchAddActivity.this, request,
                            new BaseRequestTask.DataObserver<CreateCalendarByBatchResponse>() {
                                @Override
                                public void onLoadFinishObserver(CreateCalendarByBatchResponse responses) {
                                    // Announces the new entries with this action string, then
                                    // returns RESULT_OK and closes.
                                    sendBroadcast(new Intent("ACTION_COACH_APPOINTMENT_SUCCESS"));
                                    ViewInject.toast(getString(R.string.str_add_success));
                                    disMissProgressDialog();
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onLoadFailObserver(String errorCode, String errorMessage) {
                                    // On failure only the progress dialog closes. The screen and
                                    // its ticks stay, so confirm can be pressed again.
                                    disMissProgressDialog();

                                }
                            }).startRequest();
                } else {
                    ViewInject.toast(getString(R.string.str_have_not_choose_time));
                }

            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        });
    }

    private void initView() {
        ll_appointment_list = (LinearLayout) findViewById(R.id.ll_appointment_list);
        tx_course_date = (TextView) findViewById(R.id.tx_course_date);
    }

    /**
     * Builds one calendar entity for each slot whose confirm flag is set, in list order. The owner
     * id comes from the logged-in user in AppManager. Returns null when the list is empty or no
     * slot is ticked.
     */
    final CreateCalendarByBatchRequest getUploadRequest() {
        if (mBeanCoachNewCourseHourList.size() < 1)
            return null;
        CreateCalendarByBatchRequest request = new CreateCalendarByBatchRequest();
        List<com.jx.gym.entity.calendar.Calendar> calendarList = new ArrayList<>();
        for (int i = 0; i < mBeanCoachNewCourseHourList.size(); i++) {
            if (mBeanCoachNewCourseHourList.get(i).isConfirmAdd()) {
                Log.d("temp", "#######remove pos######" + i);
                Log.d("temp", "#######mCourseLengthDate######" + DateUtils.formatWithPattern(mBeanCoachNewCourseHourList.get(i).getStartTime(), "yyyy/MM/dd HH:mm"));
                com.jx.gym.entity.calendar.Calendar calendar = new com.jx.gym.entity.calendar.Calendar();
                calendar.setOwnerType("OS_PERSONAL");
                calendar.setCalenarType("FREE");
                calendar.setDeleteYN("Y");
                calendar.setIsPublicYN("Y");
                calendar.setOwnerId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
                calendar.setStartTime(mBeanCoachNewCourseHourList.get(i).getStartTime());
                calendar.setEndTime(mBeanCoachNewCourseHourList.get(i).getEndTime());
                // Title, location and remark are read from the inputs at submit time. Edits made
                // after the template was built still reach the request, and the copies stored in
                // each slot are not used here.
                calendar.setTitle(edt_sechedule_title.getText().toString());
                if (!TextUtils.isEmpty(edt_course_loacation.getText())) {
                    calendar.setLocation(edt_course_loacation.getText().toString());
                }
                if (!TextUtils.isEmpty(edt_course_remark.getText())) {
                    calendar.setDescription(edt_course_remark.getText().toString());
                }
                calendarList.add(calendar);

            }
        }
        if (calendarList.size() > 0) {
            request.setCalendarList(calendarList);
        } else {
            return null;
        }

        return request;


    }

    /**
     * Converts the four HH:mm texts into Dates on mSettingDate's day. Length and break are stored
     * the same way, with the duration held in the hour and minute fields: "01:30" becomes that day
     * at 01:30, and createTemplate reads it back as 1 h 30 min. Empty text falls back to 1:00
     * length, 0:00 break, 06:00 start and 22:00 end. Text without a colon keeps the base date's
     * own hour and minute. The fields are filled from the picker in HH:mm form, so Integer.valueOf
     * gets digit strings. The method ends by rebuilding the template.
     */
    final void getInputPara() {
        mCourseLengthDate = new Date(mSettingDate.getTime());
        mCalendar.setTime(mCourseLengthDate);
        if (!TextUtils.isEmpty(tx_course_length.getText())) {
            String[] strs = tx_course_length.getText().toString().split(":");
            if (strs != null && strs.length > 1) {
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strs[0]));
                mCalendar.set(Calendar.MINUTE, Integer.valueOf(strs[1]));
            }
        } else {
            mCalendar.set(Calendar.HOUR_OF_DAY, 1);
            mCalendar.set(Calendar.MINUTE, 0);
        }
        mCourseLengthDate = mCalendar.getTime();
        Log.d("temp", "#######mCourseLengthDate######" + DateUtils.formatWithPattern(mCourseLengthDate, "yyyy/MM/dd HH:mm"));
        mCourseBreakLengthDate = new Date(mSettingDate.getTime());
        mCalendar.setTime(mCourseLengthDate);
        if (!TextUtils.isEmpty(tx_course_break_length.getText())) {
            String[] strs = tx_course_break_length.getText().toString().split(":");
            if (strs != null && strs.length > 1) {
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strs[0]));
                mCalendar.set(Calendar.MINUTE, Integer.valueOf(strs[1]));
            }
        } else {
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(Calendar.MINUTE, 0);
        }
        mCourseBreakLengthDate = mCalendar.getTime();
        Log.d("temp", "#######mCourseBreakLengthDate######" + DateUtils.formatWithPattern(mCourseBreakLengthDate, "yyyy/MM/dd HH:mm"));
        // The start and end each begin from a fresh copy of mSettingDate, so only their hour and
        // minute differ from the chosen day.
        mCourseStartDate = new Date(mSettingDate.getTime());
        mCalendar.setTime(mCourseStartDate);
        if (!TextUtils.isEmpty(tx_course_start_time.getText())) {
            String[] strs = tx_course_start_time.getText().toString().split(":");
            if (strs != null && strs.length > 1) {
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strs[0]));
                mCalendar.set(Calendar.MINUTE, Integer.valueOf(strs[1]));
            }
        } else {
            mCalendar.set(Calendar.HOUR_OF_DAY, 6);
            mCalendar.set(Calendar.MINUTE, 0);
        }
        mCourseStartDate = mCalendar.getTime();
        Log.d("temp", "#######mCourseStartDate######" + DateUtils.formatWithPattern(mCourseStartDate, "yyyy/MM/dd HH:mm"));
        mCourseEndDate = new Date(mSettingDate.getTime());
        mCalendar.setTime(mCourseEndDate);
        if (!TextUtils.isEmpty(tx_course_end_time.getText())) {
            String[] strs = tx_course_end_time.getText().toString().split(":");
            if (strs != null && strs.length > 1) {
                mCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strs[0]));
                mCalendar.set(Calendar.MINUTE, Integer.valueOf(strs[1]));
            }
        } else {
            mCalendar.set(Calendar.HOUR_OF_DAY, 22);
            mCalendar.set(Calendar.MINUTE, 0);
        }
        mCourseEndDate = mCalendar.getTime();
        Log.d("temp", "#######mCourseEndDate######" + DateUtils.formatWithPattern(mCourseEndDate, "yyyy/MM/dd HH:mm"));
        createTemplate();
    }

    /**
     * Steps from start to end: each slot lasts the course length, then the break is skipped. With
     * the defaults (06:00 to 22:00, 1h, no break) this gives 16 slots. A slot starting before the
     * end may still end after it. If the length and break are both 0:00 the time never moves and
     * no slot is built.
     */
    private void createTemplate() {
        // Slot times are stepped forward in mCalendar. dateCalendar only reads the hour and minute
        // fields of the length and break Dates.
        mCalendar.setTime(mCourseStartDate);
        Calendar dateCalendar = Calendar.getInstance();
        mBeanCoachNewCourseHourList.clear();
        while (DateUtils.compareDates(mCalendar.getTime(), mCourseEndDate) < 0) {
            BeanCoachNewCourseHour item = new BeanCoachNewCourseHour();
            item.setStartTime(mCalendar.getTime());
            // Each slot keeps the title, location and remark as they are when the template is
            // built.
            if (!TextUtils.isEmpty(edt_sechedule_title.getText())) {
                item.setTitle(edt_sechedule_title.getText().toString());
            }
            if (!TextUtils.isEmpty(edt_course_loacation.getText())) {
                item.setLocation(edt_course_loacation.getText().toString());
            }
            if (!TextUtils.isEmpty(edt_course_remark.getText())) {
                item.setRemark(edt_course_remark.getText().toString());
            }
            dateCalendar.setTime(mCourseLengthDate);
            // Adds the length's hour and then its minute. For example, start 06:00 with length
            // 01:30 gives an end of 07:30. A 00:15 break then moves the next start to 07:45, and
            // the loop continues while that start is before the end time.
            mCalendar.add(Calendar.HOUR_OF_DAY, dateCalendar.get(Calendar.HOUR_OF_DAY));
            mCalendar.add(Calendar.MINUTE, dateCalendar.get(Calendar.MINUTE));
            item.setEndTime(mCalendar.getTime());
            dateCalendar.setTime(mCourseBreakLengthDate);
            mCalendar.add(Calendar.HOUR_OF_DAY, dateCalendar.get(Calendar.HOUR_OF_DAY));
            mCalendar.add(Calendar.MINUTE, dateCalendar.get(Calendar.MINUTE));
            if (!mCalendar.getTime().after(item.getStartTime())) {
                break;
            }
            mBeanCoachNewCourseHourList.add(item);
            DateUtils.formatWithPattern(item.getStartTime(),"yyyy/MM/dd HH:mm");
            DateUtils.formatWithPattern(item.getEndTime(),"yyyy/MM/dd HH:mm");


        }
        // Rows are recreated from scratch. Row i gets this activity as its listener and index i,
        // which onCourseTimeSelect uses to find its slot.
        ll_appointment_list.removeAllViews();
        for (int i = 0; i < mBeanCoachNewCourseHourList.size(); i++) {
            ItemBatchAddSechedule itemBatch = new ItemBatchAddSechedule(aty);
            ll_appointment_list.addView(itemBatch);
            itemBatch.setOnCourseTimeSelectListener(this);
            itemBatch.update(mBeanCoachNewCourseHourList.get(i), i);
        }

    }

    @Override
    public void onCourseTimeSelect(boolean isAdd, int position) {
        if (position < mBeanCoachNewCourseHourList.size()) {
            mBeanCoachNewCourseHourList.get(position).setIsConfirmAdd(isAdd);
        }
    }

    @Override
    public void widgetClick(View v) {
        // Each of the four time fields opens the picker aimed at itself.
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tx_course_start_time:
                selectDate(tx_course_start_time, COURSE_START_TIME);
                break;
            case R.id.tx_course_end_time:
                selectDate(tx_course_end_time, COURSE_END_TIME);
                break;
            case R.id.tx_course_length:
                selectDate(tx_course_length, COURSE_LENGTH);
                break;
            case R.id.tx_course_break_length:
                selectDate(tx_course_break_length, COURSE_BREAK_LENGTH);
                break;
            case R.id.btn_recreate_template:
                // Rereads all four fields and rebuilds every slot. The title, location and remark
                // edited since then are copied into the new slots.
                getInputPara();
                break;
        }

    }

    /**
     * 选择课程时间，结果写入对应的文本框
     */
    private void selectDate(final TextView timeView, final int timeType) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        View windowDateSelect = getLayoutInflater().inflate(R.layout.window_date_select, null, false);
        LinearLayout dateViewHandle = (LinearLayout) windowDateSelect.findViewById(R.id.date_view_handle);
        final View timepickerview = inflater.inflate(R.layout.timepicker, null);
        // 时间选择器
        wheelMain = new TimePickerWheel(timepickerview, true);
        wheelMain.screenHeight = ScreenUtils.getScreenSize(aty).y;
        // The wheels start at mSettingDate's date and time, not at the text currently shown in
        // timeView.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mSettingDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelMain.setDate(year, month, day, hour, minute);
        dateViewHandle.addView(timepickerview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A full-screen, focusable popup. It closes through the cancel or confirm button.
        popupWindow = new PopupWindow(windowDateSelect, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.dateWindowStyle);
        windowDateSelect.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }

                    }
                });
        windowDateSelect.findViewById(R.id.btn_confirm).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The wheel returns "yyyy-MM-dd HH:mm". Only the HH:mm part is written to
                        // the field, and getInputPara runs at once so the template follows each
                        // pick.
                        String time = wheelMain.getTime();
                        time = DateUtils.formatWithPattern(DateUtils.parseWithPattern("yyyy-MM-dd HH:mm",
                                time), "HH:mm");
                        timeView.setText(time);
                        getInputPara();
                        popupWindow.dismiss();
                    }
                });
        // Shown over parent_view, aligned to the left edge with no offset.
        popupWindow.showAtLocation(parent_view, Gravity.LEFT, 0, 0);
    }

}
