/*
 * Backs a list with a caller-supplied list of notifications, which the adapter stores by reference
 * and reads directly for counts, items and ids.
 */
package com.jx.app.gym.user.ui.notificationmom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.gym.entity.notification.Notification;

import java.util.List;

/**
 * Adapter that shows each notification as an ItemNotificationMoment.
 *
 */
public class NotificationListAdapter extends BaseAdapter {

	List<Notification> notifications;
	Context context;
	
	/**
	 * Constructor.
	 */
	public NotificationListAdapter(Context context, List<Notification> notifications) {
		this.notifications = notifications; 
		this.context = context;
	}

	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return notifications.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the notification's own id rather than its position.
		return notifications.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call builds and fills a new row view through update, and convertView is not
		// reused.
		ItemNotificationMoment item = new ItemNotificationMoment(context);
		item.update(notifications.get(position));
		return item;
	}
}
