/*
 * Opens NotificationMomentActivity from the fragment's stored context when the view is clicked. It
 * passes the club the fragment holds at click time under "GYM_HOURSE".
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.user.ui.notificationmom.NotificationMomentActivity;

class OpenNotificationMomentListener implements android.view.View.OnClickListener {

    final GymDynamicFragment owner;

    OpenNotificationMomentListener(GymDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View v) {
        Intent intent = new Intent(owner.context, NotificationMomentActivity.class);
        intent.putExtra("GYM_HOURSE", owner.club);
        owner.context.startActivity(intent);
    }
}
