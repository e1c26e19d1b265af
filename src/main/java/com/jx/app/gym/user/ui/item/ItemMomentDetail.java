/*
 * Builds the detail view of one moment from the moment passed to the constructor: the inflated
 * bottom part receives the moment, and the content area is either a video player or an image view
 * depending on the resource type. For a video moment the player starts on the first video's URL
 * with its preview image, and stopPlayer stops, releases and ends the profiling begun here. The
 * logged-in user's settings are read at construction when user detail info exists.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.momentdetails.MemoDetailImageView;
import com.jx.gym.entity.account.UserSetting;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.sample.widget.media.GymMediaController;
import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

/**
 * 资讯详情
 */
public class ItemMomentDetail extends LinearLayout implements View.OnClickListener {
	/** 详情信息 */
	private MemoDetailImageView image_view;

	/**
	 * 帖子
	 */
	private Moment mMoment;
	private GymMediaController mMediaController;
	private IjkVideoView mVideoView;
	
	private String mVideoPath;
	private String mPreImgPath;

	private boolean isStart = false;
	/***
	 * 帖子id
	 */
	private long momentId;

	private Context mContext;
	/**
	 * 底部信息
	 */
	private ItemMomentDetailBottom item_moment_detail_bottom;
	/**
	 * 用户设置信息
	 */
	private UserSetting mUserSetting;

	public ItemMomentDetail(Context context, Moment moment) {
		super(context);
		this.mContext = context;
		this.mMoment = moment;
		LayoutInflater.from(getContext()).inflate(R.layout.item_moment_detail,
				this);
		// 底部信息
		item_moment_detail_bottom = (ItemMomentDetailBottom) findViewById(R.id.item_moment_detail_bottom);
		// setMoment at once starts the bottom part's network requests, so the moment must be
		// non-null here.
		item_moment_detail_bottom.setMoment(mMoment);
		// 资讯的内容信息ImageView
		image_view = (MemoDetailImageView) findViewById(R.id.image_view);
		// 控制资讯的显示信息
		if(mMoment != null){
			// Only the exact resource type "VID" selects the video player; any other value,
			// including null, shows the image view.
			if("VID".equals(mMoment.getResourceType())){
				image_view.setVisibility(View.GONE);
				mMediaController = new GymMediaController(getContext(), false);
				// init player
				IjkMediaPlayer.loadLibrariesOnce(null);
				IjkMediaPlayer.native_profileBegin("libijkplayer.so");
				mVideoView = (IjkVideoView) findViewById(R.id.video_view);
				mVideoView.setMediaController(mMediaController);
				if(mMoment.getVideoList() != null && mMoment.getVideoList().size() > 0){
					mVideoPath = ((Video) mMoment.getVideoList().get(0)).getURL();
					mPreImgPath = ((Video) mMoment.getVideoList().get(0)).getPreviewImageURL();
				}
				Log.d("temp","#####mVideoPath###"+mVideoPath);
				// Without a video list the path stays null, so the player is configured but never
				// started.
				if (mVideoPath != null) {
					mVideoView.setPreviewImagePath(mPreImgPath);
					mVideoView.setVideoPath(mVideoPath);
					mVideoView.start();
				}
			}else{
				image_view.setVisibility(View.VISIBLE);
				image_view.setMoment(mMoment);
			}
		}

		// 用户设置
		if (AppManager.getInstance().getUserDetailInfo() != null) {
			mUserSetting = AppManager.getInstance().getUserDetailInfo()
					.getUser().getUserSetting();
		}
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public void stopPlayer() {
		// mVideoView is only set for video moments, so for image moments this does nothing.
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			mVideoView.release(true);
			mVideoView.stopBackgroundPlay();
			IjkMediaPlayer.native_profileEnd();
		}
	}
	
	public void startPlayVideo() {
		
	}
	
	public void pausePlayVideo() {
		
	}

	@Override
	public void onClick(View v) {

	}

}
