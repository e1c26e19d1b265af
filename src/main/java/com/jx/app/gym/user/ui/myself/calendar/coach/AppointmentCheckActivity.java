/*
 * Shows one calendar appointment to a coach, lets them edit its location and remark and save them,
 * and links to booking approval, a QR sign-in screen and the session's training plan. initData
 * takes the Calendar from the intent extra "calendar", and getDeatil reloads the full record from
 * the server and fills the views. The loaded object replaces mCalendar, so later actions use the
 * server copy. statusChange records a change made here or on the approval screen, and both back
 * paths return RESULT_OK when it is set.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.GetCalendarDetailTask;
import com.jx.app.gym.request.TrainingPlanDetailLoader;
import com.jx.app.gym.request.UpdateCalendarTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.myself.training.coach.CoachAddTrainingActivity;
import com.jx.app.gym.user.ui.myself.training.coach.CoachPlanDetailActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;
import com.jx.gym.co.calendar.UpdateCalendarRequest;
import com.jx.gym.co.calendar.UpdateCalendarResponse;
import com.jx.gym.co.training.GetTrainingPlanDetailRequest;
import com.jx.gym.co.training.GetTrainingPlanDetailResponse;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class AppointmentCheckActivity extends MyBaseActivity {

    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    /**
     * click = true has the framework handle taps on this view, and they arrive in widgetClick
     * under btn_appointment_approve.
     */
    @BindView(click = true, id = R.id.btn_appointment_approve)
    private TextView btn_appointment_approve;

    @BindView(id = R.id.tx_title)
    TextView tx_title;

    @BindView(id = R.id.tx_course_start_time)
    TextView tx_course_start_time;

    @BindView(id = R.id.tx_course_end_time)
    TextView tx_course_end_time;

    @BindView(id = R.id.tx_pass_count)
    TextView tx_pass_count;

    @BindView(id = R.id.tx_to_approve_count)
    TextView tx_to_approve_count;

    @BindView(id = R.id.tx_total_count)
    TextView tx_total_count;

    @BindView(id = R.id.tx_course_loacation)
    EditText tx_course_loacation;

    @BindView(id = R.id.tx_course_remark)
    EditText tx_course_remark;

    /**
     * Not bound by annotation; initView looks it up and gives it its own listener.
     */
    private Button btn_qr_code_sign_in;

    /**
     * Starts as the calendar from the intent, then is replaced by the server copy each time
     * getDeatil succeeds.
     */
    Calendar mCalendar;

    /**
     * Starts empty and is only replaced when the server returns a non-null booking list, so it
     * keeps the last known list.
     */
    List<CalendarTimeBooking> mCalendarTimeBookingList = new ArrayList<CalendarTimeBooking>();

    /**
     * Looked up in initView with the activity as listener; widgetClick has a case for its id.
     */
    Button btn_training_plan;

    @Override
    public void initData() {
        super.initData();
        // initView runs before the intent is read, so the button listeners exist even when no
        // calendar was passed.
        initView();
        mCalendar = (Calendar) getIntent().getSerializableExtra("calendar");
        // Without a calendar extra no detail is loaded and the title-bar save and back handlers
        // are never installed.
        if (mCalendar != null) {
            // The detail request is asynchronous, so the title below is first set from the intent
            // copy.
            getDeatil();
            app_title_bar.setTitleText(mCalendar.getTitle());
            app_title_bar.setTitleRightText(getString(R.string.str_save));
            app_title_bar.setOnClickListener(new TitleBarClickListener() {

                @Override
                public void onNextClicked() {
                    // The right-hand title text is labelled "save", and tapping it sends the
                    // edits.
                    updateAppointment();
                }

                @Override
                public void onBackClicked() {
                    // Behaves the same as onBackPressed, so both back routes report the same
                    // result.
                    if (statusChange) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            });
        }

    }

    private void initView() {
        btn_training_plan = (Button) findViewById(R.id.btn_training_plan);
        btn_training_plan.setOnClickListener(this);
        btn_qr_code_sign_in = (Button) findViewById(R.id.btn_qr_code_sign_in);
        btn_qr_code_sign_in.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppointmentCheckActivity.this, SignInQrCodeActivity.class);
                intent.putExtra("calendar", mCalendar);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Finishes directly, returning RESULT_OK only if something changed, so a plain back leaves
        // the caller's result unset.
        if (statusChange) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Copies the two edit fields into mCalendar and sends it through UpdateCalendarTask with a
     * progress dialog shown. On success it sets statusChange, returns RESULT_OK and closes the
     * screen. On failure it dismisses the dialog and toasts the failure text followed by the
     * server message, keeping the screen open for another try.
     */
    final void updateAppointment() {
        UpdateCalendarRequest request = new UpdateCalendarRequest();
        request.setCalendar(mCalendar);
        mCalendar.setLocation(tx_course_loacation.getText().toString());
        mCalendar.setDescription(tx_course_remark.getText().toString());
        showProgressDialog();
        new UpdateCalendarTask(aty, request, new BaseRequestTask.DataObserver<UpdateCalendarResponse>() {

            @Override
            public void onLoadFinishObserver(UpdateCalendarResponse result) {
                ViewInject.toast(getString(R.string.str_modify_success));
                disMissProgressDialog();
                statusChange = true;
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onLoadFailObserver(String errorCode, String failMsg) {
                disMissProgressDialog();
                ViewInject.toast(getString(R.string.str_modify_fail) + failMsg);
            }
        }).startRequest();
    }

    /**
     * Set once the calendar is saved or the approval screen reports RESULT_OK, and never cleared.
     */
    boolean statusChange = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 103 matches the request code used to open CoachAppointmentApproveActivity in
        // widgetClick. Only a RESULT_OK from it marks a change and reloads the detail so the
        // counts refresh.
        if (103 == requestCode) {
            if (RESULT_OK == resultCode) {
                statusChange = true;
                getDeatil();
            }
        }
    }

    /**
     * Fetches the calendar by mCalendar's id and, on success, refills every view from the
     * response. On failure it only logs, so the views keep what they showed before.
     */
    private void getDeatil() {
        GetCalendarDetailRequest request = new GetCalendarDetailRequest();
        request.setCalendarId(mCalendar.getId());
        Log.d("fragment", "######## mCalendar=result.getCalendar()##########" + mCalendar.getId());
        new GetCalendarDetailTask(aty, request, new BaseRequestTask.DataObserver<GetCalendarDetailResponse>() {

            @Override
            public void onLoadFinishObserver(GetCalendarDetailResponse result) {
                mCalendar = result.getCalendar();
                Log.d("fragment", "######## mCalendar.getTrainingPlanId()##########" + mCalendar.getTrainingPlanId());

                mCalendar.getTrainingPlanId();
                tx_title.setText(mCalendar.getTitle());
                // Start and end times are formatted as year/month/day followed by a 24-hour
                // hour:minute.
                tx_course_start_time.setText(DateUtils.formatWithPattern(mCalendar.getStartTime(), "yyyy/MM/dd HH:mm"));
                tx_course_end_time.setText(DateUtils.formatWithPattern(mCalendar.getEndTime(), "yyyy/MM/dd HH:mm"));
                if (mCalendar.getLocation() != null) {
                    // Edit fields are only overwritten when the server has a value, so a null
                    // leaves whatever text is there.
                    tx_course_loacation.setText(mCalendar.getLocation());
                }

                if (mCalendar.getDescription() != null) {
                    tx_course_remark.setText(mCalendar.getDescription());
                }

                // Both counts treat a null booking list as zero. For bookings with statuses
                // APPROVED, PENDING and PENDING, this shows 1 passed, 2 to approve and a total of
                // 3.
                tx_pass_count.setText(getApprovedCount(mCalendar.getBookingList()) + " ");
                tx_to_approve_count.setText(getToApproveCount(mCalendar.getBookingList()) + " ");
                // A non-null booking list, even an empty one, shows the training-plan button and
                // the total. A null list hides the button and leaves the total text as it was.
                if (mCalendar.getBookingList() != null) {
                    btn_training_plan.setVisibility(View.VISIBLE);
                    tx_total_count.setText(" " + mCalendar.getBookingList().size() + " ");
                }
                if (mCalendar.getBookingList() == null) {
                    btn_training_plan.setVisibility(View.GONE);
                }

                if (mCalendar.getBookingList() != null) {
                    mCalendarTimeBookingList = mCalendar.getBookingList();
                }

                Log.d("fragment", "######## mCalendar=result.getCalendar()##########");
            }

            @Override
            public void onLoadFailObserver(String errorCode, String failMsg) {
                Log.d("fragment", "########nonLoadFailObserver##########" + failMsg);
            }
        }).startRequest();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_appointment_approve:
                // The current calendar is sent to the approval screen, and request code 103 brings
                // its result back to onActivityResult.
                Intent intent = new Intent(this, CoachAppointmentApproveActivity.class);
                intent.putExtra("calendar", mCalendar);
                startActivityForResult(intent, 103);

                break;

            case R.id.btn_training_plan:
                // With a plan id, the plan is loaded first and its detail screen opened. The
                // failure callback is empty, so a failed load shows nothing.
                if (mCalendar.getTrainingPlanId() != null) {
                    GetTrainingPlanDetailRequest request = new GetTrainingPlanDetailRequest();
                    request.setPlanId(mCalendar.getTrainingPlanId());
                    new TrainingPlanDetailLoader(aty, request, new BaseRequestTask.DataObserver<GetTrainingPlanDetailResponse>() {

                        @Override
                        public void onLoadFinishObserver(GetTrainingPlanDetailResponse result) {
                            Intent intent = new Intent(aty, CoachPlanDetailActivity.class);
                            intent.putExtra("training_plan", result.getTrainingPlan());
                            startActivity(intent);

                        }

                        @Override
                        public void onLoadFailObserver(String errorCode, String failMsg) {
                        }
                    }).startRequest();

                }
                else {
                    // Without a plan id, the add-training screen gets this calendar and plan_type
                    // as the string "OT_CALENDAR". It is opened without a result, so this screen
                    // does not reload when it returns.
                    Intent intent_add_new = new Intent(aty, CoachAddTrainingActivity.class);
                    intent_add_new.putExtra("calendar", mCalendar);
                    intent_add_new.putExtra("plan_type", "OT_CALENDAR");
                    startActivity(intent_add_new);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Counts bookings whose status is exactly "PENDING" (case-sensitive). A null list gives 0, and
     * a null status is not counted because equals is called on the literal.
     */
    final int getToApproveCount(List<CalendarTimeBooking> calendarTimeBookingList) {
        int toApproveCount = 0;
        if (calendarTimeBookingList != null) {
            for (CalendarTimeBooking c : calendarTimeBookingList) {
                if ("PENDING".equals(c.getStatus())) {
                    toApproveCount++;
                }

            }
        }
        return toApproveCount;
    }

    /**
     * Same counting as getToApproveCount, but for the exact status "APPROVED".
     */
    final int getApprovedCount(List<CalendarTimeBooking> calendarTimeBookingList) {
        int approveCount = 0;
        if (calendarTimeBookingList != null) {
            for (CalendarTimeBooking c : calendarTimeBookingList) {
                if ("APPROVED".equals(c.getStatus())) {
                    approveCount++;
                }

            }
        }

        return approveCount;

    }

    @Override
    public void setRootView() {
        // The framework calls this to set the layout, so the bound views exist when initData runs.
        setContentView(R.layout.activity_appointment_check);
    }
}
