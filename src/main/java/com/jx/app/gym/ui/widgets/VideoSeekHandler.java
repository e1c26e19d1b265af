/*
 * Handler for the video view's repeat-seek loop. Message 1 seeks to position arg1 and sends itself
 * again after arg2 milliseconds while the video is playing, and message 0 pauses playback.
 */
package com.jx.app.gym.ui.widgets;

import android.os.Handler;
import android.os.Message;

/**
 * 视频SeekBar设置的Handler事件捕获器
 */
class VideoSeekHandler extends Handler
{
    final VideoView videoView;

    VideoSeekHandler(VideoView videoView)
    {
        this.videoView = videoView;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // Once playback stops, no new message is sent, so the loop ends by itself.
                if (videoView.isPlaying())
                {
                    videoView.seekTo(msg.arg1);
                    // arg1 and arg2 are carried into the next message, so with arg2 500 the view
                    // is sent back to arg1 twice a second.
                    sendMessageDelayed(videoView.mVideoHandler.obtainMessage(1,
                                                                             msg.arg1,
                                                                             msg.arg2),
                                       msg.arg2);
                }
                break;
            case 0:
                videoView.pause();
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
