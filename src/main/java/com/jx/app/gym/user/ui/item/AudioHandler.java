/*
 * Drives the playing animation for a voice comment: each message 0 advances the speaker icon one
 * frame and schedules the next tick 600 ms later while the layout is playing. The static scroll
 * flag, shared by all layouts, halts both the animation and the shared player.
 */
package com.jx.app.gym.user.ui.item;

import android.os.Handler;
import android.os.Message;

import com.jx.app.gym.user.R;

class AudioHandler extends Handler {
    final ItemMomentCommentAudioLayout layout;

    AudioHandler(ItemMomentCommentAudioLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (layout.playing) {
                    // Frames cycle 0→1→2→0, drawing images 1, 2 and 3 in turn; iconIndex holds the
                    // frame to draw next.
                    switch (layout.iconIndex) {
                        case 0:

                            layout. icon_voice_playing.setImageResource(R.drawable.icon_voice_playing1);
                            layout.iconIndex = 1;

                            break;

                        case 1:
                            layout. icon_voice_playing.setImageResource(R.drawable.icon_voice_playing2);
                            layout.iconIndex = 2;
                            break;
                        case 2:
                            layout. icon_voice_playing.setImageResource(R.drawable.icon_voice_playing3);
                            layout.iconIndex = 0;
                            break;
                        default:
                            break;
                    }
                    if (!ItemMomentCommentAudioLayout.mScrolling) {
                        // Removing pending ticks before queueing keeps at most one tick waiting,
                        // so repeated starts do not speed up the animation.
                        layout.mHandler.removeMessages(0);
                        layout.mHandler.sendEmptyMessageDelayed(0, 600);

                    } else {
                        // stop playback while the list is scrolling
                        layout.mHandler.removeMessages(0);
                        // Clearing playing sends any tick still delivered to the else branch,
                        // which ends the loop; the icon rests on frame 3, the same idle image used
                        // when playback ends.
                        layout.playing = false;
                        ItemMomentCommentAudioLayout.playManage.stop();
                        layout. icon_voice_playing.setImageResource(R.drawable.icon_voice_playing3);
                    }

                } else {
                    // When not playing, queued ticks are dropped so the loop ends here.
                    layout.mHandler.removeMessages(0);
                }
                break;

            default:
                break;
        }
    }

}
