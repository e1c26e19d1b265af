/*
 * A press-to-talk overlay that records while a button is held down. On press,
 * onPressToSpeakBtnTouch shows the overlay and starts a new AudioRecorder that reports to a
 * RecordListener bound to this view. On release or cancel it hides the overlay and stops the
 * recorder. While the button is held, VoiceLevelHandler ticks every 500 ms and cycles the mic icon
 * for as long as the recorder says it is recording.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jx.app.gym.request.AudioRecorder;
import com.elmelix.jianxiaoxi.R;

public class CommentVoiceRecorderView extends RelativeLayout {
	/**
	 * VoiceLevelHandler matches this message by the literal 0, so the two must stay equal.
	 */
	private final int CHANGE_VOL_LEVEL_ICON = 0;
	protected Context context;
	protected LayoutInflater inflater;
	protected Drawable[] micImages;
	ImageView micImage;
	private final String TAG = "record";
	int count = 0;

	public CommentVoiceRecorderView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CommentVoiceRecorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CommentVoiceRecorderView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.voice_recorder_view, this);
		micImage = (ImageView) findViewById(R.id.mic_image);

		// VoiceLevelHandler picks an image with count % 3, so only indices 0 to 2 are shown.
		micImages = new Drawable[] {
				getResources().getDrawable(R.drawable.recording_ico1),
				getResources().getDrawable(R.drawable.recording_ico2),
				getResources().getDrawable(R.drawable.recording_ico3),
				getResources().getDrawable(R.drawable.recording_ico3) };

	}

	AudioRecorder voiceRecordTaskManage;
	VoiceRecordCallback mCommentVoiceRecorderCallback;

	public boolean onPressToSpeakBtnTouch(View v, MotionEvent event,
			VoiceRecordCallback commentVoiceRecorderCallback) {

		this.mCommentVoiceRecorderCallback = commentVoiceRecorderCallback;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.setVisibility(VISIBLE);
			// Resetting count restarts the icon cycle, and the first tick comes 500 ms after the
			// press.
			count = 0;
			mHandler.sendEmptyMessageDelayed(CHANGE_VOL_LEVEL_ICON, 500);
			Log.d(TAG, "############MotionEvent.ACTION_DOWN###########");
			// If starting fails, only the pressed state is cleared; the event is still consumed.
			try {
				v.setPressed(true);
				startRecording();
			} catch (Exception e) {
				v.setPressed(false);
			}
			return true;
		// Move events are consumed and do nothing, so the rest of the gesture still reaches this
		// view.
		case MotionEvent.ACTION_MOVE:
			if (event.getY() < 0) {
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
		// Cancel is treated like release, so a gesture stolen by a parent still stops the
		// recording.
		case MotionEvent.ACTION_UP:
			this.setVisibility(GONE);
			// Removing the pending tick ends the icon loop at once, even if the recorder is still
			// shutting down.
			mHandler.removeMessages(CHANGE_VOL_LEVEL_ICON);
			v.setPressed(false);
			// stop recording, also when released above the button
			Log.d(TAG, "############stopRecoding#########");
			stopRecoding();
			return true;
		default:
			return false;
		}
	}

	public void startRecording() {
			// Each press makes a fresh recorder, and the view's context must be an Activity or the
			// cast throws ClassCastException.
			voiceRecordTaskManage = new AudioRecorder((Activity)getContext());
			voiceRecordTaskManage.setListener(new RecordListener(this));
			voiceRecordTaskManage.startRecording();
	}

	public void stopRecoding() {
		// This guard lets a release arrive before any recorder was made.
		if (voiceRecordTaskManage != null) {
			voiceRecordTaskManage.stopRecording();
		}
	}
	
	/**
	 * These three methods need a recorder, so they throw NullPointerException before the first
	 * startRecording.
	 */
	public String getVoiceFilePath() {
		return voiceRecordTaskManage.getOutputFile().getPath();
	}

	public String getVoiceFileName(){
		return voiceRecordTaskManage.getOutputFile().getName();
	}
	
	public boolean isRecording() {
		return voiceRecordTaskManage.isRecording();
	}

	public final static int INVALID_FILE = -1011;

	/**
	 * The handler is created while the view is constructed, so its ticks run on the constructing
	 * thread's looper.
	 */
	Handler mHandler = new VoiceLevelHandler(this);

	public interface VoiceRecordCallback {
		void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
	}

}
