package com.jx.app.gym.user.ui.notificationmom;

import com.jx.app.gym.ui.widgets.TitleBarClickListener;

/**
 * The event listener of the back icon in the title bar.
 *
 */
class NotificationDetailBackListener extends TitleBarClickListener {

    final NotificationMomentDetailActivity activity;

    /**
     * Constructor.
     *
     * @param activity the context.
     */
    NotificationDetailBackListener(NotificationMomentDetailActivity activity) {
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
