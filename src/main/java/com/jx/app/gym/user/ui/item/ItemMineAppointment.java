/*
 * Shows one booked calendar entry in a row: the owner's avatar, the title, the coach name, the
 * start time, the location, and a status line. The status text depends on getMybookingStatus. Only
 * PENDING turns the status line orange. The start time is also compared with the start of today,
 * but each status gives the same text either way.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.AvatarRoundCornerImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.calendar.Calendar;

import org.kymjs.kjframe.KJBitmap;

import java.util.Date;

public class ItemMineAppointment extends LinearLayout {
	/**
	 * The two type values below are computed but lead to the same text in every status branch.
	 */
	private final int TYPE_ONGOING = 0;
	private final int TYPE_HISTORY = 1;

	private TextView tx_appointment_status;

	/**
	 * Shared image loader taken from AppManager instead of one per row.
	 */
	private KJBitmap kjBitmap;
	private AvatarRoundCornerImageView img_user_avatar;
	private TextView tx_appointment_title;
	private TextView tx_coach_name;
	private TextView tx_time;
	private TextView tx_location;

	Calendar mCalendar;

	public ItemMineAppointment(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_mine_appointment, this);
		tx_appointment_status = (TextView) findViewById(R.id.tx_appointment_status);

		kjBitmap = AppManager.getInstance().getKJBitmap();
		img_user_avatar = (AvatarRoundCornerImageView) findViewById(R.id.img_user_avatar);
		img_user_avatar.setCornerRadius(10);

		tx_appointment_title = (TextView) findViewById(R.id.tx_appointment_title);
		tx_coach_name = (TextView) findViewById(R.id.tx_coach_name);
		tx_time = (TextView) findViewById(R.id.tx_time);
		tx_location = (TextView) findViewById(R.id.tx_location);

		// AppointmentClickListener receives this view, so it can read mCalendar as last set by
		// update.
		this.setOnClickListener(new AppointmentClickListener(this));
	}

	/**
	 * Stores the calendar even when it is null; a null calendar then leaves every view as it was.
	 */
	public void update(Calendar calendar) {
		this.mCalendar = calendar;
		
		// The whole body is guarded, so any NullPointerException stops the update partway, and
		// views not yet set keep their earlier content.
		try {
			
		if (mCalendar != null) {
			//icon_avatar
			if(calendar.getOwnerInfo()!=null&&!org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) calendar.getOwnerInfo().getHeadImgURL())){
				// Avatars are requested at 200×200; without an owner or URL, the square default
				// image is used.
				kjBitmap.display(img_user_avatar, mCalendar.getOwnerInfo().getHeadImgURL(), 200, 200);
			}else{
				img_user_avatar.setImageResource(R.drawable.default_user_avatar_square);
			}	
						
			// An empty title leaves the previous text in place, unlike coach, time and location,
			// which are cleared.
			if(!org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) calendar.getTitle()))
			tx_appointment_title.setText(calendar.getTitle());//显示标题	
			
			if (mCalendar.getOwnerInfo() != null)
				tx_coach_name.setText(calendar.getOwnerInfo().getName());//显示教练名
			else
				tx_coach_name.setText("");
			
			if (mCalendar.getStartTime() != null)
				tx_time.setText(DateUtils.formatWithPattern(calendar.getStartTime(), "yyyy/MM/dd HH:mm"));
			else
				tx_time.setText("");
			
			if(!org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) calendar.getLocation()))
			tx_location.setText(calendar.getLocation());
			else
			tx_location.setText("");
			
			
			
			// Builds midnight of today by formatting now as yyyy/MM/dd, appending " 00:00" and
			// parsing it back. For example, 15:30 today becomes 00:00 of the same day.
			Date dateCurr = new Date();
			String TodayStart = DateUtils.formatWithPattern(dateCurr,
					"yyyy/MM/dd") + " 00:00";
			Date dateStr = DateUtils.parseWithPattern("yyyy/MM/dd HH:mm",
					TodayStart);
			calendar.getStartTime();
			int diff = DateUtils.compareDates(calendar.getStartTime(), dateStr);
			int type = TYPE_ONGOING;
			// A positive compareDates result marks the entry HISTORY; zero or negative marks it
			// ONGOING.
			if (diff > 0) {
				type = TYPE_HISTORY;
			} else if (diff <= 0) {
				type = TYPE_ONGOING;
			}

			// Resets the color on every update so the orange of an earlier PENDING row does not
			// carry over.
			tx_appointment_status
					.setTextColor(getResources().getColor(
							R.color.light_gray6));
			Log.d("fragment",
					"######## calendar.getMybookingStatus()########"
							+ calendar.getMybookingStatus());

			// A booking status outside APPROVED, REJECTED, CANCELED and PENDING leaves the status
			// text unchanged.
			if ("APPROVED".equals(calendar
					.getMybookingStatus())) {
				switch (type) {
				case TYPE_ONGOING:
				case TYPE_HISTORY:
					tx_appointment_status.setText(getContext().getString(
							R.string.str_make_appointment_success));
					break;
				}
			} else if ("REJECTED".equals(calendar
					.getMybookingStatus())) {
				switch (type) {
				case TYPE_ONGOING:
				case TYPE_HISTORY:
					tx_appointment_status.setText(getContext().getString(
							R.string.str_make_appointment_fail));
					break;
				}
			} else if ("CANCELED".equals(calendar
					.getMybookingStatus())) {
				switch (type) {
				case TYPE_ONGOING:
				case TYPE_HISTORY:
					tx_appointment_status.setText(getContext().getString(
							R.string.str_canceled));
					break;
				}
			} else if ("PENDING".equals(calendar
					.getMybookingStatus())) {
				switch (type) {
				case TYPE_ONGOING:
				case TYPE_HISTORY:
					 tx_appointment_status.setText(getContext().getString(
							R.string.str_booked_to_approve));
					tx_appointment_status.setTextColor(getResources()
							.getColor(R.color.light_orang3));
					break;
				}
			}
		}
		} catch (NullPointerException e) {

			
		}

	}
}
