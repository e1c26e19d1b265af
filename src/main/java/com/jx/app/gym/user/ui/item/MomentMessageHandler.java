/*
 * Message loop for a moment list item. Codes 0 and 1 shrink two views to 90 percent, 2 handles the
 * double-tap like, 5 and 6 start and supervise video playback, and 7 advances the progress bar.
 * Item fields such as doubleClickCount, isPlaying and mPosition are shared state read here.
 */
package com.jx.app.gym.user.ui.item;

import android.os.Handler;
import android.os.Message;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;

import org.kymjs.kjframe.ui.ViewInject;

class MomentMessageHandler extends Handler {
    final ItemMonment item;

    MomentMessageHandler(ItemMonment item) {
        this.item = item;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                int height = item.content_handle.getHeight();
                int width = item.content_handle.getWidth();
                // Integer math truncates: a 201 px width becomes 201*90/100 = 180.
                item.content_handle.getLayoutParams().width = width * 90 / 100;
                item.content_handle.getLayoutParams().height = height * 90 / 100;
                break;
            case 1:

                // This reads the layout params rather than the measured size, so each repeated
                // message shrinks the view by another 10 percent.
                int w = item.moment_img_handle.getLayoutParams().width;
                int h = item.moment_img_handle.getLayoutParams().height;
                item.moment_img_handle.getLayoutParams().width = w * 90 / 100;
                item.moment_img_handle.getLayoutParams().height = h * 90 / 100;

                break;
            case 2:
                // A count of exactly 1 only sets the counter to 100 and adds no like; any other
                // value goes on to the like path.
                if (item.doubleClickCount == 1) {
                    item.doubleClickCount = 100;
                } else {
                    if (AppManager.getInstance().isLogedIn()) {
                        if (item.mMoment.getIsLikedByMeYN().equals("Y")) {
                            ViewInject.toast(item.getContext().getString(R.string.str_liked_moment));
                        } else {
                            item.addLike();
                            // The counter returns to 0 after a like is added.
                            item.doubleClickCount = 0;
                        }
                    } else {
                        // A user who is not logged in sees a hint string instead of a like.
                        ViewInject.toast(item.getContext().getString(R.string.str_dobule_click_praise));
                    }
                }
                break;
            case 5:
                item.mVideoView.setBackgroundDrawable(null);
                // With the background cleared, polling with code 6 begins.
                item.handler.sendEmptyMessage(6);
                break;
            case 6:
                // The position is read before the adapter updates it, so the range check uses the
                // old value.
                int count = item.adaptor.getPlayingPosition();
                item.adaptor.updatePlayingPosition();
                // keep polling while this item stays at the playing position, otherwise stop the video
                if (item.mPosition >= count - 1 && item.mPosition <= count) {
                    if (item.mVideoView.isPlaying()) {
                        item.handler.sendEmptyMessage(6);
                    }
                } else {
                    item.stopPlayVideo();
                }
                break;
            case 7:
                item.video_progress.setProgress(item.mVideoView.getCurrentPosition());
                if (item.isPlaying) {
                    // The message is queued again every 50 ms only while isPlaying holds, so
                    // clearing that flag ends the updates.
                    sendEmptyMessageDelayed(7, 50);
                }
                break;
        }
    }

}
