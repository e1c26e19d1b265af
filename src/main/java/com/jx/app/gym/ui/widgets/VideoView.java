/*
 * Plays a video path on this surface with a MediaPlayer that is created only when both a path and
 * a live surface exist. The player is released when the surface is destroyed or before a new one
 * is opened. mCurrentState tracks what the player is doing and mTargetState what the caller last
 * asked for. The player callbacks and a Handler are built with this view, and the related fields
 * are package-visible.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 视频播放控件(SurfaceView + MediaPlayer)。状态: -1 出错, 0 空闲, 1 准备中, 2 已准备, 3 播放, 4 暂停, 5 播放完;
 * MediaPlayer 的回调由 Video*Forwarder / VideoPreparedListener 处理, VideoSeekHandler 处理跳转与暂停消息。
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback {

	int mCurrentState = 0;
	int mTargetState = 0;
	int mDuration = -1;
	int mVideoWidth, mVideoHeight;
	MediaPlayer mMediaPlayer;
	MediaPlayer.OnPreparedListener mOnPreparedListener;
	MediaPlayer.OnCompletionListener mOnCompletionListener;
	MediaPlayer.OnErrorListener mOnErrorListener;
	MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
	final Handler mVideoHandler = new VideoSeekHandler(this);
	private String mPath;
	private SurfaceHolder mSurfaceHolder;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setVideoPath(String path) {
		mPath = path;
		openVideo();
	}

	/** Prepares the player once both the path and the surface are there. */
	private void openVideo() {
		if (mPath == null || mSurfaceHolder == null) {
			return;
		}
		// Any earlier player is released first, so every change of path or surface starts a fresh
		// player.
		release();
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
		mMediaPlayer.setOnCompletionListener(new VideoCompletionForwarder(this));
		mMediaPlayer.setOnErrorListener(new VideoErrorForwarder(this));
		mMediaPlayer.setOnSeekCompleteListener(new VideoSeekForwarder(this));
		try {
			mMediaPlayer.setDataSource(mPath);
			mMediaPlayer.setDisplay(mSurfaceHolder);
			mMediaPlayer.prepareAsync();
			// prepareAsync returns before preparation ends, so the state stays at preparing until
			// a callback changes it.
			mCurrentState = 1;
		} catch (IOException e) {
			// A data-source failure marks both the current and the target state as error.
			mCurrentState = mTargetState = -1;
		}
	}

	private void release() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
			mCurrentState = 0;
		}
	}

	private boolean isInPlaybackState() {
		// Only prepared (2) and later states accept commands; error (-1), idle and preparing do
		// not.
		return mMediaPlayer != null && mCurrentState >= 2;
	}

	public void start() {
		if (isInPlaybackState()) {
			mMediaPlayer.start();
			mCurrentState = 3;
		}
		// A start requested during preparation doesn't reach the player, but it is still recorded
		// as the target.
		mTargetState = 3;
	}

	public void pause() {
		if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			mCurrentState = 4;
		}
		mTargetState = 4;
	}

	public void seekTo(int msec) {
		if (isInPlaybackState()) {
			// A seek made before the player is prepared is dropped, not queued.
			mMediaPlayer.seekTo(msec);
		}
	}

	public boolean isPlaying() {
		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceHolder = holder;
		// A path set before the surface exists is opened here, once the surface arrives.
		openVideo();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mSurfaceHolder = null;
		// The player doesn't outlive its surface; a new surface reopens the same path.
		release();
	}
}
