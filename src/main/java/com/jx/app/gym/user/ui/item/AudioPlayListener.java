/*
 * Links player progress to the layout's animation: a value of 0 marks playback as started and
 * queues the first icon tick after 600 ms; any other value marks it stopped, cancels ticks and
 * resets the icon.
 */
package com.jx.app.gym.user.ui.item;

import com.jx.app.gym.request.AudioPlayer;
import com.jx.app.gym.user.R;

class AudioPlayListener implements AudioPlayer.ProgressListener {
    final AudioLoadCallback loadCallback;

    AudioPlayListener(AudioLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onProgress(int value) {

        if (value == 0) {
            loadCallback.layout.playing = true;
            // This first tick starts the loop that AudioHandler keeps alive.
            loadCallback.layout.mHandler.sendEmptyMessageDelayed(0, 600);
        } else {
            loadCallback.layout.playing = false;
            loadCallback.layout.mHandler.removeMessages(0);

            loadCallback.layout. icon_voice_playing.setImageResource(R.drawable.icon_voice_playing3);
        }
    }

}
