/*
 * Receives the result of a seat-booking request for GrabSeatActivity. On failure it toasts the
 * server's message and hides the progress dialog; on success it hides the dialog, toasts a
 * confirmation and finishes the activity.
 */
package com.jx.app.gym.user.ui.appointment;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.service.CreateServiceSeatBookingResponse;

import org.kymjs.kjframe.ui.ViewInject;

class SeatBookingObserver implements BaseRequestTask.DataObserver {
	final GrabSeatActivity activity;

	SeatBookingObserver(GrabSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object resultObject) {
		onBookingSuccess((CreateServiceSeatBookingResponse) resultObject);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {
		ViewInject.toast(errorMsg);
		activity.disMissProgressDialog();
	}

	public void onBookingSuccess(CreateServiceSeatBookingResponse response) {
		activity.disMissProgressDialog();
		ViewInject.toast("恭喜你预约成功！");
		activity.finish();
	}

}
