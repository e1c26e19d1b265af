/*
 * Runs a camera screen that records one clip of at most 15 seconds and hands it to
 * EditVideoActivity1. startRecord and stopRecord are called through RecordVideoInterface by the
 * record button that initData wires up. They share the isRecording, mPressedStatus and
 * videoRecordStoped flags with recordVideoHandler. That handler redraws ProgressView2 and updates
 * the countdown text. initData finds the views first and then sizes the camera preview, so
 * setSquareStyle can reshape the layout to a square.
 */
package com.jx.app.gym.user.ui.release.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.widgets.ProgressView2;
import com.jx.app.gym.user.ui.widgets.RecordVideoImageButton;
import com.jx.app.gym.utils.ActivityStack;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.StoragePaths;
import com.linj.camera.view.CameraContainer;

import java.io.File;

import org.kymjs.kjframe.ui.BindView;

public class VideoRecordNewActivity extends MyBaseActivity implements View.OnClickListener, RecordVideoInterface,
		CameraContainer.TakePictureListener {
	public static final String TAG = "CameraAty";
	private CameraContainer mContainer;
	@BindView(id = R.id.select_movie_mode)
	private String mVideoRecordTmpPath ;
	/**
	 * Holds the result of mContainer.startRecord and is reset to false at the end of every
	 * stopRecord call.
	 */
	public boolean isRecording = false;
	private RelativeLayout videoRecordLayout;
	private ImageView changeCameroButton;
	private TextView recordTimer ;
	private VideoPictureSelectLayout videoPicturelayout;
	public static final int RECORD_VIDEO_TIME = 1;
	/**
	 * Forwarded to the editor as PIC_VIDEO_STALY; setSquareStyle changes it to "SQUARE" during
	 * initData.
	 */
	private String selectedVideoPicModel = "WHOLE";
	/**
	 * These three fields and removeOriginalFile are copied from the launching intent in initData
	 * and passed unchanged to the editor in stopRecord.
	 */
	private boolean take_for_other;
	private String take_for_other_userName;
	private String take_for_other_userId;
	private boolean removeOriginalFile;
	private long startRecordTime; 
	private Runnable autoStopRunnable;
	ProgressView2 progressView ;
	/**
	 * Set to true after a clip of at least 3 seconds is accepted; from then on startRecord does
	 * nothing.
	 */
	private boolean videoRecordStoped = false;
	/**
	 * Keeps the progress redraw loop in the handler running; volatile so that a change made on one
	 * thread is seen on another.
	 */
	volatile boolean mPressedStatus ;
	private RelativeLayout movieStyleTop;
	private RelativeLayout movieStyleBottom;
	/**
	 * Filled with the display pixel size in setSquareStyle and sent to the editor as
	 * RECODERVIDEO_WIDTH and RECODERVIDEO_HEIGHT.
	 */
	private int width;
	private int height;
	private int videoHeight;
	private static final int HANDLE_INVALIDATE_PROGRESS = 0 ;
	/**
	 * initData gives this handler to progressView; RECORD_VIDEO_TIME messages carry elapsed whole
	 * seconds as an Integer in obj.
	 */
	Handler recordVideoHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RECORD_VIDEO_TIME:
				int timeSecond = (Integer) msg.obj;
				changeTimerTextValue(timeSecond);
				break;
			case HANDLE_INVALIDATE_PROGRESS : 
				if(progressView != null) {
					progressView.invalidate();
				}
				
				// The message posts itself again every 30 ms, which redraws the progress bar about
				// 33 times a second until mPressedStatus turns false.
				if(mPressedStatus) {
					sendEmptyMessageDelayed(HANDLE_INVALIDATE_PROGRESS	, 30);
				}
				
				break ;
			}
		}
	};
	
	
	/**
	 * Shows the time left out of 15 seconds; for example second = 7 gives left = 8 and the text
	 * "00:08", and second = 3 gives "00:12". While nothing is recording and no clip has been kept,
	 * the text stays at "00:15".
	 */
	protected void changeTimerTextValue(int second) {
		if(!isRecording && !videoRecordStoped) {
			recordTimer.setText("00:15");
			return ;
		}
		
		// At 15 seconds the text reads "00:00"; values of 0 or below, and values above 15, leave
		// the text unchanged.
		if(second == 15) {
			recordTimer.setText("00:00");
			return ;
		} else if(second > 0) {
			int left = 15 - second ;
			if(left >= 10) {
				recordTimer.setText("00:" + left);
			} else if(left > 0 && left < 10) {
				recordTimer.setText("00:0" + left);
			}
		}
		
		
	}
	
	/**
	 * Sizes the preview to a 720:1280 portrait ratio at full screen width; for example, a width of
	 * 1080 gives a height of 1080 * 1280 / 720 = 1920.
	 */
	private void initVideoScreenSize() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
		Point size = ScreenUtils.getScreenSize(this);
		int screenWidth = size.x;//屏幕的宽
		int screenHeight = size.y;//屏幕的高
		
		videoHeight = (int) ((screenWidth * 1280) / 720);
		Log.d("temp", "##########videoHeight################" + videoHeight);
		Log.d("temp", "############screenwidth##############" + screenWidth);
		params.height = videoHeight ;
		params.width = screenWidth;
		mContainer.setLayoutParams(params);
		
	}
	
	private RecordVideoImageButton btn_record_video ;
	@Override
	public void startRecord() {
		
		// Recording starts only while no clip has been kept yet.
		if(!videoRecordStoped) { //是否已经录制结束 
		
			mPressedStatus = true ;
			//开始录制视频
			
			String pp = com.linj.FolderUtils.getFolderPath(this,3, "test");
			// Makes sure the folder returned by FolderUtils exists; the clip itself is written to
			// StoragePaths' video temp directory.
			File f = new File(pp);
			if(!f.exists())
			{
				f.mkdirs();
			}
			// Each take gets a new file named after the current time in milliseconds, so a new
			// attempt does not overwrite the earlier file.
			mVideoRecordTmpPath = 
					StoragePaths.getInstance().getVideoTmpDir() + File.separator + System.currentTimeMillis() + ".mp4";
			// Starts the 30 ms progress redraw loop; mPressedStatus was set just before, so the
			// loop keeps going.
			if(recordVideoHandler != null) {
				recordVideoHandler.sendEmptyMessage(HANDLE_INVALIDATE_PROGRESS);
			}
			
			
			
			
			File videoFile = new File(mVideoRecordTmpPath);
			videoFile.getParentFile().mkdirs();
			// The parent directories are created first so the container can open the output file;
			// its boolean result becomes isRecording.
			isRecording = mContainer.startRecord(mVideoRecordTmpPath);
			
			startRecordTime = System.currentTimeMillis();
			progressView.setStartRecordTime(startRecordTime);
			
			// Removes any pending auto-stop left from an earlier take, so only the newest timer
			// can end recording.
			recordVideoHandler.removeCallbacks(autoStopRunnable);
			// Although this is a Thread object, it is only posted to the handler, so run()
			// executes on the handler's thread and no new thread is started.
			autoStopRunnable = new Thread() {
				@Override
				public void run() {
					if(isRecording) {
						stopRecord();
					}
					
				}
			};
			// Stops recording automatically 15000 ms after it starts, matching the 15-second
			// countdown.
			recordVideoHandler.postDelayed(autoStopRunnable, 15000L );
			
		}
		
		
		
	}
	
	@Override
	public void stopRecord() {
		
		// The elapsed time is measured before the container is stopped; this value is the clip
		// length sent to the editor.
		long recoredTime = 0 ;
		try {
			recoredTime = System.currentTimeMillis() - startRecordTime ; //录制的时间 
			
			mContainer.stopRecord(this);
			
			Log.d("stoprecord", "the record time is " + recoredTime);
			
			// Clips shorter than 3000 ms are rejected: the failure path shows a toast and resets
			// the progress bar, and the editor is not opened.
			if(recoredTime < 3000L) { //表示录制太短 
				
				recordVideoFailed();
				
				isRecording = false;
				return ;
			}
			
			mPressedStatus = false ;
			isRecording = false ;
			// Marks the clip as kept, which blocks further startRecord calls and ends the progress
			// redraw loop.
			videoRecordStoped = true ;
			Intent intent = new Intent(this, EditVideoActivity1.class);
			
			intent.putExtra("KEY_WORDS_VIDEO_TMP_PATH", mVideoRecordTmpPath);
			
			intent.putExtra("PIC_VIDEO_STALY", selectedVideoPicModel);
			intent.putExtra("KEYWORDS_EDITVIDEO_NEED_TAIL", true);
			intent.putExtra("KEYWORDS_EDITVIDEO_VIDEO_TIME", recoredTime );
			Log.d("temp", "###############recoredTime / 1000##################" + recoredTime );
			intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS", take_for_other);
			intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME", take_for_other_userName);
			intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID", take_for_other_userId);
			intent.putExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", removeOriginalFile);
			intent.putExtra("RECODERVIDEO_HEIGHT", height);
			intent.putExtra("RECODERVIDEO_WIDTH", width);
			
				// Opens the editor using the base activity's skipActivity, passing the temp path,
				// the clip length in milliseconds and the forwarded options.
				skipActivity(aty, intent);
			
		} catch (IllegalStateException e) {
			recordVideoFailed();
		} catch (Exception e) {
			recordVideoFailed();
		} 
		// Runs after both the success path and the caught exceptions, so the flag is cleared
		// whatever the outcome.
		isRecording = false;
	}
	
	/**
	 * Shared by the too-short path and the exception paths; it tells the user, schedules the temp
	 * file for deletion when the VM exits, and clears the progress bar.
	 */
	private void recordVideoFailed() {
		Toast.makeText(this, getString(R.string.record_video_failed), Toast.LENGTH_LONG).show();
		File file = new File(mVideoRecordTmpPath);
		file.deleteOnExit();
		progressView.reset();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}

	
	
	private RelativeLayout controllerPannel ;
	/**
	 * Turns the screen into a square recording layout by collapsing the top and bottom bars to
	 * zero height and letting the controller panel fill the space below a screen-wide square.
	 */
	public void setSquareStyle() {//设置成方形
		
		selectedVideoPicModel	= "SQUARE";
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		width = dm.widthPixels;
		height = dm.heightPixels;
		Log.d("temp", "##########widthPixels#####width###########" + width);
		Log.d("temp", "############widthPixels###height###########" + height);
		movieStyleTop.getLayoutParams().height = 0 ;
		movieStyleBottom.getLayoutParams().height = 0 ;
		
		// For a 1080 x 1920 display, this leaves 1920 - 1080 = 840 px for the controller panel.
		int changeHeight = screenHeight - screenWidth ;
		
		RelativeLayout.LayoutParams params = (LayoutParams) controllerPannel.getLayoutParams();
		params.height = changeHeight ;
		params.width = LayoutParams.MATCH_PARENT;
		
		controllerPannel.setLayoutParams(params);
		controllerPannel.setBackgroundResource(R.drawable.ninety_trans);
		
		// Pins videoRecordLayout to the left, right and top edges of the camera container and ends
		// it above movieStyleBottom.
		LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.container);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.container);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.container);
		layoutParams.addRule(RelativeLayout.ABOVE, R.id.movieStyleBottom);
		videoRecordLayout.setLayoutParams(layoutParams);
		
	}
	
	
	@Override
	public void onClick(View v) {
		// Only the camera switch button is registered with this listener, in initData.
		switch (v.getId()) {
		case R.id.changeCameroButton:
			mContainer.switchCamera();
			break;

		}
	}

	@Override
	public boolean isRecording() {
		return isRecording;
	}

	@Override
	public void onTakePictureEnd(byte[] data) {
	}

	@Override
	public void onAnimtionEnd(Bitmap imgPath, boolean operate) {
	}

	
	@Override
	public void setRootView() {
		// The no-title feature and fullscreen flags are set before setContentView, because window
		// features must be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.initData();
		setContentView(R.layout.activity_video_record_new);
	}
	
	
	boolean mCommentMode ;
	@Override
	public void initData() {
		
		// Adds this screen to ActivityStack.
		ActivityStack.getInstance().addActivity(this);
		mCommentMode = getIntent().getBooleanExtra(
				"KEY_WORDS_COMMENT_MODE", false);
		
		mContainer = (CameraContainer) findViewById(R.id.container);
		videoRecordLayout = (RelativeLayout) findViewById(R.id.videoRecordLayout);
		changeCameroButton = (ImageView) findViewById(R.id.changeCameroButton);
		changeCameroButton.setOnClickListener(this);
		recordTimer = (TextView) findViewById(R.id.recordTimer);
		videoPicturelayout = (VideoPictureSelectLayout) findViewById(R.id.videoPictureSelectLayout);
		
		take_for_other_userName = getIntent().getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME");
		take_for_other_userId = getIntent().getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID");
		take_for_other = getIntent().getBooleanExtra("KEY_WORDS_PIC_FOR_OTHERS", false);
		removeOriginalFile = getIntent().getBooleanExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", false);
		progressView = (ProgressView2) findViewById(R.id.record_progress);
		progressView.invalidate();
		progressView.setData();
		// Gives the progress view the handler that drives the countdown text and the redraws.
		progressView.setRecordVideoHandler(recordVideoHandler);
		movieStyleTop = (RelativeLayout) findViewById(R.id.movieStyleTop);
		movieStyleBottom = (RelativeLayout) findViewById(R.id.movieStyleBottom);
		
		btn_record_video = (RecordVideoImageButton) findViewById(R.id.btn_record_video);
		
		btn_record_video.setClickable(true);
		
		btn_record_video.setRecordVideoObj(this) ;
		
		progressView.setRecordVideoImageButton(btn_record_video);
		
		// Runs after mContainer is found, because it reads and replaces the container's layout
		// params.
		initVideoScreenSize();
		
		
		controllerPannel = (RelativeLayout) findViewById(R.id.controllerPannel);
		// Runs last because it needs controllerPannel, the style bars and videoRecordLayout, all
		// found above.
		setSquareStyle();
		
	}

}
