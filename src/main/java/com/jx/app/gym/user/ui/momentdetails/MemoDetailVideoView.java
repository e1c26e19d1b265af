/*
 * Shows the first video of a moment under a cover image and toggles playback when clicked.
 */
package com.jx.app.gym.user.ui.momentdetails;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 动态详情里的视频: 先显示封面, onClick 播放/暂停第一个视频。
 */
public class MemoDetailVideoView extends FrameLayout implements View.OnClickListener {

	private final VideoView videoView;
	private final ImageView preview;
	private final Video video;

	public MemoDetailVideoView(Context context, Moment moment) {
		super(context);
		// Only the first video is used. With no list or an empty one, video stays null and clicks
		// do nothing.
		video = moment.getVideoList() != null && !moment.getVideoList().isEmpty() ? moment.getVideoList().get(0) : null;
		videoView = new VideoView(context);
		addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		preview = new ImageView(context);
		preview.setAdjustViewBounds(true);
		// Added after the VideoView so the cover draws on top of it until it is hidden.
		addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (video != null) {
			ImageLoader.getInstance().displayImage(video.getPreviewImageURL(), preview);
		}
	}

	@Override
	public void onClick(View v) {
		if (video == null) {
			return;
		}
		if (videoView.isPlaying()) {
			videoView.pause();
			return;
		}
		// The path is set only on the first play, when the cover is hidden. Later clicks pause or
		// resume without reloading.
		if (preview.getVisibility() == View.VISIBLE) {
			preview.setVisibility(View.GONE);
			videoView.setVideoPath(video.getURL());
		}
		videoView.start();
	}
}
