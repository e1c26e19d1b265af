/*
 * Shows the sign-in QR code and the booking sign-in list for one calendar entry, which the
 * launching intent names either as a calendar object or as an id. update requests the sign list,
 * fills the three counters and one row per booking, then draws the QR image into a file on a
 * worker thread and shows that file on the UI thread. A broadcast receiver registered in initData
 * calls update again on each refresh broadcast, and onDestroy unregisters it.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.GetCalendarTimeBookingSignListTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemVipSignIn;
import com.jx.app.gym.utils.QrCodeUtils;
import com.jx.app.gym.utils.StoragePaths;
import com.jx.gym.co.calendar.GetCalendarTimeBookingSignListRequest;
import com.jx.gym.co.calendar.GetCalendarTimeBookingSignListResponse;
import com.jx.gym.entity.calendar.Calendar;
import com.jx.gym.entity.calendar.CalendarTimeBooking;
import com.jx.gym.entity.seccode.QRCode;

import java.io.File;

public class SignInQrCodeActivity extends MyBaseActivity {
	private AppTitleBar app_title_bar;
	ImageView img_qr_code;
	TextView tx_appointment_total_number,tx_sign_in_number,tx_unsign_in_number;
	LinearLayout ll_sign_in_vip_list;
	private Calendar mCalendar;
	private BroadcastReceiver mBroadcastReceiver = new SignInRefreshReceiver(this);
	String fileSavePath ;
	String qrCodeContent ="";
	private long mCalendarId;
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_sign_in_qr_code);
	}

	@Override
	public void initData() {
		super.initData();
		initView();
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		app_title_bar.setTitleText("二维码签到");
		img_qr_code = (ImageView) findViewById(R.id.img_qr_code);
		ll_sign_in_vip_list = (LinearLayout) findViewById(R.id.ll_sign_in_vip_list);
		// The file name carries the current time in milliseconds, so each opening of this screen
		// writes a new file and every refresh within it overwrites the same one.
		fileSavePath = StoragePaths.getInstance().getImageReleaseDir()+File.separator + "qr_img"+ System.currentTimeMillis() + ".jpg";
		mCalendar = (Calendar) getIntent().getSerializableExtra("calendar");
		// 0 is the default when no id was passed, and update treats 0 as no id.
		mCalendarId = getIntent().getLongExtra("calendar_id", 0);
		update();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("REF_CALDENDAR_TIMEBOOKING_SINGLIST");
		registerReceiver(mBroadcastReceiver, intentFilter);
	}
	
	private void initView() {
		tx_appointment_total_number = (TextView) findViewById(R.id.tx_appointment_total_number);
		tx_sign_in_number = (TextView) findViewById(R.id.tx_sign_in_number);
		tx_unsign_in_number = (TextView) findViewById(R.id.tx_unsign_in_number);
	}

	final void update(){
		// With neither a calendar nor an id there is nothing to request, and the list is left
		// untouched.
		if (mCalendar == null&&mCalendarId==0) {
			return;
		}
		ll_sign_in_vip_list.removeAllViews();
		GetCalendarTimeBookingSignListRequest request = new GetCalendarTimeBookingSignListRequest();
		// A nonzero id wins, and the calendar object's id is used only when no id was passed.
		if(mCalendar!=null&&mCalendarId==0){
			request.setCalendarId(mCalendar.getId());
		}else{
			request.setCalendarId(mCalendarId);
		}
		GetCalendarTimeBookingSignListTask task = new GetCalendarTimeBookingSignListTask(aty, request, new BaseRequestTask.DataObserver<GetCalendarTimeBookingSignListResponse>() {

			@Override
			public void onLoadFinishObserver(GetCalendarTimeBookingSignListResponse result) {
				//生成二维码
				QRCode signQRCode = result.getSignQRCode();
				// The content is the code type, a '$' separator and the first entry of the code
				// contents. It is reset first so that each refresh does not append to the previous
				// content.
				qrCodeContent = "";
				qrCodeContent = qrCodeContent + signQRCode.getCodeType() + "$";
				qrCodeContent = qrCodeContent + signQRCode.getCodeContent().get(0);
				tx_sign_in_number.setText(result.getTotalSignedCount() +"");
				if (result.getList() != null && result.getList().size() > 0) {
					tx_appointment_total_number.setText(result.getList().size() + " ");
					// Unsigned is the number of bookings returned minus the server's signed total,
					// e.g. 10 bookings with 7 signed shows 3.
					int notSign = result.getList().size() - result.getTotalSignedCount();
					tx_unsign_in_number.setText(notSign + "");
					for (int i = 0; i < result.getList().size(); i++) {
						ItemVipSignIn itemVipSignIn = new ItemVipSignIn(aty);
						itemVipSignIn.update((CalendarTimeBooking) result.getList().get(i));
						ll_sign_in_vip_list.addView(itemVipSignIn);
					}
				} else {
					// With no bookings, the unsigned counter keeps its previous text.
					tx_appointment_total_number.setText("0");
				}
				
				//生成二维码
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Drawn off the UI thread at 800 by 800 with the logo bitmap and written
						// to fileSavePath. The ImageView is updated only on the UI thread, and
						// only when creation succeeded.
						boolean createQrCode = QrCodeUtils.createQrCode(qrCodeContent, 800, 800, BitmapFactory.decodeResource(getResources(), R.drawable.logo), fileSavePath);
						if (createQrCode) {
							Log.d("fragment", "#####success########");
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									img_qr_code.setImageBitmap(BitmapFactory.decodeFile(fileSavePath));
								}
							});
						}else{
							Log.d("fragment", "#####false########");
						}
					}
				}).start();
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMsg) {
				
			}
		});
		task.startRequest();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
	}
}
