/*
 * Handles the player's prepared callback only when the shared video view's state is 1, moving it
 * to 2 and copying duration and video size from the player. The target state then chooses what
 * follows: 2 hands the prepared event to the caller's listener, 3 starts playback, and any other
 * value does nothing.
 */
package com.jx.app.gym.ui.widgets;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener
{
    final VideoView videoView;

    VideoPreparedListener(VideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        if (videoView.mCurrentState != 1)
        {
            return;
        }

        videoView.mCurrentState = 2;
        
        // Each read has its own try, so a failed duration read still lets the size read run; a
        // failed read leaves the earlier field values in place.
        try
        {
            videoView.mDuration = mp.getDuration();
        }
        catch (IllegalStateException ex)
        {}
        
        try
        {
            videoView.mVideoWidth = mp.getVideoWidth();
            videoView.mVideoHeight = mp.getVideoHeight();
        }
        catch (IllegalStateException ex)
        {}
        
        switch (videoView.mTargetState)
        {
            case 2:
                if (videoView.mOnPreparedListener != null)
                {
                    videoView.mOnPreparedListener.onPrepared(videoView.mMediaPlayer);
                }
                break;
                
            case 3:
                // Starting here does not call the caller's prepared listener.
                videoView.start();
                break;
                
            default:
                break;
                
        }
    }
}
