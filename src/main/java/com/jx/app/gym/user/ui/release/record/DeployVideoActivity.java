/*
 * Plays one video file in an endless loop. onCreate reads the path from the launching intent,
 * gives the VideoView a fixed size, registers a completion listener and starts playback. Each time
 * playback finishes, the listener calls start again with the same stored path.
 */
package com.jx.app.gym.user.ui.release.record;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.jx.app.gym.user.R;

public class DeployVideoActivity extends Activity 
{
	//视频文件地址
	String videoFilePath;
	//视窗
	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deploy_video);

		videoFilePath = getIntent().getStringExtra("KEY_WORDS_VIDEO_PATH");

		videoView = (VideoView) this.findViewById(R.id.video_player);

		// The size must be set before playback starts.
		initVideoSize();

		videoView.setOnCompletionListener(new MyPlayerListener());

		start(videoFilePath);
	};

	/**
	 * 播放结束事件监听器实现类
	 * 播放结束后重新播放，实现播放的无限循环
	 *
	 */
	private final class MyPlayerListener implements MediaPlayer.OnCompletionListener 
	{
		@Override
		public void onCompletion(MediaPlayer arg0)
		{
			// 播放完视频文件后先暂停
			videoView.pause();

			// 在这里重新播放
			start(videoFilePath);
		}
	}

	private void initVideoSize() 
	{   		
		// The cast only works while the video_player view sits directly inside a RelativeLayout.
		// Any other parent throws ClassCastException here.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoView .getLayoutParams();
		// These are raw pixel values, so the view is 888 tall by 500 wide whatever the screen
		// density.
		lp.height=888;
		lp.width=500;
		videoView.setLayoutParams(lp);

	}

	public void start(String videoFilePath) 
	{  
		// Setting the path again on every call reloads the source, so each loop starts from the
		// beginning.
		videoView.setVideoPath(videoFilePath);
		videoView.start();
	}
}
