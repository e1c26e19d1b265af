/*
 * Passes the player's seek-complete event on to the listener registered on the video view, doing
 * nothing when none is set.
 */
package com.jx.app.gym.ui.widgets;

import android.media.MediaPlayer;

/**
 * 跳转完成时转发给外部监听器
 */
class VideoSeekForwarder implements MediaPlayer.OnSeekCompleteListener
{
    final VideoView videoView;

    VideoSeekForwarder(VideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp)
    {
        if (videoView.mOnSeekCompleteListener != null)
        {
            videoView.mOnSeekCompleteListener.onSeekComplete(mp);
        }
    }
}
