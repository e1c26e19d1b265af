/*
 * Shows one VIP calendar session and the current user's booking state for it, and leads to the
 * booking or cancelling screens. initData takes a Calendar extra, or else a calendar id extra, and
 * fetches the session detail from the server. Each successful fetch replaces mCalendar, and
 * updateApplyStatus then redraws the fields, the book button, the status text and the title bar
 * from it. A booking (request 102) or cancellation (request 104) that returns RESULT_OK triggers
 * another fetch, so the screen shows the new state. When launched with app_is_alive false, going
 * back relaunches the app instead of only finishing.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.GetCalendarDetailTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarDetailRequest;
import com.jx.gym.co.calendar.GetCalendarDetailResponse;
import com.jx.gym.entity.calendar.Calendar;

import org.kymjs.kjframe.ui.BindView;

public class VipAppointmentDetailActivity extends MyBaseActivity {
    private final static String TAG="JPush";
    /**
     * Intent extra key for the session id. It is read as a long, with -1 standing for absent.
     */
    public static final String KET_CAL_ID="cal_id";
    Calendar mCalendar;
    /**
     * 标题栏
     */
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;
    /***
     * 我要预约按钮
     */
    @BindView(id = R.id.btn_make_appointment,click = true)
    private TextView btn_make_appointment;

    @BindView(id = R.id.tx_appointment_date)
    private TextView tx_appointment_date;

    @BindView(id = R.id.tx_course_start_time)
    private TextView tx_course_start_time;

    @BindView(id = R.id.tx_course_end_time)
    private TextView tx_course_end_time;
    @BindView(id = R.id.tx_course_loacation)
    private TextView tx_course_loacation;

    @BindView(id = R.id.tx_course_remark)
    private TextView tx_course_remark;

    @BindView(id = R.id.tx_approve_status)
    private TextView tx_approve_status;
    /**
     * Used only when no Calendar extra was passed.
     */
    private Long mCalendarId;


    /**
     * Defaults to true. Only the launching intent can set it to false, which makes back navigation
     * relaunch the app's launch activity.
     */
    boolean isAppAlive=true;

    @Override
    public void initData() {
        super.initData();
        mCalendar = (Calendar) getIntent().getSerializableExtra("calendar");
        mCalendarId =getIntent().getLongExtra(KET_CAL_ID,-1);
        isAppAlive=getIntent().getBooleanExtra("app_is_alive", true);
        Log.d(TAG, "######isAppAlive#############"+isAppAlive);

        // A Calendar extra wins over the id, and its detail is still refetched so the booking info
        // is current. With neither a Calendar nor a positive id, nothing is loaded and the fields
        // keep their layout defaults.
        if(mCalendar!=null){
            getDeatil(mCalendar.getId());
        }else if(mCalendarId>0){
            Log.d(TAG, "######mCalendarId######: "+mCalendarId);
            getDeatil(mCalendarId);
        }

    }
    @Override
    public void onBackPressed() {
        // Same branching as the title bar back action installed in updateApplyStatus; keep the two
        // in step.
        if (!isAppAlive) {
            restartApplication();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Starts the package's launch activity with FLAG_ACTIVITY_CLEAR_TOP. This activity is not
     * finished here.
     */
    final void restartApplication(){
        Log.d(TAG,"#################restartApplication###################");
        Intent i = this.getPackageManager()
                .getLaunchIntentForPackage(this.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * The parameter shadows the field of the same name. The request runs asynchronously: on
     * success the screen is redrawn, and on failure only a log line is written and the previous
     * content stays.
     */
    private void getDeatil(Long mCalendarId) {
        GetCalendarDetailRequest request=new GetCalendarDetailRequest();
        request.setCalendarId(mCalendarId);

        new GetCalendarDetailTask(aty, request, new BaseRequestTask.DataObserver<GetCalendarDetailResponse>() {
            @Override
            public void onLoadFinishObserver(GetCalendarDetailResponse result) {
                // mCalendar must be replaced before updateApplyStatus runs, since every view value
                // is read from it.
                mCalendar=result.getCalendar();
                updateApplyStatus();
                Log.d("fragment", "######## mCalendar=result.getCalendar()##########");
            }

            @Override
            public void onLoadFailObserver(String errNo, String errMsg) {
                Log.d("fragment", "########nonLoadFailObserver##########" + errMsg);
            }
        }).startRequest();
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()){
            case R.id.btn_make_appointment:
                // Hands the current session to the confirm screen. Request code 102 is matched in
                // onActivityResult below.
                Intent intent=new Intent(aty,ConfirmAppointmentActivity.class);
                intent.putExtra("calendar",mCalendar);
                startActivityForResult(intent,102);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes lead to the same refetch. Any result other than RESULT_OK, such as
        // the user backing out, leaves the screen as it is.
        if (RESULT_OK == resultCode){
            if (102 == requestCode){
                getDeatil(mCalendar.getId());
            }else if (104 == requestCode){
                getDeatil(mCalendar.getId());
            }
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_vip_appointment_detail);
    }
    /**
     * Replaces the whole title bar listener. Back here finishes with RESULT_OK and does not take
     * the isAppAlive path.
     */
    private void addCancel(){
        //标题栏添加取消预约按钮
        app_title_bar.setTitleRightText(getString(R.string.str_cancel_appointement));
        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {
                Intent intent=new Intent(aty,VipCancelAppointmentActivity.class);
                intent.putExtra("calendar",mCalendar);
                // Request code 104 is matched in onActivityResult, which refetches after a
                // successful cancel.
                startActivityForResult(intent,104);
            }

            @Override
            public void onBackClicked() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    /**
     * Clears the right-hand text and installs a listener with an empty next action. Its back
     * action finishes without setting a result.
     */
    private void removeCancel(){
        //标题栏移除取消预约按钮
        app_title_bar.setTitleRightText("");
        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {

            }

            @Override
            public void onBackClicked() {
                finish();
            }
        });
    }
    /**
     * Runs after each successful fetch. The default title bar listener is set first because the
     * status branches below may replace it through addCancel or removeCancel.
     */
    final  void updateApplyStatus() {
        app_title_bar.setTitleText(mCalendar.getTitle());
        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {

            }

            @Override
            public void onBackClicked() {
                if (!isAppAlive) {
                    restartApplication();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });


        //设置日期

        tx_appointment_date.setText(DateUtils.formatWithPattern(mCalendar.getStartTime(), "yyyy/MM/dd"));
        //设置时间
        tx_course_start_time.setText(DateUtils.formatWithPattern(mCalendar.getStartTime(), "HH:mm"));
        tx_course_end_time.setText(DateUtils.formatWithPattern(mCalendar.getEndTime(), "HH:mm"));
        //设置上课地址
        tx_course_loacation.setText(mCalendar.getLocation());
        //设置备注信息
        tx_course_remark.setText(mCalendar.getDescription());

        // Only BOOKING_ING (open) and BOOKING_CLOSED are handled. Under any other status the text
        // fields are filled, but the button, the status text and the title bar's right action keep
        // their previous state.
        if("BOOKING_ING".equals(mCalendar.getStatus())){
            if(mCalendar.getMyBookingInfo()!=null){
                Log.d("temp", "###########mCalendar.getMyBookingInfo() != null#############");
                //已预约
                if(mCalendar.getMyBookingInfo().getStatus().equals("PENDING")){
                    btn_make_appointment.setVisibility(View.GONE);
                    tx_approve_status.setVisibility(View.VISIBLE);
                    tx_approve_status.setText(getString(R.string.str_booked_to_approve));
                    addCancel();
                }else if(mCalendar.getMyBookingInfo().getStatus().equals("APPROVED")){
                    btn_make_appointment.setVisibility(View.GONE);
                    tx_approve_status.setVisibility(View.VISIBLE);
                    tx_approve_status.setText(getString(R.string.str_make_appointment_success));
                    addCancel();
                }else if( mCalendar.getMyBookingInfo().getStatus().equals("REJECTED")){
                    btn_make_appointment.setVisibility(View.GONE);
                    tx_approve_status.setVisibility(View.VISIBLE);
                    tx_approve_status.setText(getString(R.string.str_make_appointment_fail));
                }else if( mCalendar.getMyBookingInfo().getStatus().equals("CANCELED")){
                    btn_make_appointment.setVisibility(View.VISIBLE);
                    tx_approve_status.setVisibility(View.GONE);
                    removeCancel();
                }


            }else {
                Log.d("temp", "###########mCalendar.getMyBookingInfo() == null#############");
                //未预约
                btn_make_appointment.setVisibility(View.VISIBLE);
                tx_approve_status.setVisibility(View.GONE);
            }

        }else if ("BOOKING_CLOSED".equals(mCalendar.getStatus())){
            // A closed session never shows the book button. Only APPROVED keeps the cancel action.
            // REJECTED and CANCELED append their reason to the closed message, and any other
            // status, PENDING included, shows the plain closed message.
            btn_make_appointment.setVisibility(View.GONE);
            tx_approve_status.setVisibility(View.VISIBLE);
            if(mCalendar.getMyBookingInfo()!=null){
                if( mCalendar.getMyBookingInfo().getStatus().equals("APPROVED"))  {
                tx_approve_status.setText(getString(R.string.str_make_appointment_success));
                    addCancel();
                }else if(mCalendar.getMyBookingInfo().getStatus().equals("REJECTED")){
                    tx_approve_status.setText(getString(R.string.str_appointment_close)+getString(R.string.str_make_appointment_fail));
                }else if( mCalendar.getMyBookingInfo().getStatus().equals("CANCELED")) {
                    tx_approve_status.setText(getString(R.string.str_appointment_close)+getString(R.string.str_canceled));
                }else {
                    tx_approve_status.setText(getString(R.string.str_appointment_close));
                }


            }else {
                tx_approve_status.setText(getString(R.string.str_appointment_close));
            }


        }
    }

}
