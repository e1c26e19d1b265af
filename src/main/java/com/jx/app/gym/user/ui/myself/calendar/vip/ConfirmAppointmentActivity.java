/*
 * Lets a member confirm a booking of one calendar slot passed in the intent, with the signed-in
 * user's name and mobile number filled in. The title bar's right-hand action checks the form and
 * sends a create-booking request. On success it shows a toast, returns RESULT_OK to the caller and
 * finishes. On failure it shows the server message and stays open so the user can try again.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateBookingRequestTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingRequest;
import com.jx.gym.co.calendar.CreateCalendarTimeBookingResponse;
import com.jx.gym.entity.calendar.Calendar;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class ConfirmAppointmentActivity extends MyBaseActivity {
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar	app_title_bar;
	@BindView(id = R.id.tx_start_time)
	private TextView	tx_start_time;
	@BindView(id = R.id.tx_title)
	private TextView	tx_title;
	@BindView(id = R.id.edt_user_name)
	EditText edt_user_name;
	@BindView(id = R.id.edt_contact_number)
	EditText edt_contact_number;
	Calendar mCalendar;
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_confirm_appointment);
	}

	@Override
	public void initData() {
		super.initData();
		// Without a calendar extra, the title and time stay empty and confirming does nothing.
		mCalendar = (Calendar) getIntent().getSerializableExtra("calendar");
		if (mCalendar != null) {
			tx_title.setText(mCalendar.getTitle());
			tx_start_time.setText(DateUtils.formatWithPattern(mCalendar.getStartTime(), "yyyy/MM/dd HH:mm"));
		}
		// These values are only prefilled, and the user may edit both fields before confirming.
		if (AppManager.getInstance().getUserDetailInfo() != null) {
			edt_user_name.setText(AppManager.getInstance().getUserDetailInfo().getUser().getName());
			edt_contact_number.setText(AppManager.getInstance().getUserDetailInfo().getUser().getMoblileNo());
		}
		app_title_bar.setTitleRightText(getString(R.string.str_confirm));
		app_title_bar.setTitleText(R.string.str_appointment_apply);
		app_title_bar.setOnClickListener(new TitleBarClickListener() {

			@Override
			public void onNextClicked() {
				// A missing calendar or an empty name or phone makes the tap do nothing, with no
				// message and no progress dialog.
				if (mCalendar == null || TextUtils.isEmpty(edt_user_name.getText()) || TextUtils.isEmpty(edt_contact_number.getText())) {
					return;
				}
				// Both callbacks below close this progress dialog, so each path must keep that
				// call.
				showProgressDialog();
				CreateCalendarTimeBookingRequest request = new CreateCalendarTimeBookingRequest();
				request.setCarlendarId(mCalendar.getId());
				request.setUserName(edt_user_name.getText().toString());
				request.setPhoneNo(edt_contact_number.getText().toString());
				new CreateBookingRequestTask(ConfirmAppointmentActivity.this, request, new BaseRequestTask.DataObserver<CreateCalendarTimeBookingResponse>() {

					@Override
					public void onLoadFinishObserver(CreateCalendarTimeBookingResponse result) {
						ViewInject.toast(getString(R.string.str_make_appointment_success));
						disMissProgressDialog();
						// RESULT_OK tells the launching screen that a booking was made.
						setResult(RESULT_OK);
						finish();
					}

					@Override
					public void onLoadFailObserver(String errorCode, String errorMsg) {
						ViewInject.toast(getString(R.string.str_make_appointment_fail) + errorMsg);
						// The activity stays open with the entered values, so the user can confirm
						// again.
						disMissProgressDialog();
					}
				}).startRequest();
			}

			@Override
			public void onBackClicked() {
				onBackPressed();
			}

		});
	}
}
