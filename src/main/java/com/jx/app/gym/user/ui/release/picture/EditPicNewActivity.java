/*
 * Shows a picture passed in the "pic_path" extra and lets the user pin text labels and voice
 * labels on it as BadgeView overlays, all collected in mBadgeViewList. Text labels come back from
 * AddFaceTextActivity through onActivityResult. Voice labels are recorded while the record button
 * is held, on a separate SpeexRecorder thread. The recorder's recordOver callback posts
 * START_DRAW_RECORD_ICON to mHandler, which builds the badge; the same handler drives the
 * recording and playback icon animations. The title bar's next button posts START_COMPOUND, which
 * turns the badges that were not removed into GYMItemBean entries and opens
 * ReleaseItemMomentActivity with them.
 */
package com.jx.app.gym.user.ui.release.picture;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gauss.recorder.SpeexPlayer;
import com.gauss.recorder.SpeexRecorder;
import com.gauss.recorder.listener.RecordStateListener;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.model.GYMItemBean;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.BadgeView;
import com.jx.app.gym.ui.widgets.OneTimeTipsDialog;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.user.ui.release.record.ReleaseItemMomentActivity;
import com.jx.app.gym.utils.ActivityStack;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.app.gym.utils.StoragePaths;
import com.jx.app.gym.utils.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

/**
 * 贴图页：在图片上添加文字标签和录音标签
 */
public class EditPicNewActivity extends UploadImageActivity {
	@BindView(id = R.id.imgLayout)
	private RelativeLayout imgLayout;
	@BindView(id = R.id.cut_img)
	ImageView cut_img;// 标签图片
	@BindView(id = R.id.edit_img_handle)
	private View edit_img_handle;
	/**
	 * Text for the next badge: drawText uses the string returned by AddFaceTextActivity, and
	 * drawRecordIcon overwrites it with the duration label.
	 */
	private String mTextStr = "Hello";
	private int mTextSize = 16;
	// 标签集合
	List<BadgeView> mBadgeViewList = new ArrayList<BadgeView>();

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	@BindView(id = R.id.btn_add_record)
	ImageButton btn_add_record;// 录音
	@BindView(id = R.id.btn_add_face_text, click = true)
	private Button btn_add_face_text;// 文字

	public static final String KEY_WORDS_ORIGIN_PIC_PATH = "KEY_WORD_ORIGIN_PIC_PATH";
	/**
	 * Extra key under which the serialized list of GYMItemBean label entries is passed to
	 * ReleaseItemMomentActivity.
	 */
	public static final String AUDIO_OR_TEXT_LABEL_LIST = "AUDIO_OR_TEXT_LABEL_LIST";// 录音或文字标签list

	private Bitmap imgOriginalBitmap;
	Dialog redcordDialog;
	ImageView img_record_state;

	String originPicPath;// 原始图片路径
	private File fpath;
	boolean take_for_other;// 是否拍给别人
	// 被拍者姓名
	private String take_for_other_userName;
	// 被拍者ID
	private String take_for_other_userId;
	/**
	 * 句柄
	 */
	private final int START_RECORD = 0;

	/**
	 * 句柄
	 */
	private final int END_RECORD = 1;

	/**
	 * 句柄 开始合成。
	 */
	private final int START_COMPOUND = 2;

	/**
	 * 句柄 开始画录音标签
	 */
	private final int START_DRAW_RECORD_ICON = 3;

	/**
	 * 句柄 播放录音标签动画
	 */
	private final int RECORD_PLAYING = 4;

	/**
	 * 句柄 录音标签播放结束
	 */
	private final int RECORD_PLAY_OVER = 5;

	/**
	 * 句柄,更新录制时的动画
	 */
	private final int UPDATE_RECORD_STATE = 6;

	/**
	 * 录音完成后时长，秒为单位
	 */
	long mRecordSeconds = 0;
	/**
	 * Copied from mAudioFile when START_DRAW_RECORD_ICON is handled, then copied again into each
	 * voice badge, so a later recording does not change an earlier badge's file.
	 */
	String mRecordFilePath;
	private long mStartTime;

	/**
	 * 音频播放图标状态索引，默认为0
	 */
	int mPlaySeconds = 0;

	/**
	 * 播放音乐图标的TextView
	 */
	TextView mAudioPlayTextView;


	boolean removeOriginalFile;// 是否删除原图

	// 内容区域顶部位置
	private int contentTop2;



	/**
	 * 是否已经合成成功，避免重复发送消息
	 */
	boolean isCompounded = false;

