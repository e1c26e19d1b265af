/*
 * Calls the moment item's stopPlayVideo once the media player reports that the clip has finished.
 */
package com.jx.app.gym.user.ui.item;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final ItemMonment item;


    VideoCompletionListener(ItemMonment item) {
        this.item = item;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        item.stopPlayVideo();
    }

}
