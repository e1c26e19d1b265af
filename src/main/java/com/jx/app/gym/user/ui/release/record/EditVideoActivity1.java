/*
 * Lets a user preview a recorded clip, optionally re-encode it with one of two effect presets, and
 * pass the chosen video on to a release screen. On start it does one of two things. It may
 * transcode the raw recording into a square 480x480 clip. If it arrives from a cut screen, it uses
 * the given file as it is. The result plays in an IjkMediaPlayer drawn on a SurfaceView.
 * Transcoder listeners and a logo-download thread report back through mHandler, which starts
 * previews, saves the logo and opens the release screen. exportFileOutPath follows whichever video
 * is on screen, and that path is what gets replayed on restart and handed onward.
 */
package com.jx.app.gym.user.ui.release.record;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.ActivityStack;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Future;

import net.mivivex.androidtranscoder.MediaTranscoder;
import net.mivivex.androidtranscoder.ffmpegFilters.CutTime;
import net.mivivex.androidtranscoder.ffmpegFilters.VideoFilter;
import net.mivivex.androidtranscoder.format.MediaFormatStrategyPresets;
import net.mivivex.androidtranscoder.utils.CommonUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnSeekCompleteListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnVideoSizeChangedListener;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The activity is its own surface callback, click listener and player listener. surfaceCreated
 * registers it on the player and is also called directly after every new data source is set,
 * because effect and origin taps replace the player object.
 */
