/*
 * On playback completion, sets the shared video view's state to 5 and then passes the event to the
 * listener registered on the view, if there is one.
 */
package com.jx.app.gym.ui.widgets;

import android.media.MediaPlayer;

/**
 * 设置播放完成监听
 */
class VideoCompletionForwarder implements MediaPlayer.OnCompletionListener
{
    final VideoView videoView;

    VideoCompletionForwarder(VideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // The state is updated before the outside listener runs, so that listener already sees the
        // new value.
        videoView.mCurrentState = 5;

        if (videoView.mOnCompletionListener != null)
        {
            videoView.mOnCompletionListener.onCompletion(mp);
        }
    }
}
