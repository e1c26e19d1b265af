package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.request.CalendarTimeBookingApproveTask;
import com.jx.app.gym.request.RejectBookingTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.vibration.PhoneDialer;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.CalendarTimeBookingApproveRequest;
import com.jx.gym.co.calendar.CalendarTimeBookingApproveResponse;
import com.jx.gym.co.calendar.CalendarTimeBookingRejectRequest;
import com.jx.gym.co.calendar.CalendarTimeBookingRejectResponse;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * List row for one booking request on a coach's calendar, showing the member, when the request was
 * made and its status, with approve and refuse actions.
 */
public class ItemAppointmentApprove extends LinearLayout implements View.OnClickListener {
	private ImageView img_user_avatar;
	private TextView btn_user_name_and_number;
	private TextView tx_apply_time;
	private TextView tx_remark;
	TextView tx_approve_status;
	TextView btn_refuse;
	TextView btn_approve;
	EditText edt_refuse_content;
	Dialog mDialog;
	
	View  btn_approve_handle;
	
	private CalendarTimeBooking mCalendarTimeBooking;
	private KJBitmap kjBitmap;
	
	public ItemAppointmentApprove(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_coach_add_appointment, this);

		kjBitmap = AppManager.getInstance().getKJBitmap();
		
		img_user_avatar = (ImageView) findViewById(R.id.img_user_avatar);
		btn_user_name_and_number = (TextView) findViewById(R.id.btn_user_name_and_number);
		tx_apply_time = (TextView) findViewById(R.id.tx_apply_time);
		tx_approve_status = (TextView) findViewById(R.id.tx_approve_status);
		btn_refuse = (TextView) findViewById(R.id.btn_refuse);
		btn_approve = (TextView) findViewById(R.id.btn_approve);

		btn_refuse.setOnClickListener(this);
		btn_approve.setOnClickListener(this);
		btn_user_name_and_number.setOnClickListener(this);
		btn_approve_handle = findViewById(R.id.btn_approve_handle);
		