@SuppressLint("HandlerLeak")
public class EditVideoActivity1 extends MyBaseActivity implements SurfaceHolder.Callback, OnClickListener, OnCompletionListener, OnErrorListener,OnInfoListener,
		OnPreparedListener,OnSeekCompleteListener,OnVideoSizeChangedListener{
	RelativeLayout progress_cover_view;
	private boolean progressStarted = false;
	private MediaTranscoder mMedoaTranscoder;
	/**
	 * Holds the handle of the most recent transcodeVideo call; startVideoCut and startPrivew both
	 * assign it.
	 */
	private Future<Void> mFuture;
	private Future<Void> mFuture1;
	long stopTailTime;
	/**
	 * Message codes dispatched by mHandler's switch; each one is sent from a click, a transcoder
	 * listener, a lifecycle method or the logo thread.
	 */
	private final int START_COMPOUND = 2;
	private final int START_PLAY_VIDEO =3;
	private final int UPDATE_PROGRESS = 4;
	private final int CHECK_PRIVIEW_STOP = 5;
	private final int ORIGING_VIDEO_PRIVIEW = 6;
	private final int START_PLAY_CUT_VIDEO = 7;
	private final int START_PLAY_EXPORT_VIDEO = 8;
	private final int START_LOGO = 9;

	/**
	 * Path of the video currently shown. START_COMPOUND thumbnails and sends it, and
	 * playExportVideo replays it after onRestart.
	 */
	String exportFileOutPath;
	private boolean sendCompound = false;
	private boolean fromCreated = false;
	private boolean isTailVideoFinished = false;
	private ImageView btn_dynamic_effect1;
	private SurfaceHolder mSurfaceHolder;
	private SurfaceView surface_view;
	private boolean addEffect = false;
	int mvType = R.id.btn_origin_video;
	private boolean isBeautyVideo;
	private boolean isPowerVideo;
	private boolean lastPreviewStop = true;
	private String mMediaUrl;
	private String musicInputPath;
	private String beautyVideoFileOutPath;
	private String powerVideoFileOutPath;
	private TextView tx_origin_video;
	/**
	 * Set on the first graceful tap so later taps replay beautyVideoFileOutPath instead of
	 * encoding again; isHaveCutPower does the same for the dynamic effect.
	 */
	private boolean isHaveCutBeauty;
	private boolean isHaveCutPower;
	/**
	 * Tells cutVideoPreview to pick the already encoded graceful or dynamic output on a replay,
	 * when isBeautyVideo and isPowerVideo may already have been cleared.
	 */
	private boolean isPlayBeautyVideo;
	private boolean isPlayPowerVideo;
	private boolean fromVideoCut = false;
	private String mVideoRecordSourcePath;
	private int recoderVideoWidth;
	private int recoderVideoHeight;
	/**
	 * Becomes true only when startVideoCut completes; after that startPrivew reads the square
	 * transcoded file instead of the raw recording.
	 */
	boolean isComeFromRecode;
	AppTitleBar app_title_bar;
	private String videoFileOutPath;
	private File tmpVideoFile;
	private File videoFile;
	private TextView tx_percentage;
	private String videoEffectFileOutPath;
	private boolean isPauseStatus = false;
	private ImageView btn_video_play_pause;
	// 原视频
	private ImageView btn_origin_video;
	private TextView tx_dynamic_effect1;
	private ImageView btn_graceful_effect1;
	private long recodeTime;
	private IjkMediaPlayer mIjkMediaPlayer;

	private boolean take_for_other;
	/**
	 * Volatile because the asset-copy thread writes these listings while the click handler reads
	 * them on the UI thread.
	 */
	volatile String[] musicPaths;
	volatile String[] typePaths;
	File musicFile;
	File typeFile;
	private String path;
	File previewImgFile;
	private String userName;
	private String originVideoFileOutPath;
	/**
	 * While true, onClick ignores every tap; onNextClicked sets it and the START_COMPOUND handler
	 * clears it again.
	 */
	boolean startCompound = false;
	private boolean backFromReleasePage = false;
	@Override
	public void initData() {
		super.initData();
		initView();
		// Falls back to the user ID when the user name is empty, so the name text passed to the
		// effect filter is built from one or the other.
		userName = AppManager.getInstance().getUserDetailInfo().getUser().getUserName();
		if(TextUtils.isEmpty(userName)){
			userName = AppManager.getInstance().getUserDetailInfo().getUser().getUserID();
		}
		 mMediaUrl = getIntent().getStringExtra("media_url");
		File df = new File(StoragePaths.getInstance().getVideoReleaseDir());
		if (!df.exists()&&!df.isDirectory()) {
			df.mkdirs();
		}
		mSurfaceHolder = surface_view.getHolder();
		mSurfaceHolder.addCallback(this); 
		// Fixed 480x480 buffer size, the same size as the export preset used by both transcodes.
		mSurfaceHolder.setFixedSize(480,480); 
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS) ;

	    musicFile = new File(StoragePaths.getInstance().getAssetsDir()+File.separator+"Music");
	    typeFile  = new File(StoragePaths.getInstance().getAssetsDir()+File.separator+"Type");
		String url = AppManager.getInstance().getVideologoUrl();
		String saveUrl = PrefsUtils.getString2(this, "LOGO_PATH_COMPARE", "");
		String saveLogo = PrefsUtils.getString2(this, "LOGO_PATH", "");
		File logoFile = new File(saveLogo);
		Log.d("temp", "#############(url.equals(saveUrl)##################"+(url.equals(saveUrl)));
		Log.d("temp", "#############(url.equals(saveUrl)###saveLogo###############"+saveLogo);
		Log.d("temp", "#############(url.equals(saveUrl)######logoFile.exists()############"+logoFile.exists());
		Log.d("temp", "#############(url.equals(saveUrl)#####logoFile.listFiles().length == 0#############"+logoFile.length());
		// Downloads the logo again when the stored source URL differs from the current one, no
		// logo path is saved, the saved file is missing, or the file is empty.
		if(!url.equals(saveUrl)||saveLogo==""||!logoFile.exists()||logoFile.length() ==0){
			Log.d("temp", "#############!(url.equals(saveUrl)###!(url.equals(saveUrl)##################");
			getLogo();
		}
		// Asset folders are copied on a background thread, so musicPaths and typePaths stay null
		// until the copy finishes; effect taps are ignored until then.
		if((!musicFile.exists()&&!musicFile.isDirectory())||(!typeFile.exists()&&!typeFile.isDirectory())){
			Log.d("filedir", "####   音乐文件目录 不存在######");
			df.mkdirs();
			// Copies both asset folders into the assets directory, then lists Music and Type only
			// after both copies have returned, so neither listing can come from a half-copied
			// folder.
			new Thread(new Runnable() {
				@Override
				public void run() {
					FileHelper.copyFolderFromAssets(EditVideoActivity1.this, "mveffect", StoragePaths.getInstance().getAssetsDir());
					FileHelper.copyFolderFromAssets(EditVideoActivity1.this, "w_gstpipe", StoragePaths.getInstance().getAssetsDir());
					Log.d("filedir", "### 完成拷贝#######");
					musicFile = new File(StoragePaths.getInstance().getAssetsDir()+File.separator+"Music");
	                typeFile = new File(StoragePaths.getInstance()
	                        .getAssetsDir()
	                        + File.separator + "Type");
                    musicPaths = musicFile.list();
                    typePaths = typeFile.list();
				}
			}).start();
		}else{
			Log.d("filedir", "### 文件目录存在#######");
				        musicPaths = musicFile.list();
				        typePaths = typeFile.list();
		}
        // Both names are built from currentTimeMillis; the "effect" suffix keeps them distinct
        // even when the two calls land in the same millisecond.
        videoFileOutPath = StoragePaths.getInstance().getVideoReleaseDir()+File.separator+System.currentTimeMillis()+".mp4";
        videoEffectFileOutPath = StoragePaths.getInstance().getVideoReleaseDir()+File.separator+System.currentTimeMillis()+"effect.mp4";
 		fromCreated = true;
 		ActivityStack.getInstance().addActivity(this);
 		take_for_other = getIntent().getBooleanExtra("KEY_WORDS_PIC_FOR_OTHERS", false);
 		needTail = getIntent().getBooleanExtra("KEYWORDS_EDITVIDEO_NEED_TAIL", false);
 		removeOriginalFile = getIntent().getBooleanExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", false);
 		progress_cover_view = (RelativeLayout) findViewById(R.id.progress_cover_view);
 		recodeTime = getIntent().getLongExtra("KEYWORDS_EDITVIDEO_VIDEO_TIME", 0);
 		Log.d("temp","##############recodeTime###recodeTime#############"+recodeTime);
 		tx_percentage = (TextView) findViewById(R.id.tx_percentage);
 		mVideoRecordSourcePath = getIntent().getStringExtra("KEY_WORDS_VIDEO_TMP_PATH");
 		recoderVideoWidth = getIntent().getIntExtra("RECODERVIDEO_WIDTH", 0);
 		recoderVideoHeight = getIntent().getIntExtra("RECODERVIDEO_HEIGHT", 0);
 		tmpVideoFile = new File(mVideoRecordSourcePath);
 		fromVideoCut = getIntent().getBooleanExtra("FROM_VIDEO_CUT", false);
			 // Created before either branch below, because originVideoPreview and the transcoder
			 // listeners expect a player to exist.
			 mIjkMediaPlayer = new IjkMediaPlayer();
		    Log.d("temp","##############fromVideoCut###fromVideoCut#############"+fromVideoCut);
		    Log.d("temp","##############tmpVideoFile###fromVideoCut#############"+tmpVideoFile.exists());
		    Log.d("temp","##############mVideoRecordSourcePath###mVideoRecordSourcePath#############"+mVideoRecordSourcePath);
 		// A fresh recording is first cropped and cut by startVideoCut; its completion posts
 		// ORIGING_VIDEO_PRIVIEW, and START_PLAY_VIDEO then sets up the title bar. The cut-screen
 		// branch skips transcoding and plays the given file at once.
 		if(!fromVideoCut){
 			showProgressDialog(true);
 			Log.d("temp","##############fromVideoCut################");
 	 		startVideoCut();
 	 		exportFileOutPath = videoFileOutPath;
		
 		}else{
 			Log.d("temp","#########mVideoRecordSourcePath#########"+mVideoRecordSourcePath);
 			initTitleBar();
 			// The incoming file itself becomes the working video, so tmpVideoFile and
 			// videoFileOutPath point at the same path from here on.
 			videoFileOutPath = mVideoRecordSourcePath;
 			exportFileOutPath = videoFileOutPath;
			isTailVideoFinished = true;
			System.out.println("tailer video finished...");	
			stopTailTime = System.currentTimeMillis();
			videoFile = new File(videoFileOutPath);
			originVideoPreview();
		}
	}

	@Override
	public void onClick(View v) {
		if(!startCompound){
		switch (v.getId()) {
		// 动感效果
		case R.id.btn_dynamic_effect1:
			// The asset listings are still null while the background copy runs; the tap is dropped
			// before any player or flag changes.
			if (musicPaths == null || typePaths == null) {
				break;
			}
			showProgressDialog(true);
			Log.d("temp","###########################btn_dynamic_effect1####btn_dynamic_effect1###btn_dynamic_effect1################");
			isBeautyVideo = false;
			isPowerVideo = true;
			// The old player is released and replaced rather than reset, because cutVideoPreview
			// calls setDataSource without a reset and needs an idle player.
			mIjkMediaPlayer.pause();
			mIjkMediaPlayer.stop();
			mIjkMediaPlayer.release();
			mIjkMediaPlayer = null;
			mIjkMediaPlayer = new IjkMediaPlayer();
			// First dynamic tap: encode into a new timestamped file, and let the transcode
			// listener post START_PLAY_CUT_VIDEO when it finishes. Later taps skip to that message
			// directly.
			if (!isHaveCutPower) {
				isHaveCutPower = true;
				isPlayBeautyVideo = false;
				isPlayPowerVideo = false;
				powerVideoFileOutPath = StoragePaths.getInstance().getVideoReleaseDir()+File.separator+System.currentTimeMillis()+".mp4";
				// The dynamic effect uses entry 1 of the Music listing and the graceful effect
				// uses entry 0, so the folder must hold at least two entries.
				musicInputPath = StoragePaths.getInstance().getAssetsDir()+File.separator+"Music"+File.separator+ musicPaths[1];
				startPrivew(musicInputPath, false);
				break;
			} else {
				isPlayPowerVideo = true;
				isPlayBeautyVideo = false;
			}
			mHandler.sendEmptyMessage(START_PLAY_CUT_VIDEO);
			break;
			// 原视频
		case R.id.btn_origin_video:
			Log.d("temp","###########################btn_origin_video###btn_origin_video#######################");

			// The player is always recreated here as well, for the same reason as in the effect
			// cases, before ORIGING_VIDEO_PRIVIEW replays videoFileOutPath.
			if(mIjkMediaPlayer==null){
				mIjkMediaPlayer = new IjkMediaPlayer();
				Log.d("temp","###########################mIjkMediaPlayer==null###isOriginVideo#######################");
			}else{
				mIjkMediaPlayer.pause();
				mIjkMediaPlayer.stop();
				mIjkMediaPlayer.release();
				mIjkMediaPlayer = null;
				mIjkMediaPlayer = new IjkMediaPlayer();
				Log.d("temp","###########################IjkMediaPlayer###isOriginVideo#######################");
			}
			mHandler.sendEmptyMessage(ORIGING_VIDEO_PRIVIEW);
			break;
			// 优雅效果
		case R.id.btn_graceful_effect1:
			if (musicPaths == null || typePaths == null) {
				break;
			}
			showProgressDialog(true);
			isPowerVideo = false;
			Log.d("temp","###########################btn_graceful_effect1###btn_graceful_effect1.btn_graceful_effect1()#######################");
			mIjkMediaPlayer.pause();
			mIjkMediaPlayer.stop();
			mIjkMediaPlayer.release();
			mIjkMediaPlayer = null;
			mIjkMediaPlayer = new IjkMediaPlayer();
			isBeautyVideo = true;
			if (!isHaveCutBeauty) {
				isHaveCutBeauty = true;
				isPlayBeautyVideo = false;
				isPlayPowerVideo = false;
				beautyVideoFileOutPath = StoragePaths.getInstance().getVideoReleaseDir()+File.separator+System.currentTimeMillis()+".mp4";
				musicInputPath = StoragePaths.getInstance().getAssetsDir()+File.separator+"Music"+File.separator+ musicPaths[0];
				startPrivew(musicInputPath, true);
				break;
			}else{
				isPlayBeautyVideo = true;
				isPlayPowerVideo = false;
			}
			mHandler.sendEmptyMessage(START_PLAY_CUT_VIDEO);
			break;
	
		// Tapping the video toggles play and pause, and shows the pause overlay only while paused.
		case R.id.surface_view:
			if (mIjkMediaPlayer != null) {
				if(mIjkMediaPlayer.isPlaying()) {
					mIjkMediaPlayer.pause();
					btn_video_play_pause.setVisibility(View.VISIBLE);
				} else {
					mIjkMediaPlayer.start();
					btn_video_play_pause.setVisibility(View.GONE);
				}
			}
		default:
			break;
		}
	}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mIjkMediaPlayer != null) {
			mIjkMediaPlayer.pause();
		}
	}

	/**
	 * 给截取出来的视频加动感或优雅效果
	 */
	private void startPrivew(String musicInputPath, boolean isGraceful) {
		// Entry 0 of the Type listing is passed as the font file for the user-name text.
		String typeInputPath = StoragePaths.getInstance().getAssetsDir()+ File.separator+ "Type"+ File.separator+ typePaths[0];
		String saveLogo = PrefsUtils.getString2(this, "LOGO_PATH", "");
		 // The listener closes both input streams and deletes the name file in each of its three
		 // terminal callbacks; only completion goes on to start playback.
		 if(saveLogo!=null&&typeInputPath!=null){
			File tmpFile = null;
			Log.d("temp","#######userName##########"+userName);
			Log.d("temp","#######AppManager.getInstance().logoFileName()##########"+saveLogo);
			if(userName!=null){
				tmpFile = CommonUtils.writeOutput(userName);
			}
			final File usrNameFile = tmpFile;
			 File musicFile = new File(musicInputPath);
			 Log.d("temp","##########!startPrivew##############");
			 Log.d("temp","##########!bgMusicPath##############"+musicInputPath);
			 Log.d("temp","##########!tmpVideoFile##############"+tmpVideoFile);
			 Log.d("temp","##########!musicFile##############"+musicFile);
			 Log.d("temp","##########!typeInputPath##############"+typeInputPath);
			try {
				FileInputStream inputFileStream;
				final FileInputStream musicInputStream = new FileInputStream(musicFile);
				// Reads the square transcoded clip once startVideoCut has finished, and the raw
				// recording otherwise. In the cut-screen case both paths name the same file.
				if(isComeFromRecode){
					Log.d("temp","############setInputFilePath####videoFileOutPath##############"+videoFileOutPath);
					inputFileStream = new FileInputStream(videoFileOutPath);
				}else{
					Log.d("temp","############setInputFilePath####tmpVideoFile##############"+tmpVideoFile);
					inputFileStream = new FileInputStream(tmpVideoFile);
				}
				FileDescriptor musicFD =  musicInputStream.getFD();
				FileDescriptor inputFileFD = inputFileStream.getFD();
				Log.d("temp","##########!FileDescriptor##############");
				final FileInputStream finalInputFileStream = inputFileStream;
				MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
					@Override
					public void onTranscodeProgress(double progress) {
						Log.d("temp","###########onTranscodeProgress#######23423423##############"+progress);
						setGymProgress(progress);
					}
					@Override
					public void onTranscodeCompleted() {
						try {
							finalInputFileStream.close();
							musicInputStream.close();
							usrNameFile.delete();
						} catch (IOException e) {
							e.printStackTrace();
						}                                                       
						disMissProgressDialog();
						// Playback is routed through mHandler rather than started here;
						// cutVideoPreview picks the output path from the flags set by the click.
						mHandler.sendEmptyMessage(START_PLAY_CUT_VIDEO);	
					}

					@Override
					public void onTranscodeCanceled() {
						Log.d("temp","###########onTranscodeCanceled#####################");
						try {
							finalInputFileStream.close();
							musicInputStream.close();
							usrNameFile.delete();
						} catch (IOException e) {
							e.printStackTrace();
						}  
						disMissProgressDialog();
					}

					@Override
					public void onTranscodeFailed(Exception exception) {
						Log.d("temp","###########onTranscodeFailed#####################");
						try {
							finalInputFileStream.close();
							musicInputStream.close();
							usrNameFile.delete();
						} catch (IOException e) {
							e.printStackTrace();
						}  
						disMissProgressDialog();
					}
				};

				VideoFilter filter;
				try {
					if(isGraceful){
				 		filter = new VideoFilter(4);					}else{
						filter = new VideoFilter(3);
					}
					// Effect encodes are cut with the same end-value scale as startVideoCut's
					// recodeTime*1000, so 15000000 matches a recodeTime of 15000.
					filter.setCutTime(new CutTime(0, 15000000));
					filter.setAudioFileDescriptor(musicFD);
					Log.d("temp","####################musicFD##########"+musicFD);
					filter.setInFileDescriptor(inputFileFD);
					Log.d("temp","############inputFileFD##################"+inputFileFD);
					if(isComeFromRecode){
						filter.setInputFilePath(videoFileOutPath);
						Log.d("temp","############setInputFilePath####videoFileOutPath##############"+videoFileOutPath);
					}else{
						filter.setInputFilePath(mVideoRecordSourcePath);
						Log.d("temp","############setInputFilePath####mVideoRecordSourcePath##############"+mVideoRecordSourcePath);
					}
					Log.d("temp","###############mVideoRecordSourcePath###############"+mVideoRecordSourcePath);
					// The caller sets isBeautyVideo or isPowerVideo before this call, and that
					// flag chooses which cached output file gets written.
					if(isBeautyVideo){
						filter.setOutputFilePath(beautyVideoFileOutPath);
						Log.d("temp","###############beautyVideoFileOutPath###############"+beautyVideoFileOutPath);
					}else if(isPowerVideo){
						filter.setOutputFilePath(powerVideoFileOutPath);
						Log.d("temp","###############powerVideoFileOutPath###############"+powerVideoFileOutPath);					}
					filter.setLogoPath(saveLogo);
					filter.setUsrNameFilePath(tmpFile.getAbsolutePath());
					filter.setFontFilePath(typeInputPath);
					Log.d("temp","###############usrNameFile.getAbsolutePath()###############"+tmpFile.getAbsolutePath());
					filter.setOutputFormatStrategy(MediaFormatStrategyPresets.createExportPreset480x480Strategy());
					// Transcoding runs asynchronously; this method returns right away and the
					// progress dialog stays up until a listener callback dismisses it.
					mFuture = MediaTranscoder.getInstance().transcodeVideo(filter, listener);
				} catch (RuntimeException e) {
					Toast.makeText(EditVideoActivity1.this, "Failed to set video filter.", Toast.LENGTH_LONG).show();
					return;
				}
			} catch (FileNotFoundException e1) {
				Log.d("temp","##########!FileNotFoundException##############");
			} catch (IOException e2) {
				Log.d("temp","##########!IOException##############");
			}
		 }
	}

	/**
	 * 播放导出后的视频文件
	 */
	final void playExportVideo() {
		btn_video_play_pause.setVisibility(View.GONE);
		Log.d("temp","###########playExportVideo######playExportVideo############"+exportFileOutPath);
			try {
				// Reset is needed because this player may already hold a source from an earlier
				// preview.
				mIjkMediaPlayer.reset();
				mIjkMediaPlayer.setDataSource(exportFileOutPath);
				mIjkMediaPlayer.prepareAsync();
			} catch (IOException e) {
				e.printStackTrace();
			}
		// START_PLAY_VIDEO hides the progress cover and sets up the title bar once the message is
		// handled.
		mHandler.sendEmptyMessage(START_PLAY_VIDEO);	
		// start() runs right after prepareAsync(); surfaceCreated then attaches the display and
		// listeners.
		mIjkMediaPlayer.start();
		surfaceCreated(mSurfaceHolder);
	}

	/**
	 * 播放合成后的视频文件
	 */
	final void cutVideoPreview() {
		String temPath = null;
		Log.d("temp","###########isPowerVideo###temPath#############"+isPowerVideo);
		Log.d("temp","###########isBeautyVideo###temPath#############"+isBeautyVideo);
		// Dynamic takes priority when both kinds of flag are set. The isPowerVideo and
		// isBeautyVideo flags are cleared after use, while isPlayPowerVideo and isPlayBeautyVideo
		// stay set until the next effect tap changes them.
		if(isPowerVideo||isPlayPowerVideo){
			temPath = powerVideoFileOutPath;
			Log.d("temp","###########powerVideoFileOutPath###temPath#############"+temPath);
				isPowerVideo = false;
		}else if (isBeautyVideo||isPlayBeautyVideo) {
			isBeautyVideo = false;
			temPath = beautyVideoFileOutPath;
			Log.d("temp","###########beautyVideoFileOutPath###temPath#############"+temPath);
		}
			// The chosen effect file becomes the export target, so pressing Next after viewing an
			// effect sends that file rather than the original.
			exportFileOutPath = temPath;
			try {
				Log.d("temp","##############temPath#############"+temPath);
				// No reset here; this relies on the caller having just replaced mIjkMediaPlayer
				// with a fresh instance.
				mIjkMediaPlayer.setDataSource(temPath);
				mIjkMediaPlayer.prepareAsync();
				Log.d("temp","############## mHandler._prepareAsync(START_PLAY_VIDEO);.start()#############");
			} catch (IOException e) {
				e.printStackTrace();
			}
		mHandler.sendEmptyMessage(START_PLAY_VIDEO);	
		Log.d("temp","############## mHandler.sendEmptyMessage(START_PLAY_VIDEO);.start()#############");
		mIjkMediaPlayer.start();
		Log.d("temp","##############mIjkMediaPlayer.start()#############");
		surfaceCreated(mSurfaceHolder);
		Log.d("temp","##############mIjkMediaPlayer.mSurfaceHolder()#############");
	}

	/**
	 * 显示原始视频
	 */
	final void originVideoPreview() {
		btn_video_play_pause.setVisibility(View.GONE);
		Log.d("temp","###########mVideoRecordSourcePath######originVideoPreview############"+mVideoRecordSourcePath);
		try {
			// Reset lets this run on a player that already played something, for example after
			// CHECK_PRIVIEW_STOP or at the initial preview.
			mIjkMediaPlayer.reset();
			mIjkMediaPlayer.setDataSource(videoFileOutPath);
			mIjkMediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Switching back to the original makes the plain clip the export target again.
		exportFileOutPath = videoFileOutPath;
		mHandler.sendEmptyMessage(START_PLAY_VIDEO);	
		mIjkMediaPlayer.start();
		surfaceCreated(mSurfaceHolder);
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Runs on the UI thread after Next. It saves a full-screen thumbnail of the current
			// export file as a timestamped JPEG in the preview directory, then opens
			// ReleaseItemMomentActivity with the video and thumbnail paths.
			case START_COMPOUND:
				try {
					String sh = StoragePaths.getInstance().getVideoPreviewDir();
					
				// Cleared first so effect and origin taps work again when the user comes back from
				// the release screen.
				startCompound = false;
				Log.d("temp","###########START_COMPOUND######START_COMPOUND############"+exportFileOutPath);
				String uuid = String.valueOf(System.currentTimeMillis());
				String videoThumbFile = sh + File.separator + uuid + ".jpeg";
				previewImgFile = new File(videoThumbFile);
				Bitmap bp = ThumbnailUtils.createVideoThumbnail(exportFileOutPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
				BitmapUtils.saveBitmap(bp, videoThumbFile);
				Intent intent = new Intent(aty, ReleaseItemMomentActivity.class);
				intent.putExtra("KEY_WORDS_MOMENT_TYPE", "VID");
				intent.putExtra("KEY_WORDS_VIDEO_PATH", exportFileOutPath);
				intent.putExtra("VIDEO_PREVIEW_PATH", videoThumbFile);
				// The keep-video extra is added only when the intent asked neither to remove the
				// original nor to add a tail; false and false adds it, and any true leaves it out.
				if(removeOriginalFile == false && needTail == false){
					//do not remove the video
					intent.putExtra("KEY_WORDS_NOT_REMOVE_VIDEO", true);
				}
				showActivity(aty,intent);
				} catch (Exception e) {
					Log.e("temp", "@@@@@@@@@@@@@@@e#############"+e.toString());
				}
				break;
			case START_PLAY_VIDEO:
				progress_cover_view.setVisibility(View.GONE);
				initTitleBar();
				break;
			case CHECK_PRIVIEW_STOP:
				Log.d("temp","###### if(lastPreviewStop)############");
				// Only the origin-video id replays the clip; any other mvType does nothing.
				switch (mvType) {
				case R.id.btn_origin_video:
					originVideoPreview();
					break;
				default:
					break;
				}
				break;
			case ORIGING_VIDEO_PRIVIEW:
				progress_cover_view.setVisibility(View.GONE);
				originVideoPreview();
				break;
			// Hides the cover and dismisses the dialog before cutVideoPreview swaps in the effect
			// file.
			case START_PLAY_CUT_VIDEO:
				progress_cover_view.setVisibility(View.GONE);
				disMissProgressDialog();
				cutVideoPreview();
				break;
			case START_PLAY_EXPORT_VIDEO:
				playExportVideo();
				break;
			case START_LOGO:
				// The logo thread's bitmap is written as a timestamped PNG, and its path is saved
				// under LOGO_PATH, which the check in initData reads on the next launch.
				Bitmap bitmap = (Bitmap) msg.obj;
				String sh = StoragePaths.getInstance().getImageTmpDir();
				String time = String.valueOf(System.currentTimeMillis());
				String logoName = sh + File.separator + time + ".png";
				BitmapUtils.saveBitmap(bitmap, logoName);
				PrefsUtils.putString2(EditVideoActivity1.this, "LOGO_PATH", logoName);
				break;
			default:
				break;
			}
		}
	};
	boolean needTail;
	boolean removeOriginalFile;
	private int lastPercentage = 0;

	final Runnable mProgressChecker = new Runnable() {
		@Override
		public void run() {
			mHandler.removeCallbacks(mProgressChecker);
			mHandler.postDelayed(mProgressChecker, 1000);
		}
	};

	@Override
	public void surfaceCreated(SurfaceHolder sh) {
		// Besides the real surface callback, the preview methods call this directly to attach the
		// display and all six listeners to whichever player instance is current.
		mSurfaceHolder = sh;
		mIjkMediaPlayer.setDisplay(sh);
		mIjkMediaPlayer.setOnCompletionListener(this);
		mIjkMediaPlayer.setOnErrorListener(this);// 连接出错
		mIjkMediaPlayer.setOnInfoListener(this);
		mIjkMediaPlayer.setOnPreparedListener(this);
		mIjkMediaPlayer.setOnSeekCompleteListener(this);
		mIjkMediaPlayer.setOnVideoSizeChangedListener(this);
		Log.d("temp", "########surfaceCreated########");
		// This branch only logs; no preview is scheduled from here.
		if (fromVideoCut||backFromReleasePage) {
			Log.d("temp", "########sendEmptyMessageDelayed(ORIGING_VIDEO_PRIVIEW########");
		}
	}

	private void initView() {
		app_title_bar = (AppTitleBar) findViewById(R.id.app_title_bar);
		tx_origin_video = (TextView) findViewById(R.id.tx_origin_video);
		tx_dynamic_effect1 = (TextView) findViewById(R.id.tx_dynamic_effect1);
		btn_dynamic_effect1 = (ImageView) findViewById(R.id.btn_dynamic_effect1);
		btn_graceful_effect1 = (ImageView) findViewById(R.id.btn_graceful_effect1);
		btn_origin_video = (ImageView) findViewById(R.id.btn_origin_video);
		surface_view = (SurfaceView) findViewById(R.id.surface_view);
		btn_dynamic_effect1.setOnClickListener(this);
		btn_origin_video.setOnClickListener(this);
		btn_graceful_effect1.setOnClickListener(this);
		surface_view.setOnClickListener(this);
		// The origin label starts highlighted because the first preview shown is always the
		// unmodified clip.
		tx_origin_video.setTextColor(getResources().getColor(R.color.light_orang3));
		btn_video_play_pause = (ImageView) findViewById(R.id.btn_video_play_pause);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops playback when the surface goes away; the player object is kept for onRestart.
		mIjkMediaPlayer.stop();
	}

	private void delAllFiles() {
		if (tmpVideoFile != null && tmpVideoFile.exists()) {
		}
		if (videoFile != null && videoFile.exists()) {
		}
		if (previewImgFile != null && previewImgFile.exists()) {
		}
	}

	final void initTitleBar() {
		// Puts the confirm image on the right and picks the title text from take_for_other.
		app_title_bar.setTitleRightImg(R.drawable.but_determine_press);
		if (!take_for_other) {
			app_title_bar
					.setTitleText(getResources().getString(R.string.str_preview));
		} else {
			app_title_bar
					.setTitleText(getResources().getString(R.string.cc_for_others));
		}
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			// 录制完拍摄点击下一步
			@Override
			public void onNextClicked() {
				// The image is hidden and the flag is set before posting START_COMPOUND, so
				// neither Next nor a preview tap can fire again before the release screen opens.
				startCompound = true;
				app_title_bar.setTitleRightImgVisibility(View.GONE);
				mHandler.sendEmptyMessage(START_COMPOUND);
			}

			// 录制完拍摄点击返回
			@Override
			public void onBackClicked() {
				onBackPressed();
			}
		});

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("temp", "@@@@@onRestart@@@@@onRestart@@@");
		// On return to this screen, whatever exportFileOutPath names is played again from the
		// start.
		mHandler.sendEmptyMessage(START_PLAY_EXPORT_VIDEO);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("temp", "@@@@@onResumeonResumeonResume@@@@@@@@");
		// isTailVideoFinished is set only in the cut-screen branch of initData, so only that flow
		// marks a later resume as a return from the release page.
		if(isTailVideoFinished){
			backFromReleasePage = true;
			Log.d("temp", "#######btn_origin_video.callOnClick()#########");
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_edit_video);
	}

	/**
	 * Opens the raw recording and crops and cuts it into videoFileOutPath at 480x480. On
	 * completion it sets isComeFromRecode and posts ORIGING_VIDEO_PRIVIEW; cancel and failure only
	 * close the stream and dismiss the dialog.
	 */
	private void startVideoCut() {
		try {
			FileInputStream inputFileStream = new FileInputStream(tmpVideoFile);
            FileDescriptor inputFileFD = inputFileStream.getFD() ;
			long startTime = SystemClock.uptimeMillis();
			final FileInputStream fis1 = inputFileStream;
			MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
				@Override
				public void onTranscodeProgress(double progress) {
					Log.d("temp","############onTranscodeCompleted#############"+progress);
					setGymProgress(progress);
				}

				@Override
				public void onTranscodeCompleted() {
					Log.d("temp","############onTranscodeCompleted#############");
					disMissProgressDialog();
					try {
						fis1.close();
					} catch (IOException e) {
					}
					isComeFromRecode = true;
					mHandler.sendEmptyMessage(ORIGING_VIDEO_PRIVIEW);
				}
	
				@Override
				public void onTranscodeCanceled() {
					Log.d("temp","############onTranscodeCanceled#############");
					disMissProgressDialog();
					try {
						fis1.close();
					} catch (IOException e) {
					}
				}
	
				@Override
				public void onTranscodeFailed(Exception exception) {
					Log.d("temp","############onTranscodeFailed#############");
					disMissProgressDialog();
					try {
						fis1.close();
					} catch (IOException e) {
					}
				}
			};
			VideoFilter filter;
			try {
				filter = new VideoFilter(1);
				// The cut runs from 0 to recodeTime*1000; a recodeTime of 15000 gives an end value
				// of 15000000. A missing time extra defaults to 0.
				filter.setCutTime(new CutTime(0,recodeTime*1000));
				filter.setInFileDescriptor(inputFileFD);
				filter.setInputFilePath(mVideoRecordSourcePath);
				filter.setOutputFilePath(videoFileOutPath);
				Log.d("temp","############outPutPath#############"+videoFileOutPath);
				Log.d("temp","############mVideoRecordSourcePath#############"+mVideoRecordSourcePath);
				filter.setOutputFormatStrategy(MediaFormatStrategyPresets.createExportPreset480x480Strategy());
                // The crop starts at the top-left corner with the shorter side as edge length.
                // 720x1280 gives 720x720, 1280x720 gives 720x720, and equal sides take the else
                // branch.
                filter.setXPos(0);
                filter.setYPos(0);
                // 裁成以较短边为边长的正方形
                if(recoderVideoHeight>recoderVideoWidth){
                	filter.setWidth(recoderVideoWidth);
                	filter.setHeight(recoderVideoWidth);
                }else{
                	filter.setWidth(recoderVideoHeight);
                	filter.setHeight(recoderVideoHeight);
                }
				mFuture = MediaTranscoder.getInstance().transcodeVideo(filter, listener);
			} catch (RuntimeException e) {
				// A filter setup error shows a toast and returns without closing the input stream.
				Toast.makeText(EditVideoActivity1.this, "Failed to set video filter.", Toast.LENGTH_LONG).show();
				return;
			}
		} catch (FileNotFoundException e) {
			return;
		} catch (IOException e) {
			return;
		}
	}

	public void getLogo(){
		new MyThread().start();
	}
	class MyThread extends Thread{
		@Override
		public void run() {
			// The compare URL is stored before the download, so the initData check sees it even
			// before the logo file is written.
			PrefsUtils.putString2(EditVideoActivity1.this, "LOGO_PATH_COMPARE", AppManager.getInstance().getVideologoUrl());
			Bitmap bitmap = BitmapUtils.loadBitmap(AppManager.getInstance().getVideologoUrl());
			Message msg = new Message();
			msg.what = START_LOGO;
			msg.obj = bitmap;
			// The bitmap goes to the UI thread through START_LOGO, which does the file write and
			// saves the path preference.
			mHandler.sendMessage(msg);
			super.run();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the player and closes every activity registered in ActivityStack, including this
		// one, which initData added.
		mIjkMediaPlayer.stop();
		delAllFiles();
		ActivityStack.getInstance().finishAll();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen. It stops playback and finishes every
		// registered activity.
		mIjkMediaPlayer.stop();
		delAllFiles();
		ActivityStack.getInstance().finishAll();
		finish();
	}

	@Override
	public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
								   int sar_num, int sar_den) {
		Log.d("temp","#########onVideoSizeChanged#############");
	}

	@Override
	public void onSeekComplete(IMediaPlayer mp) {
		Log.d("temp","#########onSeekComplete#############");
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
		Log.d("temp","#########onPrepared#############");
	}

	@Override
	public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		Log.d("temp","#########onInfo#############");
		// Returning false leaves info events to the player's default handling.
		return false;
	}

	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		// Playback stops on any player error; returning false reports the error as not handled.
		mIjkMediaPlayer.stop();
		Log.d("temp","#########onError#############");
	return false;
}

	@Override
	public void onCompletion(IMediaPlayer mp) {
		Log.d("temp","#########onCompletion#############");
		// Restarts the same source when it ends, so every preview loops until paused or replaced.
		if(mIjkMediaPlayer!=null&&mIjkMediaPlayer.isPlayable()){
			mIjkMediaPlayer.start();
		}
	}
}
