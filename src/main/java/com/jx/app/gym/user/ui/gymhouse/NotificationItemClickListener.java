/*
 * Opens NotificationMomentDetailActivity with the first notification of the list it was built with
 * and the fragment's club. It reaches GymDynamicFragment through the callback's owner field and
 * starts the activity from the fragment's stored context.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;

import com.jx.app.gym.user.ui.notificationmom.NotificationMomentDetailActivity;

import java.util.List;

class NotificationItemClickListener implements android.view.View.OnClickListener {

    final NotificationListCallback owner;
    final List notifications;

    NotificationItemClickListener(NotificationListCallback owner, List notifications) {
        this.owner = owner;
        this.notifications = notifications;
    }

    @Override
    public void onClick(View v) {
        android.content.Intent intent = new android.content.Intent(owner.owner.getActivity(), NotificationMomentDetailActivity.class);
        // Index 0 is sent whichever part of the item was tapped. The list is not empty here,
        // because the callback attaches this listener only for a non-empty list.
        intent.putExtra("NOTIFICATION_MOMENT", (java.io.Serializable) notifications.get(0));
        intent.putExtra("GYM_HOURSE", owner.owner.club);
        owner.owner.context.startActivity(intent);
    }
}
