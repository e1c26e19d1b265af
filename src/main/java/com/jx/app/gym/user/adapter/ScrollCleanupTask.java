/*
 * Runnable that calls the moment adapter's offscreen cleanup with no flag check, posted after
 * cached moments are restored.
 */
package com.jx.app.gym.user.adapter;

class ScrollCleanupTask implements Runnable {
    final MomentListAdapter adapter;
    ScrollCleanupTask(MomentListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        adapter.releaseOffscreenItems();
    }
}