    /**
     * 存在音频标签的贴图实体类List
     */
	List<GYMItemBean> mPicFaceTextList = new ArrayList<>();


	/**
	 * Every message code is handled here, so the UI work for recording, playback and compounding
	 * is done by this handler rather than in the recorder or player callbacks.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case START_RECORD:
				mRecordSeconds = 0;
				break;
			case END_RECORD:
				break;
			// Only runs when take_for_other is false; otherwise nothing is sent and isCompounded
			// stays true, so further next clicks do nothing.
			case START_COMPOUND:
				if (!take_for_other) {// 当为自拍时
					try {
						mPicFaceTextList.clear();
						for (BadgeView badgeView : mBadgeViewList) {
							// 判断是否为删除的标签
							if (!badgeView.isBeRemoved()) {
								// Positions are stored as fractions of the cut_img size, e.g. a
								// badge left of 270 in a 1080-wide view gives latitude 0.25, and
								// the top over the height gives longitude.
								GYMItemBean rItemBean = new GYMItemBean();
								// 保存相对于图片宽高的比例位置
								rItemBean.setLatitude((double) badgeView
										.getTextLeftPostion()
										/ cut_img.getWidth());
								rItemBean.setLongitude((double) badgeView
										.getTextTopPostion()
										/ cut_img.getHeight());
								// Fields are reused for label data: content holds the audio file
								// path, title the shown text, count the label type and status the
								// recorded seconds.
								rItemBean.setContent(badgeView
										.getRecordFilePath());
								rItemBean.setTitle(badgeView.getText()
										.toString());
								rItemBean.setCount(badgeView.getFaceTextType());

								rItemBean.setStatus(badgeView.getRecordSeconds());
								mPicFaceTextList.add(rItemBean);
							}
						}

						// 告诉发表音频标签
						Intent intent = new Intent(aty, ReleaseItemMomentActivity.class);
						intent.putExtra(AUDIO_OR_TEXT_LABEL_LIST, (Serializable) mPicFaceTextList);
						intent.putExtra("KEY_WORDS_MOMENT_TYPE", "IMG");
						intent.putExtra(KEY_WORDS_ORIGIN_PIC_PATH, originPicPath);
						intent.putExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", removeOriginalFile);
						showActivity(aty, intent);
						// Cleared only after the launch succeeds, which lets the next button
						// compound again; any exception leaves it true.
						isCompounded = false;
					} catch (Exception e) {
						// 忽略异常
					}
				}
				break;
			case START_DRAW_RECORD_ICON:
				// startRecord must have set mAudioFile before this message arrives, since
				// recordOver posts it only after recording ends.
				mRecordFilePath = mAudioFile.getPath();
				drawRecordIcon();

				break;
			// Cycles mPlaySeconds 0→1→2→0, showing playing frames 1, 2 and 3 on mAudioPlayTextView
			// and reposting itself every 500 ms while isPlaying stays true.
			case RECORD_PLAYING:
				if (isPlaying) {
					switch (mPlaySeconds) {
					case 0:
						mPlaySeconds = 1;
						Drawable drawable = AppManager.getInstance().getResources().getDrawable(R.drawable.icon_voice_playing1);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						if (mAudioPlayTextView != null) {
							mAudioPlayTextView.setCompoundDrawables(drawable, null, null, null);
						}
						break;
					case 1:
						mPlaySeconds = 2;
						Drawable drawable2 = AppManager.getInstance().getResources().getDrawable(R.drawable.icon_voice_playing2);
						drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
						if (mAudioPlayTextView != null) {
							mAudioPlayTextView.setCompoundDrawables(drawable2, null, null, null);
						}
						break;
					case 2:
						mPlaySeconds = 0;
						Drawable drawable3 = AppManager.getInstance().getResources().getDrawable(R.drawable.icon_voice_playing3);
						drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
						if (mAudioPlayTextView != null) {
							mAudioPlayTextView.setCompoundDrawables(drawable3, null, null, null);
						}
						break;
					default:
						break;
					}
					mHandler.sendEmptyMessageDelayed(RECORD_PLAYING, 500);
				} else {
					// Once isPlaying is false, pending animation frames are dropped so the loop
					// ends.
					mHandler.removeMessages(RECORD_PLAYING);
				}
				break;
			// Restores the idle icon (frame 3) on the badge that was last clicked.
			case RECORD_PLAY_OVER:
				Drawable drawable3 = AppManager.getInstance().getResources().getDrawable(R.drawable.icon_voice_playing3);
				drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
				if (mAudioPlayTextView != null) {
					mAudioPlayTextView.setCompoundDrawables(drawable3, null, null, null);
				}
				break;
			// Loops every 500 ms through the three recording images; the loop ends only when
			// recordOver removes the pending UPDATE_RECORD_STATE messages.
			case UPDATE_RECORD_STATE:
				if (img_record_state != null) {
					switch (recordState) {

					case 0:
						img_record_state.setImageResource(R.drawable.recording_ico1);
						recordState = 1;
						break;
					case 1:
						img_record_state.setImageResource(R.drawable.recording_ico2);
						recordState = 2;
						break;
					case 2:
						img_record_state.setImageResource(R.drawable.recording_ico3);
						recordState = 0;

					default:
						break;
					}
					mHandler.sendEmptyMessageDelayed(UPDATE_RECORD_STATE, 500);
				}
				break;
			default:
				break;
			}
		};
	};

	/**
	 * 标记是否正在播放
	 */
	boolean isPlaying = false;

