/*
 * Lets the user pick a stretch of at most fifteen seconds from a local video and hands the cut to
 * VideoService over a Messenger. initWidget derives a milliseconds-per-pixel scale from the screen
 * width and starts a worker thread that saves JPEG thumbnails. That thread posts the thumbnails
 * and the duration to the main-thread handler, which fills the horizontal strip and sizes the
 * selection frame. Dragging the two handle buttons resizes that frame and scrolling the strip
 * shifts its offset; together they give the start and end times. The service must already be
 * connected (bound in onStart) when the title-bar action sends the request, and its replies drive
 * the progress dialog and, on completion, open the editor.
 */
package com.jx.app.gym.user.ui.importvideo;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.services.VideoService;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.importvideo.videoalbum.MediaModel;
import com.jx.app.gym.user.ui.release.record.EditVideoActivity1;
import com.jx.app.gym.utils.ActivityStack;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import net.mivivex.androidtranscoder.MediaTranscoder;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**视频裁剪
 * 1.截图片
 * 2.生成裁剪视频
 */
public class VideoCutActivity extends MyBaseActivity implements MediaTranscoder.Listener {
	@BindView(id = R.id.video_new_cut_img_bg)
    ImageView video_new_cut_img_bg;
	@BindView(id = R.id.video_new_cut_txt_left, click = false)
	private Button video_new_cut_txt_left;
	@BindView(id = R.id.video_new_cut_txt_right, click = false)
	private Button video_new_cut_txt_right;
	@BindView(id = R.id.recyclerview_horizontal)
	private MyRecyclerView recyclerview_horizontal;
	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	/**
	 * click = true makes the framework route taps on the three cut-type buttons to widgetClick,
	 * which switches on their ids.
	 */
	@BindView(id = R.id.btn_cut_type_square, click = true)
	private ImageView btn_cut_type_square;
	@BindView(id = R.id.btn_cut_type_black_bg, click = true)
	private ImageView btn_cut_type_black_bg;
	@BindView(id = R.id.btn_cut_type_white_bg, click = true)
	private ImageView btn_cut_type_white_bg;
	private RelativeLayout relative;
	/**
	 * CUT_COMPLETE is the what code sent to mHandler; the three CUT_TYPE values are the cut_type
	 * ints put in the service request.
	 */
	private final int CUT_COMPLETE = 0;
	private final int CUT_TYPE_SQUARE = 1;
	private final int CUT_TYPE_BLACK_BG = 2;
	private final int CUT_TYPE_WHITE_BG = 3;
	String selectedVideoPicModel = "SQUARE";// SQUARE:正方形
	ArrayList<String> listPreImgs;
	VideoNewCutAdapter adapter;
	private File previewImgFile;
	VideoView video_new_cut_videoview;
	String mPriviewImgDir;
	RelativeLayout video_rule_frame;
	ImageView img_left, img_right;
	/**
	 * Raw X of the last ACTION_DOWN on either handle; moves are measured from it.
	 */
	float DownX;
	RelativeLayout.LayoutParams layoutParams_progress, layoutParams_yin;
	/**
	 * Snapshots taken on ACTION_DOWN (frame width, the relevant margin, shade width), so each move
	 * is applied to the starting layout rather than accumulated. right_margin is the empty space
	 * right of a video shorter than the screen, which the right handle may not enter.
	 */
	int width_progress = 0, Margin_progress = 0, width1_progress = 0,
			right_margin = 0, img_widthAll = 0;
	/**
	 * Minimum frame width in pixels, MIN_TIME / pixel_to_second; with a 1080 px screen that is
	 * 5000 / 13.89 ≈ 360 px.
	 */
	int last_length = 0;
	/**
	 * Width of the left shade in pixels, i.e. the frame's offset from the strip's visible start;
	 * added to Scroll_lenth to get the start time.
	 */
	int left_lenth = 0;
	/**
	 * How far the thumbnail strip has scrolled, in pixels, never below zero.
	 */
	int Scroll_lenth = 0;
	/**
	 * Holds the view id of the selected cut-type button, not one of the CUT_TYPE constants;
	 * onNextClicked maps it.
	 */
	int release_cut_type ;//剪切方式
	public static final int MAX_TIME = 15000;
	public static final int MIN_TIME = 5000;
	public static final String FROM_VIDEO_CUT = "FROM_VIDEO_CUT";
	/**
	 * Milliseconds per pixel: MAX_TIME / screenWidth, so the full screen width stands for fifteen
	 * seconds (1080 px gives ≈ 13.89 ms per pixel).
	 */
	float pixel_to_second = 0;
	TextView txt_time;
	/**
	 * Loop guard for the thumbnail thread; the loop runs only while this stays false.
	 */
	boolean isThread = false;
	private final String TAG = "videoservice";
	private MediaModel mMediaModel;
	long startCutMs;
	long endCutMs;
	int videoWidth = 1080, videoHeigth = 1920;//视频宽高
	String outPutPath;
	/**
	 * Set when a cut request is sent and cleared only on the service's completion reply, so
	 * repeated taps on the title-bar action send one request.
	 */
	boolean isStartCut = false;
	/**
	 * Passed as replyTo so the service can post progress and completion back to
	 * VideoCutIncomingHandler.
	 */
	Messenger messenger_reciever = new Messenger(new VideoCutIncomingHandler());
	/**
	 * Set in onServiceConnected; startCut sends through it, so a cut needs the connection in
	 * place.
	 */
	Messenger mServiceSend = null;
	/**
	 * 与VideoService建立连接
	 */
	private ServiceConnection mServiceConnection;

