/*
 * Fills the notification block of a GymServiceFragment from a notification-list response and shows
 * only the first entry. A null or empty response hides the block, and a failed request changes
 * nothing.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.notification.GetNotificationListResponse;

class GymNotificationCallback implements DataObserver {
	final GymServiceFragment owner;

	GymNotificationCallback(GymServiceFragment gymServiceFragment) {
		this.owner = gymServiceFragment;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		showNotification((GetNotificationListResponse) result);
	}

	public void showNotification(GetNotificationListResponse response) {

		if (response != null && response.getList().size() > 0) {
			owner.reNotification.setVisibility(View.VISIBLE);
			owner.notificationTypeImage.setVisibility(View.VISIBLE);
			owner.pointImage.setVisibility(View.VISIBLE);
			// The entry is stored on the fragment before updateNotificationStyle runs, because
			// that method reads its label from this field.
			owner.notification = response.getList().get(0);

			if (owner.notification != null) {
				owner.notificationTitle.setText(owner.notification.getTitle() != null ? owner.notification
						.getTitle() : "");
				owner.notificationContent
						.setText(owner.notification.getContent() != null ? owner.notification
								.getContent() : "");
				owner.updateNotificationStyle();
				// With no create time, the time text keeps its old value. Otherwise it shows year,
				// month and day joined by " / ".
				if (owner.notification.getCreateTime() != null) {
					String str = DateUtils.formatWithPattern(
							owner.notification.getCreateTime(), "yyyy / MM / dd");
					owner.notificationTime.setText(str);
				}
			}
		} else {
			owner.reNotification.setVisibility(View.GONE);
		}
	}
	@Override
	public void onLoadFailObserver(String errorCode, String errorMessage) {

	}
}