	/**
	 * 录音实例对象
	 */
	SpeexRecorder recorderInstance = null;

	/**
	 * 播放实例
	 */
	SpeexPlayer splayer = null;

	
	
	/**
	 * The title bar and image size are set up before the extras are read; the static label count
	 * is reset so each visit starts counting again.
	 */
	@Override
	public void initData() {
		super.initData();
		initTitleBar();
		BadgeView.mAddLabelCount = 0;// 归0
		ActivityStack.getInstance().addActivity(this);
		originPicPath = getIntent().getStringExtra("pic_path");
		if (originPicPath != null) {
			// With no path the bitmap stays null and initImgSize sets a null image.
			imgOriginalBitmap = BitmapFactory.decodeFile(originPicPath);
		}

		initImgSize();

		take_for_other_userName = getIntent().getStringExtra(
				"KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME");
		take_for_other_userId = getIntent().getStringExtra(
				"KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID");
		// Decides whether START_COMPOUND builds and sends the label list.
		take_for_other = getIntent().getBooleanExtra(
				"KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID", false);
		removeOriginalFile = getIntent().getBooleanExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", false);
		// Holding the button records: down starts a new file and shows the recording dialog, up or
		// cancel stops recording.
		btn_add_record.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 文件名由时间命名，尽可能不覆盖
					btn_add_record.setImageResource(R.drawable.recording_press);
					startRecord();
					mRecordSeconds=0;
					showRecordDialog();
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					btn_add_record.setImageResource(R.drawable.recording_nor);
					// Stops the recorder created in startRecord; the voice badge is drawn later,
					// from its recordOver callback.
					recorderInstance.setRecording(false);

					break;
				default:
					break;
				}
				// Returning false leaves the event to the button's own touch handling as well.
				return false;
			}
		});
	}

	/**
	 * 开始录制
	 */
	final void startRecord() {
		// The file is named by the current time in milliseconds with a .spx extension, so each
		// press writes a new file in the audio release directory.
		String recordFileDir = StoragePaths.getInstance().getAudioReleaseDir();
		String recordFileName = String.valueOf(System.currentTimeMillis());
		String recordFilePath = recordFileDir + File.separator + recordFileName + ".spx";
		recordFileIndex++;

		mAudioFile = new File(recordFilePath);
		// Creates the audio directory if it is missing, before the recorder opens the file.
		mAudioFile.getParentFile().mkdirs();
		recorderInstance = new SpeexRecorder(recordFilePath);
		recorderInstance.setRecordListener(new RecordStateListener() {

			@Override
			public void timeConsuming(int timeMillis) {
				Log.d("temp", "#####timeConsuming#########" + timeMillis);
			}

			@Override
			public void startRecord() {
				Log.d("temp", "#####startRecord#########");
			}

			@Override
			public void recordingVolume(int volume) {

			}

			@Override
			public void recordOver(int seconds, String fileName) {
				// Stores the duration for drawRecordIcon, then stops the dialog animation and
				// hides the dialog.
				mRecordSeconds = seconds;
				// 可以在这里处理录音文件
				mHandler.sendEmptyMessage(START_DRAW_RECORD_ICON);
				mHandler.removeMessages(UPDATE_RECORD_STATE);
				if (redcordDialog != null && redcordDialog.isShowing()) {
					redcordDialog.dismiss();
				}
				Log.d("temp", "####recordOver #seconds#########" + seconds + ":" + fileName);
			}
		});
		// The recorder runs on its own thread; recording is switched on after the thread starts,
		// and the touch-up handler switches it off.
		Thread trecord = new Thread(recorderInstance);
		trecord.start();
		recorderInstance.setRecording(true);
	}

	
	/**
	 * 初始化导航栏
	 * 
	 */
	private void initTitleBar() {
		app_title_bar.setTitleText(getResources().getString(R.string.title_add_effective));
		app_title_bar.setTitleRightImg(R.drawable.selector_confirm_right);
		app_title_bar.setOnClickListener(new TitleBarClickListener() {

			@Override
			public void onNextClicked() {
				// Guards against sending START_COMPOUND twice; the flag is cleared again only by
				// the handler after it opens the next screen.
				if(!isCompounded){
					mHandler.sendEmptyMessage(START_COMPOUND);
				}
				isCompounded = true;
			}

			@Override
			public void onBackClicked() {
				onBackPressed();
			}

		});
	}

	/**
	 * 初始化图片高宽
	 */
	private void initImgSize() {
		// The layout is made square at the screen width, while cut_img takes the full screen
		// height, e.g. on 1080×1920 the layout is 1080×1080 and the image view 1080×1920.
		Point point = ScreenUtils.getScreenSize(this);
		int dsHeight = point.y;
		int dsWidth = point.x;
		imgLayout.getLayoutParams().width = dsWidth;
		imgLayout.getLayoutParams().height = dsWidth;
		cut_img.setImageBitmap(imgOriginalBitmap);
		cut_img.getLayoutParams().width = dsWidth;
		cut_img.getLayoutParams().height = dsHeight;
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_add_face_text:
			Intent intent2 = new Intent(aty, AddFaceTextActivity.class);
			// Request code 103 is matched in onActivityResult to add a text label.
			startActivityForResult(intent2, 103);
			break;
		default:
			break;
		}
	}

	/**
	 * Only request 103 with non-null data is handled; resultCode is not checked, so any returned
	 * intent adds a text badge using its "face_text" extra.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 文字标签
		if (requestCode == 103 && data != null) {
			mTextStr = data.getStringExtra("face_text");
			drawText();
		}
	}

	@SuppressLint("NewApi")
	private void drawText() {
		BadgeView badge = new BadgeView(this, cut_img);
		badge.setText(mTextStr);
		badge.setTextSize(mTextSize);
		badge.setTextColor(0xFFFFFFFF);

		badge.setBackground(getResources().getDrawable(R.drawable.face_text_bg));
		badge.setPadding(30, 4, 30, 4);
		// 默认为文字标签
		badge.setFaceTextType(GYMItemBean.TYPE_DEFAULT);

		int resWidth = cut_img.getWidth();
		int resHeight = cut_img.getHeight();
		int[] location = new int[2];
		cut_img.getLocationInWindow(location);

		// Passes the image size and its window position as top (y) then left (x), which the badge
		// uses to place itself over the image.
		badge.setImageRect(resWidth, resHeight, location[1], location[0]);
		badge.show();
		mBadgeViewList.add(badge);
		Log.d("temp", "######mBadgeViewList.size()##########"+mBadgeViewList.size());
		// count only ever goes from 0 to 1, marking that at least one label was added.
		if (count == 0) {
			count++;
		}
		showTips();
	}
	
	int recordFileIndex = 1;
	
	/**
	 * 画录音标签
	 * 
	 */
	final void drawRecordIcon() {

		// contentTop2 works out to the top of the content view in window coordinates: the status
		// bar height plus the title height measured from it. Here it is only stored and logged.
		Rect outRect1 = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
		int statusBarHeight = outRect1.top;// 状态条高度
		int titleHeight = getWindow().findViewById(Window.ID_ANDROID_CONTENT)
				.getTop() - statusBarHeight;
		contentTop2 = statusBarHeight + titleHeight;
		Log.d("temp", "statusBarHeight:" + statusBarHeight);
		Log.d("temp", "titleBarHeight:" + titleHeight);
		Log.d("temp", "contentTop2:" + contentTop2);

		// A zero-second recording adds no badge and shows a toast instead.
		if (mRecordSeconds <= 0) {
			ToastUtils.show(this, getString(R.string.audio_record_time_zero));
			return;
		}

		// The label shows the duration with two leading spaces and a seconds mark, e.g. 5 seconds
		// gives `  5"`.
		mTextStr="  "+String.valueOf(mRecordSeconds)+"\"";
		mTextSize = 16;
		BadgeView badge = new BadgeView(this, cut_img);
		badge.setText(mTextStr);
		badge.setTextSize(mTextSize);
		badge.setPadding(0, 4, 0, 4);
		badge.setTextColor(0xFFFFFFFF);
		badge.setRecordSeconds((int) mRecordSeconds);

		badge.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.audio_icon));

		Drawable drawable = getResources().getDrawable(
				R.drawable.icon_voice_playing3);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		badge.setCompoundDrawables(drawable, null, null, null);
		
		badge.setPadding(30, 0, 30, 0);

		int resWidth = cut_img.getWidth();
		int resHeight = cut_img.getHeight();
		int[] location = new int[2];
		cut_img.getLocationInWindow(location);// 图片在窗口中的位置

		badge.setImageRect(resWidth, resHeight, location[1], location[0]);

		// 播放点击事件方法
		final String filePath = new String(mRecordFilePath);
		// Marks the badge as a voice label and gives it its own copy of the file path, which
		// START_COMPOUND later sends as content.
		badge.setFaceTextType(GYMItemBean.TYPE_SPECIAL);
		badge.setRecordFilePath(filePath);
		badge.setBadgeOnClickListener(new BadgeView.OnBadgeClickListener() {

			@Override
			public void onClick(View v) {
				// The clicked view is taken as a LinearLayout; its first TextView child becomes
				// the target of the playback icon animation.
				LinearLayout ll = (LinearLayout) v;
				int childCount = ll.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View view = ll.getChildAt(i);
					if (view instanceof TextView) {
						mAudioPlayTextView = (TextView) view;
						// Clicking toggles playback: if nothing is playing, a new player starts
						// for this badge's file and the animation begins; the playOver callback
						// clears isPlaying.
						if (!isPlaying) {
							isPlaying = true;

							splayer = new SpeexPlayer(filePath);

							mHandler.sendEmptyMessage(RECORD_PLAYING);
							splayer.setPlayListener(new SpeexPlayer.PlayListener() {

								@Override
								public void startPlay() {
									Log.d("temp", "#####startPlay#########");
								}

								@Override
								public void playOver(int timeMillis) {
									Log.d("temp", "#####playOver#########" + timeMillis);
									isPlaying = false;
									mHandler.sendEmptyMessage(RECORD_PLAY_OVER);
								}

							});
							splayer.startPlay();
						} else {
							// The stop applies to whatever player is current, even if the click
							// came from a different voice badge.
							splayer.stopPlay(true);
							isPlaying = false;
							mHandler.sendEmptyMessage(RECORD_PLAY_OVER);
						}
						break;
					}
				}
			}
		});

		// 标签点击事件，不做处理
		badge.setMyOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		//添加本地的标签数据集
		mBadgeViewList.add(badge);
		Log.d("temp", "######mBadgeViewList.size()##########"+mBadgeViewList.size());

		// The badge is added to the list before it is shown, so START_COMPOUND sees it even if it
		// is removed later; removed badges are skipped there by isBeRemoved.
		badge.show();
		if (count == 0) {
			count++;
		}
		showTips();
	}

	int count = 0;
	int recordState = 0;// 录音的动态图资源索引
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_edit_pic_new);
	}

	/**
	 * Shows a hint that labels can be moved after each label is added, until the user taps the
	 * confirm button once.
	 */
	private void showTips() {
		// 显示提示
		if (!PrefsUtils.getBoolean2(aty, "KEY_REMBER_LABEL_MOVABLE",
				false)) {
			final OneTimeTipsDialog dialog = new OneTimeTipsDialog(aty);
			dialog.setHintText(getString(R.string.str_tips_label_movable));
			dialog.setConfirmButton(getString(R.string.str_got_it),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Only this confirm tap stores the flag; closing the dialog any other
							// way shows the hint again next time.
							PrefsUtils.putBoolean2(aty,
									"KEY_REMBER_LABEL_MOVABLE", true);
							dialog.dismiss();
						}
					});
			dialog.show();
		}
	}
	/**
	 * 用于录音的文件
	 */
	File mAudioFile;


	/** show record dialog */
	protected void showRecordDialog() {
		// The dialog is created once and reused; img_record_state is set only here, which is what
		// lets the recording animation run.
		if (redcordDialog == null) {
			redcordDialog = new Dialog(this, R.style.waitting_dialog);
			redcordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			redcordDialog.setContentView(R.layout.window_record);
			img_record_state = (ImageView) redcordDialog.findViewById(R.id.img_record_state);
		}
		redcordDialog.show();
		// Each press starts the animation again; the loop ends when recordOver removes the pending
		// UPDATE_RECORD_STATE messages.
		mHandler.sendEmptyMessageDelayed(UPDATE_RECORD_STATE, 500);

	}
}