	// 接收VideoService的消息
	class VideoCutIncomingHandler extends Handler {
		/**
		 * Created during construction on the main thread, so replies run there and may touch
		 * views. 102 carries progress in arg1; 101 means the output file is written.
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Opens the editor with the output path and a FROM_VIDEO_CUT flag, then finishes this
			// screen.
			case 101:
				// 已完成剪切
				Log.d(TAG, "###########VideoService.MSG_COMPLETE_VIDOE_CUT#############");
				disMissProgressDialog();
				ViewInject.toast("处理完成");
				Intent intent = new Intent(aty, EditVideoActivity1.class);
				intent.putExtra("KEY_WORDS_VIDEO_TMP_PATH", outPutPath);
				intent.putExtra(FROM_VIDEO_CUT,true);
				startActivity(intent);
				isStartCut = false;
			    finish();
				break;
			case 102:
				Log.d(TAG,"##########VideoService.MSG_UPDATE_VIDOE_CUT_PROGRESS#msg.arg1#########"+msg.arg1);
				setGymProgress(msg.arg1);
				break;
			default:
				super.handleMessage(msg);
				return;
			}

		}
	}

	/**
	 * The connection object must exist before onStart binds with it; it only captures the
	 * service's Messenger.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mServiceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				Log.d(TAG, "###########onServiceConnected#############");
				mServiceSend = new Messenger(service);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.d(TAG, "###########onServiceDisconnected#############");
			}
		};
	}


	/**
	 * BIND_AUTO_CREATE starts VideoService if it is not running; the binding is released in
	 * onDestroy.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG,getApplicationContext().getPackageCodePath());
		Log.d(TAG, "###########bindService mServiceConnection#############");
		Intent intent = new Intent(VideoCutActivity.this,VideoService.class);
		bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
	}


	@Override
	protected void onDestroy() {
		unbindService(mServiceConnection);
		super.onDestroy();
	}

	/**
	 * Reads the picked video from the "media_medel" extra and makes sure the thumbnail directory
	 * exists before the worker thread writes into it.
	 */
	@Override
	public void initData() {
		super.initData();
		if (getIntent().getExtras() != null)
			mMediaModel = (MediaModel) getIntent().getExtras().getSerializable("media_medel");
		try {
			// Acts as an availability check: if getting the transcoder throws, the message is
			// shown and the screen closes.
			MediaTranscoder.getInstance();
		} catch (final Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
			finish();
		}
		mPriviewImgDir = StoragePaths.getInstance().getImageTmpDir();
		File file = new File(mPriviewImgDir);
		if (!file.exists() && !file.isDirectory()){
			file.mkdirs();
		}
		// Square is the default cut type, matching the selected image the layout is expected to
		// show.
		release_cut_type = R.id.btn_cut_type_square;
	}

