/*
 * Shows the latest notifications on GymDynamicFragment. A non-empty list goes to notificationItem,
 * the more button appears when there are at least two entries, and tapping the item opens the
 * first notification's detail. A null or empty list, or a failed load, leaves the views as they
 * were.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.gym.co.notification.GetNotificationListResponse;
import com.jx.gym.entity.notification.Notification;

import java.util.List;

class NotificationListCallback implements BaseRequestTask.DataObserver {

    final GymDynamicFragment owner;

    NotificationListCallback(GymDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinishObserver(Object data) {
        handleNotificationList((GetNotificationListResponse) data);
    }

    @Override
    public void onLoadFailObserver(String code, String error) {
        // ignore it if user broadcasts is failed to load
    }

    public void handleNotificationList(GetNotificationListResponse response) {
        List<Notification> list = response.getList();
        if (list != null && list.size() > 0) {

            owner.notificationItem.update(list);
            // The more button is only ever shown here and never hidden, so it stays visible after
            // a later response with a single entry.
            if (list.size() > 1) {
                owner.moreButton.setVisibility(android.view.View.VISIBLE);
            }
            owner.notificationItem.setOnClickListener(new NotificationItemClickListener(this, list));
        }
    }
}
