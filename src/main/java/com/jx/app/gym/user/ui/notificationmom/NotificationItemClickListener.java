/*
 * Handles taps on the notification list. It maps the tapped row to a Notification held by the
 * activity's loader, then opens the detail activity with the notification and the club under the
 * extra keys that NotificationMomentDetailActivity reads back.
 */
package com.jx.app.gym.user.ui.notificationmom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jx.gym.entity.notification.Notification;

/**
 * Opens the detail page of the clicked notification.
 *
 */
class NotificationItemClickListener implements
		AdapterView.OnItemClickListener {

	final NotificationMomentActivity activity;

	NotificationItemClickListener(NotificationMomentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list has a header row before the first item
		int currentPosition = position-1;
		// Example: the first notification row arrives as position 1 and reads item 0 from the
		// loader.
		Notification notificationMoment = (Notification) activity.notificationListLoader.getItem(currentPosition);
		Intent intent = new Intent(activity.aty,
				NotificationMomentDetailActivity.class);
		intent.putExtra(
				NotificationMomentActivity.KEY_NOTIFICATION_MOMENT,
				notificationMoment);
		// Forwarding the club lets the detail page show the club name.
		intent.putExtra("GYM_HOURSE", activity.club);
		activity.showActivity(activity.aty, intent);
	}
}