	/**
	 * Each branch records the tapped button's id as the cut type and shows it pressed while the
	 * other two go back to normal.
	 */
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_cut_type_square:
			release_cut_type = R.id.btn_cut_type_square;
			btn_cut_type_square.setImageResource(R.drawable.cut_type_1_press);
			btn_cut_type_white_bg.setImageResource(R.drawable.cut_type_2_nor);
			btn_cut_type_black_bg.setImageResource(R.drawable.cut_type_3_nor);
			break;
		case R.id.btn_cut_type_white_bg:
			release_cut_type = R.id.btn_cut_type_white_bg;
			btn_cut_type_square.setImageResource(R.drawable.cut_type_1_nor);
			btn_cut_type_black_bg.setImageResource(R.drawable.cut_type_2_nor);
			btn_cut_type_white_bg.setImageResource(R.drawable.cut_type_3_press);
			break;
		case R.id.btn_cut_type_black_bg:
			release_cut_type = R.id.btn_cut_type_black_bg;
			btn_cut_type_square.setImageResource(R.drawable.cut_type_1_nor);
			btn_cut_type_black_bg.setImageResource(R.drawable.cut_type_2_press);
			btn_cut_type_white_bg.setImageResource(R.drawable.cut_type_3_nor);
			break;
		default:
			break;
		}
	}

	@Override
	public void initWidget() {
		super.initWidget();
		app_title_bar.setTitleText("视频裁剪");
		app_title_bar.setTitleRightText("完成");
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			@Override
			public void onNextClicked() {
				// Computes the cut window from the current layout before sending; start is the
				// strip scroll plus the left shade, end adds the frame width.
				if (!isStartCut){
					showProgressDialog(true);
					isStartCut = true;
					layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
							.getLayoutParams();
					File outFile = new File(StoragePaths.getInstance().getVideoTmpDir());
					if (!outFile.exists() && !outFile.isDirectory()){
						outFile.mkdirs();
					}
					outPutPath = StoragePaths.getInstance().getVideoTmpDir() + File.separator + System
							.currentTimeMillis() + ".mp4";
					File outTmedDirFile = new File(StoragePaths.getInstance().getVideoTmpDir());
					if (!outTmedDirFile.exists()){
						outTmedDirFile.mkdirs();
					}
					// Example with 13.89 ms/px: scroll 200 px and shade 100 px give (200 + 100) ×
					// 13.89 ≈ 4166 ms.
					startCutMs = (long) ((Scroll_lenth + left_lenth) * pixel_to_second);
					// With a 540 px frame in the same example, (300 + 540) × 13.89 ≈ 11666 ms, a
					// 7.5 s clip.
					endCutMs = (long) ((Scroll_lenth + left_lenth + layoutParams_progress.width)
							* pixel_to_second);
					Log.d("temp", "########start#######" + startCutMs);
					Log.d("temp", "########end#######" + endCutMs);
					Log.d("temp", "#######bg color  white or black#######");
			        Log.d("temp", "########videoWidth#######" + videoWidth);
			        Log.d("temp", "########videoHeigth#######" + videoHeigth);
					ActivityStack.getInstance().finishAll();
					// Maps the remembered button id to the service's cut_type code; any other id
					// falls back to the black background.
					switch (release_cut_type) {
					case R.id.btn_cut_type_square:
						startCut(CUT_TYPE_SQUARE);
						break;
					case R.id.btn_cut_type_white_bg:
						startCut(CUT_TYPE_WHITE_BG);
						break;
					case R.id.btn_cut_type_black_bg:
						startCut(CUT_TYPE_BLACK_BG);
						break;
					default:
						startCut(CUT_TYPE_BLACK_BG);
						break;
					}
				}
			}

			@Override
			public void onBackClicked() {
				onBackPressed();
			}
		});
		video_new_cut_videoview = (VideoView) findViewById(R.id.video_new_cut_videoview);
		video_new_cut_img_bg = (ImageView) findViewById(R.id.video_new_cut_img_bg);
		img_left = (ImageView) findViewById(R.id.video_new_cut_img_left);
		img_right = (ImageView) findViewById(R.id.video_new_cut_img_right);
		relative = (RelativeLayout) findViewById(R.id.video_new_cut_relative);
		txt_time = (TextView) findViewById(R.id.video_new_cut_txt_time);
		video_rule_frame = (RelativeLayout) findViewById(R.id.video_rule_frame);
		// Screen width drives every pixel/time conversion below, so it must be set before
		// pixel_to_second and second_Z.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		RelativeLayout.LayoutParams relative_params = (RelativeLayout.LayoutParams) relative
				.getLayoutParams();
		// The preview area is made a square of screen width.
		relative_params.width = screenWidth;
		relative_params.height = screenWidth;
		relative.setLayoutParams(relative_params);
		//初始化横向recycleview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerview_horizontal.setLayoutManager(linearLayoutManager);
		// The list and adapter must exist before the worker thread starts, since the handler
		// appends paths to this list.
		listPreImgs = new ArrayList<String>();
		adapter = new VideoNewCutAdapter(listPreImgs);
		File file = new File(mPriviewImgDir);
		if (!file.exists()) {
			file.mkdir();
		}
		recyclerview_horizontal.setAdapter(adapter);
		
		video_new_cut_videoview.setVideoPath(mMediaModel.getUrl());
		video_new_cut_videoview.requestFocus();
		// Computed before the thumbnail thread starts, because its first message (duration) is
		// converted with this value.
		pixel_to_second = (float) MAX_TIME / (float) screenWidth;
		// Seconds between thumbnails, so one thumbnail width covers that much time. If dpToPx(60)
		// returns 180 on a 1080 px screen, 15 / (1080 / 180) = 2.5 s.
		second_Z = 15F / ((float) screenWidth / ScreenUtils.dpToPx(this, 60.0F));
		// 截取缩放图片，并生成截图
		getBitmapsFromVideo(mMediaModel.getUrl(), mMediaModel.getDuration().intValue());
		widgetListener();
	}
	
	/**
	 * Packs the request as what = 100 with input and output paths, start and end in ms (cast to
	 * int) and the cut type, and sends it to VideoService; a RemoteException is only printed.
	 */
	final void startCut(int cut_type){
		Message msg = Message.obtain();
		msg.what = 100;
		msg.replyTo = messenger_reciever;
		Bundle bundle = new Bundle();
		bundle.putInt("cut_type", cut_type);
		bundle.putString("input_path", mMediaModel.getUrl());
		bundle.putString("output_path", outPutPath);
		bundle.putInt("start_ms", (int)startCutMs);
		bundle.putInt("end_ms",(int) endCutMs);
		msg.setData(bundle);
		try {
			mServiceSend.send(msg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	int screenWidth = 0;
	float second_Z;

	/**
	 * Runs on a worker thread so frame extraction does not block the UI; results reach the main
	 * thread only through handler messages.
	 */
	public void getBitmapsFromVideo(final String dataPath, final int lenth) {
		new Thread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				Log.d("previewimg", "###########dataPath#############"
						+ dataPath);
				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				// 根据地址获取资源
				retriever.setDataSource(dataPath);
				// 获取视频时长（秒）
				int duration = lenth / 1000;
				// The duration message is posted before any thumbnail; messages from one thread to
				// one handler arrive in order, so the frame is sized before the first thumbnail.
				Message message = handler.obtainMessage();
				message.what = 2;
				message.arg1 = duration;
				handler.sendMessage(message);
				// 只有成功保存的截图才计入序号
				int index = 0;
				// Takes a frame every second_Z seconds from second_Z up to the whole-second
				// duration (10999 ms gives 10 s); getFrameAtTime expects microseconds, hence the ×
				// 1000 × 1000, and CLOSEST_SYNC picks the nearest sync frame.
				for (float i = second_Z; i <= duration && (isThread == false); i = second_Z + i) {
					// 视频截图
					final Bitmap bitmap = retriever.getFrameAtTime(
							(long) (i * 1000 * 1000),
							MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
					// 生成预览缩放图地址
					String path = mPriviewImgDir + System.currentTimeMillis()
							+ ".jpg";
					try {
						// 保存截图
						File f = new File(path);
						// Saved as JPEG at quality 80; any exception here, including a null frame,
						// skips this frame without advancing the index.
						FileOutputStream fos = new FileOutputStream(f);
						bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
						fos.close();
						// 添加进相关集合
						Message message1 = handler.obtainMessage();
						message1.what = 1;
						message1.obj = path;
						// The index counts only frames that were saved, so it matches the position
						// the path takes when the main thread appends it to listPreImgs. A failed
						// frame leaves no gap in the adapter.
						message1.arg1 = index;
						handler.sendMessage(message1);
						index++;
					} catch (Exception e) {
						e.printStackTrace();
						Log.d("temp", "########getBitmapsFromVideo Exception#########");
					}
				}
			}
		}).start();
	}

	@Override
	public void setRootView() {
		this.setContentView(R.layout.activity_video_cut);
	}

	/**
	 * Transcoder progress is passed on as an int to the same progress display the service updates.
	 */
	@Override
	public void onTranscodeProgress(double progress) {
		setGymProgress((int)progress);
	}


    /**
     * Reports completion by sending CUT_COMPLETE to mHandler.
     */
    @Override
	public void onTranscodeCompleted() {
		Log.d("temp", "#####onCompletion######");
		ViewInject.toast("剪切完成！");
		mHandler.sendEmptyMessage(CUT_COMPLETE);
	}

	@Override
	public void onTranscodeCanceled() {
	}

	@Override
	public void onTranscodeFailed(Exception exception) {
	}

	/**
	 * 处理截图插入列表和视频时长初始化的消息
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		// what = 1 appends a thumbnail path; what = 2 carries the duration in seconds and sizes
		// the selection frame.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				listPreImgs.add((String) msg.obj);
				adapter.notifyItemInserted(msg.arg1);
				// On the first saved thumbnail, the preview is moved to the time one 60 dp
				// thumbnail width represents.
				if (msg.arg1 == 0) {
					sendVideo(ScreenUtils.dpToPx(VideoCutActivity.this, 60.0F));
				}
			}
			if (msg.what == 2) {
				// Video length in pixels: 10 s gives 10000 / 13.89 ≈ 720 px. Shorter than the
				// screen, the frame covers just that width and the right shade fills the remaining
				// 360 px, which becomes right_margin.
				img_widthAll = (int) (msg.arg1 * 1000 / pixel_to_second);
				last_length = (int) (MIN_TIME / pixel_to_second);
				if (img_widthAll < screenWidth) {
					right_margin = screenWidth - img_widthAll;
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_right
							.getLayoutParams();
					params.width = screenWidth - img_widthAll;
					img_right.setLayoutParams(params);

					layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
							.getLayoutParams();
					layoutParams_progress.width = img_widthAll;
					layoutParams_progress.rightMargin = (screenWidth
							- img_widthAll);
					video_rule_frame.setLayoutParams(layoutParams_progress);
					txt_time.setText(msg.arg1 + ".0 s");
				} else {
					// A video at least a screen long gets a full-width frame, i.e. the
					// fifteen-second maximum.
					img_widthAll = screenWidth;
					layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
							.getLayoutParams();
					layoutParams_progress.width = screenWidth;
					video_rule_frame.setLayoutParams(layoutParams_progress);
					txt_time.setText(MAX_TIME / 1000 + ".0 s");
				}
			}
		}
	};

	/**
	 * Pauses playback, shows the cover image, cancels any pending stop and seeks to the time for a
	 * pixel offset.
	 */
	final void sendVideo(int index) {
		if (false == video_new_cut_videoview.isShown())
			video_new_cut_videoview.setVisibility(View.VISIBLE);
		if (video_new_cut_videoview.isPlaying())
			video_new_cut_videoview.pause();
		if (false == video_new_cut_img_bg.isShown())
			video_new_cut_img_bg.setVisibility(View.VISIBLE);
		handler.removeCallbacks(runnable);
		video_new_cut_videoview.seekTo((int) (index * pixel_to_second));
	}

	protected void widgetListener() {
		adapter.setOnClickListener(new VideoNewCutAdapter.MyItemClickListener() {
			

			@Override
			public void onItemClick(View view, int position) {
				// The offset is the right edge of the tapped thumbnail: position 2 with 180 px
				// items gives 540 px, 7500 ms at 13.89 ms/px.
				sendVideo((position + 1) * view.getWidth());
			}

		});

		// Tapping the preview toggles playback. When starting, a stop is scheduled after the
		// frame's duration plus 500 ms, e.g. 540 px → 7500 + 500 ms.
		relative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (video_new_cut_videoview.isPlaying()) {
					video_new_cut_img_bg.setVisibility(View.VISIBLE);
					video_new_cut_videoview.pause();
					handler.removeCallbacks(runnable);
				} else {
					video_new_cut_videoview.setVisibility(View.VISIBLE);
					video_new_cut_img_bg.setVisibility(View.GONE);
					video_new_cut_videoview.start();
					// 控制播放的总进度条
					layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
							.getLayoutParams();
					int max_lenth = layoutParams_progress.width;
					long length = (long) (max_lenth * pixel_to_second);
					handler.postDelayed(runnable, length + 500L);
				}
			}
		});

		// Handle listeners return false, so the buttons' own touch handling still sees every
		// event.
		video_new_cut_txt_left.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					DownX = event.getRawX();
					layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
							.getLayoutParams();
					layoutParams_yin = (RelativeLayout.LayoutParams) img_left
							.getLayoutParams();
					width_progress = layoutParams_progress.width;
					Margin_progress = layoutParams_progress.leftMargin;
					width1_progress = layoutParams_yin.width;
					break;
				// Releasing the left handle seeks to the new start; the right handle's release
				// does not seek.
				case MotionEvent.ACTION_UP:
					sendVideo();
					layoutParams_progress = null;
					layoutParams_yin = null;
					break;
				case MotionEvent.ACTION_MOVE:
					// Positive distance means the finger moved right, narrowing the frame from the
					// left.
					LeftMoveLayout(event.getRawX() - DownX, event.getRawX());
					break;
				default:
					break;
				}
				return false;
			}
		});

		video_new_cut_txt_right.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					DownX = event.getRawX();
					layoutParams_progress = (RelativeLayout.LayoutParams) video_rule_frame
							.getLayoutParams();
					layoutParams_yin = (RelativeLayout.LayoutParams) img_right
							.getLayoutParams();
					width_progress = layoutParams_progress.width;
					// The right handle works from rightMargin instead of leftMargin.
					Margin_progress = layoutParams_progress.rightMargin;
					width1_progress = layoutParams_yin.width;
					break;

				case MotionEvent.ACTION_UP:
					layoutParams_progress = null;
					layoutParams_yin = null;
					break;
				case MotionEvent.ACTION_MOVE:
					// Distance is reversed here so a leftward drag is positive and narrows the
					// frame from the right.
					RightMoveLayout(DownX - event.getRawX());
					break;
				default:
					break;
				}
				return false;
			}
		});

		// At the end of playback, the cover is shown and any pending stop is cancelled.
		video_new_cut_videoview
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						video_new_cut_img_bg.setVisibility(View.VISIBLE);
						handler.removeCallbacks(runnable);
					}
				});

		recyclerview_horizontal
				.setOnItemScrollChangeListener(new MyRecyclerView.OnItemScrollChangeListener() {

					@Override
					public void onChangeState(int state) {
						// When the reported state is 0, playback stops and the preview jumps to
						// the selection start.
						if (state == 0) {
							// 播放状态要停止
							sendVideo();
						}
					}

					@Override
					public void onChange(View view, int position) {
						// Scroll offset from the reported item: position 3 of width 180 with left
						// −60 gives 540 + 60 = 600 px; negative results are clamped to 0.
						Scroll_lenth = (position * view.getWidth() - view
								.getLeft());
						if (Scroll_lenth <= 0) {
							Scroll_lenth = 0;
						}
					}

				});
	}

	/**
	 * Same as sendVideo(int) but seeks to the selection start, (Scroll_lenth + left_lenth) ×
	 * pixel_to_second.
	 */
	final void sendVideo() {
		if (false == video_new_cut_videoview.isShown())
			video_new_cut_videoview.setVisibility(View.VISIBLE);
		if (video_new_cut_videoview.isPlaying())
			video_new_cut_videoview.pause();
		if (false == video_new_cut_img_bg.isShown())
			video_new_cut_img_bg.setVisibility(View.VISIBLE);
		handler.removeCallbacks(runnable);
		video_new_cut_videoview
				.seekTo((int) ((Scroll_lenth + left_lenth) * pixel_to_second));
	}

	/**
	 * Applies a move only while the left margin stays above 0 and the frame stays wider than
	 * last_length. The left shade grows by what the frame loses, and left_lenth follows it so the
	 * start time moves.
	 */
	final void LeftMoveLayout(float lenth, float right) {
		if ((layoutParams_progress != null) && (layoutParams_yin != null)
				&& (Margin_progress + (int) lenth) > 0
				&& ((width_progress - (int) lenth) > last_length)) {
			layoutParams_progress.width = width_progress - (int) lenth;
			layoutParams_progress.leftMargin = Margin_progress + (int) lenth;
			layoutParams_yin.width = width1_progress + (int) lenth;
			video_rule_frame.setLayoutParams(layoutParams_progress);
			img_left.setLayoutParams(layoutParams_yin);
			// Length in seconds to one decimal: 540 px × 13.89 / 1000 = 7.5 → round(75) / 10 =
			// 7.5.
			txt_time.setText(Math
					.round((layoutParams_progress.width * pixel_to_second / 1000F) * 10)
					/ 10F + " s");
			left_lenth = layoutParams_yin.width;
		}
	}

	/**
	 * Mirror of the left handle using rightMargin. The margin must stay above right_margin so the
	 * frame never covers time past the video's end; only the frame width changes, so only the end
	 * time moves.
	 */
	final void RightMoveLayout(float lenth) {

		if ((layoutParams_progress != null) && (layoutParams_yin != null)
				&& (Margin_progress + (int) lenth) > right_margin
				&& ((width_progress - (int) lenth) > last_length)) {
			layoutParams_progress.width = width_progress - (int) lenth;
			layoutParams_progress.rightMargin = Margin_progress + (int) lenth;
			layoutParams_yin.width = width1_progress + (int) lenth;
			txt_time.setText(Math
					.round((layoutParams_progress.width * pixel_to_second / 1000F) * 10)
					/ 10F + " s");
			video_rule_frame.setLayoutParams(layoutParams_progress);
			img_right.setLayoutParams(layoutParams_yin);
		}

	}

	/**
	 * Scheduled when preview playback starts; shows the cover and pauses once the selection's
	 * duration has played.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (!video_new_cut_img_bg.isShown())
				video_new_cut_img_bg.setVisibility(View.VISIBLE);
			if (video_new_cut_videoview.isPlaying())
				video_new_cut_videoview.pause();
		}
	};

}
