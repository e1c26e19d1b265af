/*
 * Makes an image view act as a press-and-hold record button. Pressing shows the pressed icon and
 * asks the attached RecordVideoInterface to start recording if it is not already recording.
 * Releasing restores the normal icon and asks it to stop. Recording state is always read from and
 * driven through that object, so setRecordVideoObj must be called before the first touch.
 * videoRecordStoped tells callers whether the latest press has ended.
 */
package com.jx.app.gym.user.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.release.record.RecordVideoInterface;

@SuppressLint("ClickableViewAccessibility")
public class RecordVideoImageButton extends ImageView{
	
	public RecordVideoImageButton(Context context) {
		super(context);
		init(context);
	}

	public RecordVideoImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RecordVideoImageButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	Context context;
	private static final int CHANGE_VIDEO_RECORD_ICON = 0;
	long action_down_start=-1;
	float downX=0,downY=0;
	long maxUnMoveDistance=400;
	boolean startRecording;
	boolean videoRecordStoped=false;
	String TAG="recordvideo";
	int playIconIndex=2;
	public boolean isVideoRecordStoped() {
		return videoRecordStoped;
	}

	public void setVideoRecordStoped(boolean videoRecordStoped) {
		this.videoRecordStoped = videoRecordStoped;
	}

	RecordVideoInterface recordVideoObj;
	
	public RecordVideoInterface getRecordVideoObj() {
		return recordVideoObj;
	}

	public void setRecordVideoObj(RecordVideoInterface recordVideoObj) {
		this.recordVideoObj = recordVideoObj;
	}
	
	Handler mHandler = new RecordVideoIconHandler(this);
	
	private void init(Context context) {
		this.context = context;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every action returns true. Consuming ACTION_DOWN is what makes Android deliver the later
		// move and ACTION_UP events to this view, so without it the stop branch would never run.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				setImageResource(R.drawable.camera_pressed);
				
				// This is cleared on each new press, so isVideoRecordStoped reports false for as
				// long as the finger is down.
				videoRecordStoped=false;
				// Asking the recorder first means a press that lands while a recording is already
				// running does not start a second one.
				if(!recordVideoObj.isRecording()){
					Log.d(TAG, "record is not started, now start to do the record");
					recordVideoObj.startRecord();
					startRecording=true;
				}
				break;
			case MotionEvent.ACTION_UP:
				setImageResource(R.drawable.camera_nor);
				action_down_start=-1;
				videoRecordStoped=true;
				// Stops only when this button has started a recording at least once and the
				// recorder still reports recording. A release with nothing running therefore calls
				// nothing.
				if(startRecording&&recordVideoObj.isRecording()){
					recordVideoObj.stopRecord();
				}
				break;
			default:
				break;
		}
		return true;
	}
	
	

}
