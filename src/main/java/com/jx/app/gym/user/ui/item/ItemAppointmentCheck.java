/*
 * List row showing a booking's user avatar and name: the constructor inflates the layout and finds
 * the views, and update fills them from a CalendarTimeBooking.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.gym.entity.calendar.CalendarTimeBooking;
import org.kymjs.kjframe.KJBitmap;

public class ItemAppointmentCheck extends LinearLayout {
	private ImageView img_user_avatar;
	private TextView tx_user_name;
	private KJBitmap kjBitmap;

	public ItemAppointmentCheck(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.item_appointment_check, this);
		// The bitmap loader comes from AppManager and is not created per row.
		kjBitmap = AppManager.getInstance().getKJBitmap();
		img_user_avatar = (ImageView) findViewById(R.id.img_user_avatar);
		tx_user_name = (TextView) findViewById(R.id.tx_user_name);
	}

	public void update(CalendarTimeBooking calendarTimeBooking) {
		// A null booking leaves both views as they were.
		if(calendarTimeBooking!= null){
			kjBitmap.display(img_user_avatar, calendarTimeBooking.getUserHeadImgURL(), 100, 100);
			tx_user_name.setText(calendarTimeBooking.getUserName());
		}
	}

}
