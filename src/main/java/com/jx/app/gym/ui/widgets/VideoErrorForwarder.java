/*
 * On a player error, sets the video view's state to -1, forwards the error codes to any registered
 * listener, and returns true to report the error as handled.
 */
package com.jx.app.gym.ui.widgets;

import android.media.MediaPlayer;

/**
 * 播放出错时的监听函数
 */
class VideoErrorForwarder implements MediaPlayer.OnErrorListener
{
    final VideoView videoView;

    VideoErrorForwarder(VideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err)
    {

        videoView.mCurrentState = -1;

        if (videoView.mOnErrorListener != null)
        {
            videoView.mOnErrorListener.onError(mp, framework_err, impl_err);
        }
        // With true returned, MediaPlayer does not go on to call its completion listener for this
        // error.
        return true;
    }
}
