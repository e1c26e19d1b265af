/*
 * A list row view that inflates the item_notification_moment layout into itself and fills it from
 * a Notification. The constructor looks up the title, content, time, seal and dot views once.
 * update() then stores the notification and writes its text, and setNotificationType() reads that
 * stored notification's label to choose colours and images. setNotificationType reads the field
 * rather than taking a parameter, so update must assign the field before calling it.
 * setNotification only stores the object and changes no view.
 */
package com.jx.app.gym.user.ui.notificationmom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.entity.notification.Notification;

public class ItemNotificationMoment extends LinearLayout {

	private static final int LINE2_SHOW_LENGTH = 17;
	private Context mContext;
	private TextView notification_moment_title;
	private TextView notification_moment_content;
	private TextView notification_moment_time;
	private ImageView notification_type_img;
    private ImageView img_point;
	/**
	 * Last notification given to update or setNotification; setNotificationType reads its label
	 * from here.
	 */
	Notification notification;
	private int MAX_LINE = 2;

	public ItemNotificationMoment(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_notification_moment, this);
		this.mContext = context;
		notification_moment_title = (TextView) findViewById(R.id.notification_moment_title);
		notification_moment_content = (TextView) findViewById(R.id.notification_moment_content);
		notification_moment_time = (TextView) findViewById(R.id.notification_moment_time);
        notification_type_img = (ImageView) findViewById(R.id.notification_type_img);
        img_point = (ImageView) findViewById(R.id.img_point);

	}

	public Notification getNotification() {
		return notification;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}

	/**
	 * update info
	 */
	public void update(Notification notification) {
		// A null notification leaves both the row views and the stored notification exactly as
		// they were.
		if (notification != null) {
			this.notification = notification;
			notification_moment_title
					.setText(this.notification.getTitle() != null ? this.notification
							.getTitle() : "");
			notification_moment_content
					.setText(this.notification.getContent() != null ? this.notification
							.getContent() : "");
			setNotificationType();

			// Without a create time the time view keeps its earlier text. With one, the pattern
			// gives a four-digit year, two-digit month and two-digit day, separated by slashes
			// with spaces around them.
			if (this.notification.getCreateTime() != null) {
				String time = DateUtils.formatWithPattern(
						this.notification.getCreateTime(), "yyyy / MM / dd");
				notification_moment_time.setText(time);
			}
		}
	}
	private void setNotificationType(){
		String type =notification.getLabel();
		// Labels are compared case-sensitively against three values. A null label or any other
		// value leaves the title colour, the seal and the dot as they were.
		if (type != null) {
			if(type.equals("DISCOUNT")){
				img_point.setImageResource(R.drawable.dot_3);
				notification_moment_title.setTextColor(mContext.getResources().getColor(R.color.light_red7));
				notification_type_img.setImageResource(R.drawable.seal_3);
			}else if(type.equals("EVENT")){
				notification_moment_title.setTextColor(mContext.getResources().getColor(R.color.light_green4));
				img_point.setImageResource(R.drawable.dot_2);
				notification_type_img.setImageResource(R.drawable.seal_1);
			}else if(type.equals("MSG")){
				notification_moment_title.setTextColor(mContext.getResources().getColor(R.color.light_red6));
				notification_type_img.setImageResource(R.drawable.seal_2);
				img_point.setImageResource(R.drawable.dot_1);
			}
		}
	}
}
