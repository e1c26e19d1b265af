/*
 * Shows the bookings of one calendar entry passed in the launching intent and lets a coach close
 * booking on it. initData reads the "calendar" extra and, unless its status is already
 * BOOKING_CLOSED, adds a title-bar action that calls closeAppointment. It then builds a
 * booking-list request for the entry's id and passes it, with the list view, to
 * AppointmentApproveList. closeAppointment marks the held Calendar closed and sends it in an
 * update request: success finishes with RESULT_OK, while failure keeps the screen open and shows a
 * toast.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.UpdateCalendarTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.AppointmentApproveList;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.calendar.GetCalendarTimeBookingListRequest;
import com.jx.gym.co.calendar.UpdateCalendarRequest;
import com.jx.gym.co.calendar.UpdateCalendarResponse;
import com.jx.gym.entity.calendar.Calendar;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 教练-约课-日程预约确认
 */
public class CoachAppointmentApproveActivity extends MyBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;

	@BindView(id = R.id.xlist_view)
	private XListView xlist_view;

	private long mCalendarId;

	private Calendar mCalendar;
	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText(R.string.str_confirm_appointment_vip);

		mCalendar = (Calendar) getIntent().getSerializableExtra("calendar");
		// Without the extra the screen keeps only its title: no close action is added and no
		// booking list is loaded.
		if (mCalendar == null) {
			return;
		}
		if(!"BOOKING_CLOSED".equals(mCalendar.getStatus())){
			app_title_bar.setTitleRightText(getString(R.string.str_close_appointment));
			// Both title-bar callbacks are installed only while booking is still open.
			app_title_bar.setOnClickListener(new TitleBarClickListener() {
				@Override
				public void onNextClicked() {
					closeAppointment();
				}

				@Override
				public void onBackClicked() {
					setResult(RESULT_OK);
					finish();
				}
			});
		}
		
		GetCalendarTimeBookingListRequest request = new GetCalendarTimeBookingListRequest();
		request.setCalendarId(mCalendar.getId());

		new AppointmentApproveList(this, xlist_view, request);
	}

	@Override
	public void setRootView() {

		setContentView(R.layout.activity_coach_appointment_approve);
	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * 关闭预约
	 */
	final void closeAppointment(){
		UpdateCalendarRequest request = new UpdateCalendarRequest();
		// The status is changed on the held object before the request is sent, so after a failed
		// update mCalendar still reads BOOKING_CLOSED in memory.
		mCalendar.setStatus("BOOKING_CLOSED");
		request.setCalendar(mCalendar);
		
		showProgressDialog();
		UpdateCalendarTask task = new UpdateCalendarTask(aty, request, new BaseRequestTask.DataObserver<UpdateCalendarResponse>() {
			
			@Override
			public void onLoadFinishObserver(UpdateCalendarResponse response) {
				ViewInject.toast(getString(R.string.str_close_success));
				disMissProgressDialog();
				setResult(RESULT_OK);
				finish();
			}
			
			@Override
			public void onLoadFailObserver(String pReturnCode, String pMsg) {
				disMissProgressDialog();
				// The server's message is appended directly to the failure text.
				ViewInject.toast(getString(R.string.str_close_fail)+pMsg);
			}
		});

		task.startRequest();
	}

}
