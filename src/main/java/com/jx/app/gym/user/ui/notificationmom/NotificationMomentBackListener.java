package com.jx.app.gym.user.ui.notificationmom;

import com.jx.app.gym.ui.widgets.TitleBarClickListener;

/**
 * The event listener of the back icon in the notification list title bar.
 *
 */
class NotificationMomentBackListener extends TitleBarClickListener {

    /**
     * Listener for the list page's title bar; back goes through the activity's normal back
     * handling.
     */
    final NotificationMomentActivity activity;

    /**
     * Constructor.
     *
     * @param activity the context.
     */
    NotificationMomentBackListener(NotificationMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextClicked() {
        // do nothing.
    }

    @Override
    public void onBackClicked() {
        activity.onBackPressed();
    }
}
