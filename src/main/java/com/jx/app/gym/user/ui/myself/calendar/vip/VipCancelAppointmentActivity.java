/*
 * Cancels the user's booking on a session and requires a remark. It reads the Calendar extra and
 * turns the title bar's right button into a confirm action that sends a cancel request for the
 * booking's id. On success it toasts, sets RESULT_OK and finishes, which lets the detail screen
 * that started it with request code 104 reload. On failure it toasts the error and stays open for
 * another try.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.net.request.CalendarTimeBookingCancelTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.calendar.CalendarTimeBookingCancelRequest;
import com.jx.gym.co.calendar.CalendarTimeBookingCancelResponse;
import com.jx.gym.entity.calendar.Calendar;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class VipCancelAppointmentActivity extends MyBaseActivity {
    @BindView(id = R.id.app_title_bar)
    private AppTitleBar app_title_bar;

    Calendar mCalendar;
    @BindView(id = R.id.edt_cancel_remark)
    EditText edt_cancel_remark;

    @Override
    public void initData() {
        super.initData();

        mCalendar= (Calendar) getIntent().getSerializableExtra("calendar");
        app_title_bar.setTitleText(R.string.str_cancel_appointement);
        app_title_bar.setTitleRightText(getString(R.string.str_confirm));
        app_title_bar.setOnClickListener(new TitleBarClickListener() {
            @Override
            public void onNextClicked() {

                // Confirm silently does nothing when the session has no booking or the remark is
                // empty.
                if(mCalendar.getMyBookingInfo()!=null&&!TextUtils.isEmpty(edt_cancel_remark.getText())){
                    // The progress dialog is dismissed in both the success and failure callbacks.
                    showProgressDialog();

                    CalendarTimeBookingCancelRequest request = new CalendarTimeBookingCancelRequest();

                    Log.d("fragment","########mCalendar.getMyBookingInfo().getId()#########"+mCalendar.getMyBookingInfo().getId());

                    request.setBookingId(mCalendar.getMyBookingInfo().getId());
                    request.setRemarks(edt_cancel_remark.getText().toString());
                    new CalendarTimeBookingCancelTask(aty, request, new BaseRequestTask.DataObserver<CalendarTimeBookingCancelResponse>() {
                        @Override
                        public void onLoadFinishObserver(CalendarTimeBookingCancelResponse calendarTimeBookingCancelResponse) {
                        ViewInject.toast(getString(R.string.str_cancel_success));
                            disMissProgressDialog();
                            // RESULT_OK is what makes the detail screen refetch its data.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onLoadFailObserver(String s, String s2) {
                            disMissProgressDialog();
                            // The second callback argument is appended to the failure text. In the
                            // observer signature used elsewhere it is the error message.
                            ViewInject.toast(getString(R.string.str_cancel_fail)+s2);
                        }
                    }).startRequest();
                }
            }

            @Override
            public void onBackClicked() {
           // Delegates to onBackPressed rather than finishing with a result, so the caller is not
           // told to reload.
           onBackPressed();
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_vip_cancel_appointment);

    }
}
