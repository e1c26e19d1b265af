/*
 * Runnable posted after a moment page loads; it runs the adapter's offscreen cleanup only once per
 * load and then clears the loaded-data flag.
 */
package com.jx.app.gym.user.adapter;

class DeferredCleanupTask implements Runnable {
    final MomentListAdapter adapter;
    DeferredCleanupTask(MomentListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        if(adapter.hasLoadedData) {
            adapter.releaseOffscreenItems();
            adapter.hasLoadedData = false;
        }

    }
}
