/*
 * Shows a sign-in row for one booking: an avatar from the booker's head image URL, their name, and
 * either the last update time with a sign-in label or a not-signed-in label.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.calendar.CalendarTimeBooking;

public class ItemVipSignIn extends LinearLayout {

	private AvatarRoundImageView img_vip_avatart; // Vip头像
	private TextView tx_sign_in_time; // 签到时间
	private TextView tx_sign_in_name; // 签到的vip名字

	public ItemVipSignIn(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_vip_sign_in,
				this);
		img_vip_avatart = (AvatarRoundImageView) findViewById(R.id.img_vip_avatart);

		tx_sign_in_time = (TextView) findViewById(R.id.tx_sign_in_time);
		tx_sign_in_name = (TextView) findViewById(R.id.tx_sign_in_name);
	}

	public void update(CalendarTimeBooking data) {
		img_vip_avatart.setImgUrl(data.getUserHeadImgURL());
		String date = DateUtils.formatWithPattern(data.getLastUpdateTime(),
				"yyyy/MM/dd HH:mm");
		tx_sign_in_name.setText(data.getUserName());
		// Only "Y" counts as signed in, and the shown time is the booking's last update time. Text
		// color is set only in the not-signed branch, so the signed branch leaves whatever color
		// the row already had.
		if ("Y".equals(data.getIsSignedYN())) {
			tx_sign_in_time.setText(date + "  签到");
		} else {
			tx_sign_in_time.setText("未签到");
			tx_sign_in_time.setTextColor(this.getResources().getColor(
					R.color.light_orang10));
		}
	}

}