		tx_remark = (TextView) findViewById(R.id.tx_remark);

	}

	/**
	 * A null booking leaves every view as it was except the remark, which is hidden first so a
	 * recycled row never shows a stale rejection reason.
	 */
	public void update(CalendarTimeBooking calendarTimeBooking) {
		tx_remark.setVisibility(View.GONE);
		
		if (calendarTimeBooking != null) {
			this.mCalendarTimeBooking = calendarTimeBooking;

			Log.d("bookstatus", "#########calendarTimeBooking.getStatusRemarks()#############"+calendarTimeBooking.getStatusRemarks());
			Log.d("bookstatus", "#########calendarTimeBooking.getStatus()#############"+calendarTimeBooking.getStatus());
			tx_apply_time.setText(DateUtils.formatWithPattern(calendarTimeBooking.getCreateTime(), "yyyy/MM/dd HH:mm")+"  提交申请");
			
			if (calendarTimeBooking.getUserHeadImgURL() != null) {
				kjBitmap.display(img_user_avatar, calendarTimeBooking.getUserHeadImgURL(), 100, 100);
			}

			btn_user_name_and_number.setText(calendarTimeBooking.getUserName());
			// The phone number is kept in the tag so the name click can dial it without holding
			// the booking.
			btn_user_name_and_number.setTag(calendarTimeBooking.getPhoneNo());

			// Only these four statuses change the row; any other value keeps the previous item's
			// handle and status visibility.
			if ("APPROVED".equals(calendarTimeBooking.getStatus())) {
				btn_approve_handle.setVisibility(View.GONE);
				tx_approve_status.setVisibility(View.VISIBLE);
				tx_approve_status.setText(getContext().getString(R.string.str_make_appointment_success));
				tx_approve_status.setTextColor(getContext().getResources().getColor(R.color.light_green6));
			} else if ("REJECTED".equals(calendarTimeBooking.getStatus())) {
				btn_approve_handle.setVisibility(View.GONE);
				tx_approve_status.setVisibility(View.VISIBLE);
				tx_approve_status.setText(getContext().getString(R.string.str_unpass_check2));
				tx_approve_status.setTextColor(getContext().getResources().getColor(R.color.light_gray6));
				
				tx_remark.setVisibility(View.VISIBLE);
				tx_remark.setText(calendarTimeBooking.getStatusRemarks());
			} else if ("PENDING".equals(calendarTimeBooking.getStatus())) {
				btn_approve_handle.setVisibility(View.VISIBLE);
				tx_approve_status.setVisibility(View.GONE);
			}else if ("CANCELED".equals(calendarTimeBooking.getStatus())) {
				tx_approve_status.setText(getContext().getString(R.string.str_canceled));
				tx_remark.setVisibility(View.VISIBLE);
				tx_remark.setText(calendarTimeBooking.getStatusRemarks());
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_user_name_and_number:
			String phoneNo = (String) btn_user_name_and_number.getTag();
			new PhoneDialer(phoneNo, getContext()).dial();
			break;
		case R.id.btn_refuse:
			// Each button is disabled until its request finishes so a second tap cannot send a
			// duplicate request.
			btn_refuse.setEnabled(false);
			// The refuse button is re-enabled only by the reject request's callbacks; dismissing
			// the dialog with cancel leaves it disabled.
			showDialog();
			break;
		case R.id.btn_approve:
			btn_approve.setEnabled(false);
			approve();
			break;
		default:
			break;
		}
		
	}

	/**
	 * Does nothing when no booking has been bound. On success the row switches to the approved
	 * look locally, without reloading the booking.
	 */
	private void approve() {
		if(mCalendarTimeBooking!=null){
			CalendarTimeBookingApproveRequest request = new CalendarTimeBookingApproveRequest();
			request.setBookingId(mCalendarTimeBooking.getId());
			
			new CalendarTimeBookingApproveTask(getContext(), request,
					new DataObserver<CalendarTimeBookingApproveResponse>() {

						public void onLoadFinishObserver(
								CalendarTimeBookingApproveResponse result) {
							btn_approve.setEnabled(true);
							
							ViewInject.toast(getContext().getString(R.string.str_approve_success));
							
							btn_approve_handle.setVisibility(View.GONE);
							tx_approve_status.setVisibility(View.VISIBLE);
							tx_approve_status.setText(getContext().getString(R.string.str_make_appointment_success));
							tx_approve_status.setTextColor(getContext().getResources().getColor(R.color.light_green6));
						}

						@Override
						public void onLoadFailObserver(String errorCode,
								String errorInfo) {
							btn_approve.setEnabled(true);
							
							ViewInject.toast(getContext().getString(R.string.str_approve_fail)+errorInfo);
						}

					}).startRequest();
		}
	}
	/**
	 * remarks is sent as typed and may be empty. On success the row shows the rejected look, but
	 * tx_remark is not filled with the reason.
	 */
	final void refuse(String remarks) {
		if(mCalendarTimeBooking!=null){
			CalendarTimeBookingRejectRequest request = new CalendarTimeBookingRejectRequest();
			request.setBookingId(mCalendarTimeBooking.getId());
			request.setRemarks(remarks);
			
			new RejectBookingTask(getContext(), request,
					new DataObserver<CalendarTimeBookingRejectResponse>() {

						public void onLoadFinishObserver(
								CalendarTimeBookingRejectResponse result) {
							ViewInject.toast(getContext().getString(R.string.str_refuse_success));
							
							btn_approve_handle.setVisibility(View.GONE);
							tx_approve_status.setVisibility(View.VISIBLE);
							tx_approve_status.setText(getContext().getString(R.string.str_unpass_check2));
							tx_approve_status.setTextColor(getContext().getResources().getColor(R.color.light_gray6));
							btn_refuse.setEnabled(true);
						}

						@Override
						public void onLoadFailObserver(String errorCode,
								String errorInfo) {
							btn_refuse.setEnabled(true);
							
							ViewInject.toast(getContext().getString(R.string.str_refuse_fail)+errorInfo);
						}

					}).startRequest();
		}
	}
	
	/**
	 * A fresh dialog is built on every refuse click and its reference replaces mDialog.
	 */
	private void showDialog() {
		mDialog = new Dialog(getContext(), R.style.waitting_dialog);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.dialog_coach_refuse_appointment);

		edt_refuse_content = (EditText) mDialog.findViewById(R.id.edt_refuse_content);
		
		mDialog.findViewById(R.id.btn_cancle).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});

		mDialog.findViewById(R.id.btn_confirm).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The reject request starts before the dialog is dismissed; its outcome
						// arrives later through the callbacks.
						refuse(edt_refuse_content.getText().toString());
						mDialog.dismiss();
					}
				});

		mDialog.show();
	}
	

}
