/*
 * Runnable that the video activity posts on its handler with a delay; running it calls
 * toggleControls.
 */
package com.jx.app.gym.user.ui.gymhouse;

/**
 * 隐藏控制任务
 */
class HideControlsTask implements Runnable {

    final GymHouseVideoActivity activity;

    HideControlsTask(GymHouseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.toggleControls();
    }
}
