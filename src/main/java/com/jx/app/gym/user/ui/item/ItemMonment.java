/*
 * A feed-list row view that shows one moment: author avatar, name, gender, time, location, text,
 * up to two label tags, the first topic, the service source, like and comment counts, preview
 * comments, and an image or video preview. The adapter creates the row and calls update to bind
 * text and visibility, then stopScrollingAndShowOnTheScreen to load the picture and avatar. When
 * the picture finishes loading, its listener either adds label and voice overlays or shows the
 * play button. Video playback runs through start, onPrepared and stopPlayVideo, and the shared
 * PlayingVideoHolder records which row is playing so another row's video can be stopped first.
 * onClick routes likes, detail pages, label pages and play toggles; likes go through AddLikeTask
 * with a callback helper.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.AddLikeTask;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.ui.widgets.WifiTipsDialog;
import com.jx.app.gym.user.NotificationUtils.NotificationBroadcaster;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.MomentListAdapter;
import com.jx.app.gym.user.ui.gymstar.LabelMomentListActivity;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.voice.VoicePlayer;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.user.ui.widgets.TagView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.account.UserSetting;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.img.ImageLabel;
import com.jx.gym.entity.img.Voice;
import com.jx.gym.entity.lbl.Label;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.topic.Topic;
import com.jx.gym.entity.vid.Video;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.kymjs.kjframe.KJBitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemMonment extends LinearLayout implements MediaPlayer.OnPreparedListener, View.OnClickListener {

	private static final String TAG_MEMORY = "TAG_MEMORY";
	private static final String TAG_LABEL_TEST = "TAG_LABEL_TEST";
	private static final int CHANGE_VIDEO_BACKGROUND = 5;
	protected static final int CHECK_PLAYING_VIDEO_LEAVE_SCREEN = 6;
	/**
	 * UPDATE_PROGRESS is sent to the row's handler from onPrepared, one second after the video is
	 * ready.
	 */
	protected static final int UPDATE_PROGRESS = 7;
	/**
	 * Stays null when AppManager has no user detail info at construction time, so update must
	 * check it before use.
	 */
	private UserSetting mUserSetting;
	/**
	 * Starts at -1. setContentView sets it to the constructor's type argument, and update later
	 * overwrites it with the list position.
	 */
	int mPosition = -1;

	protected LinearLayout ll_come_from;

	/** 存放评论信息 */
	protected LinearLayout commentLayout;

	private long momentId;
	private String momentType;
	MomentListAdapter adaptor;
	View moment_img_handle;
	View content_handle;
	ImageView btn_praise;

	private TextView tx_service_name;
	private TextView tx_Content;
	private CustomTextView tx_time;
	private CustomTextView tx_location;
	private TextView tx_discuss_nmuber;
	private VoicePlayer mAddLabelManager;
	private View label_bar, topic_bar;
	private ImageView gendeImage;
	private TagView second_tag;
	private TagView first_tag;
	private ImageView label_ico_gray;
	private ImageView light_grayImg;
	private TextView tx_topic_title;

	private String[] labelIdArrysString;
	private String[] serverArrayStrings;
	private String camerModel;

	private RelativeLayout img_video_content_layout;
	private LinearLayout linearLayout;
	private long imageWidth = 0;
	private long imageHeight = 0;
	/**
	 * Holds the momentId that was current when stopScrollingAndShowOnTheScreen last loaded media
	 * into this row.
	 */
	private long lastMomentIdOnThisItemMoment = 0;
	Moment mMoment;
	private boolean isOnScreen = false;
	final int GET_CONTENTHANDLER_SIZE = 0;
	final int GET_IMGHANDLER_SIZE = 1;
	final int DELAY_CLICK_EVENT = 2;
	String TAG = ItemMonment.class.getSimpleName();
	private ImageView moment_id_default_load_pic;
	private ImageView light_gray2;
	private Image momentImg;
	private int imgShowWidth;
	private int imgShowHeight;
	private int videoShowHeight;
	private int videoShowWidth;
	/**
	 * Set true in onPrepared and false in stopPlayVideo; clicks on the video view or its container
	 * choose between play and pause by this flag.
	 */
	boolean isPlaying = false;
	private ProgressBar progress_bar;
	private RelativeLayout videoRelativeLayout;
	VideoView mVideoView;
	private String videoLocalPath;
	private ImageView btn_play_video;
	private RelativeLayout wordsLabelsLayout;

	private AvatarRoundImageView user_avatart;
	private CustomTextView tx_user_name;

	/**
	 * Becomes true once the preview bitmap arrives in ImageLoadListener; read through
	 * isLoadingFinished.
	 */
	protected boolean loadingFinished = false;

	private MomentListAdapter.PlayingVideoHolder playingVideoMoment;
	private boolean isVideoMomentLeaveScreen = false;

	private Bitmap videwPreviewBitmap;
	/**
	 * The first start prepares the video and sets its path. Later starts only seek to 100 ms and
	 * resume the same VideoView.
	 */
	private boolean videoLoaded = false;
	private boolean isCancelled = false;
	private DisplayImageOptions options;
	private KJBitmap mKjBitmap;
	/**
	 * The screen width minus 15 dp on each side. For example, 1080 px at density 3 gives 15 dp =
	 * 45 px, so 1080 - 90 = 990 px; this is used as the square picture size and the overlay scale.
	 */
	private int memoWidth;

	int doubleClickCount = 0;
	TextView tx_praise_number;
	/**
	 * The handler keeps a reference to this row so delayed messages can update its views.
	 */
	Handler handler = new MomentMessageHandler(this);

	/**
	 * One listener per row, so the set of URIs that have already faded in is kept per row
	 * instance.
	 */
	private ImageLoadingListener animateFirstListener = new ImageLoadListener();
	/**
	 * 是否展示过媒体流量提示
	 */
	static boolean isShowedTips = false;
	WifiTipsDialog mCustomDialog;

	public MomentListAdapter getAdaptor() {
		return adaptor;
	}

	public void setAdaptor(MomentListAdapter adaptor) {
		this.adaptor = adaptor;
	}

	public ItemMonment(Context context, int type) {
		super(context);
		// The KJBitmap instance comes from AppManager and is used only for the avatar; the moment
		// picture goes through Universal Image Loader.
		mKjBitmap = AppManager.getInstance().getKJBitmap();
		// The views must be inflated and bound here before update or any click can run.
		setContentView(type);
		if(AppManager.getInstance().getUserDetailInfo() != null)
			mUserSetting = AppManager.getInstance().getUserDetailInfo().getUser().getUserSetting();

		// Options: a placeholder while loading and for an empty URI, an error icon on failure, a
		// 100 ms delay, memory and disk caching, EXIF rotation, power-of-two downsampling, and
		// RGB_565 (2 bytes per pixel) to cut bitmap memory.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading_bg).showImageForEmptyUri(R.drawable.default_loading_bg)
				.showImageOnFail(R.drawable.ic_error).delayBeforeLoading(100).cacheInMemory(true).cacheOnDisk

				(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	public boolean isLoadingFinished() {
		return loadingFinished;
	}

	public void setPlayingVideoMoment(MomentListAdapter.PlayingVideoHolder momentListFragment) {
		playingVideoMoment = momentListFragment;
	}

	protected void setContentView(int type) {
		LayoutInflater.from(getContext()).inflate(R.layout.item_monment, this);
		Point dm = ScreenUtils.getScreenSize(AppManager.getInstance());
		// Worked value: with a 1080 px screen and dip2px(15) = 45, memoWidth = 1080 - 45 * 2 =
		// 990.
		memoWidth = dm.x - org.kymjs.kjframe.utils.DensityUtils.dip2px(AppManager.getInstance(), 15.0F) * 2;
		tx_user_name = (CustomTextView) findViewById(R.id.tx_user_name);
		tx_time = (CustomTextView) findViewById(R.id.tx_time);
		tx_location = (CustomTextView) findViewById(R.id.tx_location);
		user_avatart = (AvatarRoundImageView) findViewById(R.id.user_avatart);
		btn_play_video = (ImageView) findViewById(R.id.btn_play_video);
		linearLayout = (LinearLayout) findViewById(R.id.info);// 视频播放显示层
		ll_come_from = (LinearLayout) findViewById(R.id.ll_come_from);
		videoRelativeLayout = (RelativeLayout) findViewById(R.id.videoRelativeLayout);
		img_video_content_layout = (RelativeLayout) findViewById(R.id.img_video_content_layout);
		// 包括：默认图标。图片。视频播放进度，添加标签，视频预览图片等等内容
		moment_id_default_load_pic = (ImageView) findViewById(R.id.moment_id_default_load_pic);
		// 重设布局宽和高
		moment_id_default_load_pic.getLayoutParams().width = memoWidth;
		// The default picture view is forced to memoWidth by memoWidth, which matches the square
		// size returned by getImgShowHeight.
		moment_id_default_load_pic.getLayoutParams().height = memoWidth;
		moment_id_default_load_pic.setOnClickListener(this);

		progress_bar = (ProgressBar) findViewById(R.id.progress_bar);// 视频加载进度条

		moment_img_handle = (LinearLayout) findViewById(R.id.moment_img_handle);

		gendeImage = (ImageView) findViewById(R.id.gendeImage);
		light_grayImg = (ImageView) findViewById(R.id.light_grayImg);
		light_gray2 = (ImageView) findViewById(R.id.light_gray2);
		label_ico_gray = (ImageView) findViewById(R.id.label_ico_gray);
		first_tag = (TagView) findViewById(R.id.first_tag);
		second_tag = (TagView) findViewById(R.id.second_tag);
		first_tag.setOnClickListener(this);
		second_tag.setOnClickListener(this);
		label_bar = findViewById(R.id.label_bar);
		wordsLabelsLayout = (RelativeLayout) findViewById(R.id.wordsLabelsLayout);
		video_progress = (SeekBar) findViewById(R.id.video_progress);
		// The seek bar only displays playback progress; disabling it keeps the user from dragging
		// it.
		video_progress.setEnabled(false);

		tx_Content = (TextView) findViewById(R.id.tx_Content);

		/** 评论信息 */
		commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
		commentLayout.setOnClickListener(this);

		btn_play_video.setOnClickListener(this);
		tx_Content.setOnClickListener(this);

		// 点击图片,显示评论上下文
		img_video_content_layout.setOnClickListener(this);

		user_avatart.setBorderThickness(3);
		user_avatart.setBorderInsideColor(getContext().getResources().getColor(R.color.transparent));
		content_handle = findViewById(R.id.content_handle);
		btn_praise = (ImageView) findViewById(R.id.btn_praise);
		btn_praise.setOnClickListener(this);

		mVideoView = (VideoView) findViewById(R.id.record_preview);
		tx_praise_number = (TextView) findViewById(R.id.tx_praise_number);
		tx_praise_number.setOnClickListener(this);
		tx_discuss_nmuber = (TextView) findViewById(R.id.tx_discuss_nmuber);
		tx_service_name = (TextView) findViewById(R.id.tx_service_name);
		tx_topic_title = (TextView) findViewById(R.id.tx_topic_title);
		topic_bar = findViewById(R.id.topic_bar);

		// Must run after mVideoView is found above, because it registers the click, prepared and
		// completion listeners on that view.
		initVideoView();

		mPosition = type;
	}

	private void initVideoView() {
		mVideoView.setOnClickListener(this);
		mVideoView.setOnPreparedListener(this);
		mVideoView.setOnCompletionListener(new VideoCompletionListener(this));

	}

	public void update(Moment moment, int position, boolean isForceUpdate) {
		try {
			// Hides the video layer, so the row shows only the preview until play is pressed.
			videoRelativeLayout.setVisibility(View.GONE);

			if (mMoment == null) {
				mMoment = moment;
			}

			// 使用此位置进行播放
			this.mPosition = position;
			momentId = mMoment.getId();
			momentType = mMoment.getResourceType();

			// "IMG" shows the light_gray2 overlay and hides the progress bar; "VID" does the
			// reverse. Any other type leaves both as they were.
			if (momentType.equals("IMG")) {
				light_gray2.setVisibility(View.VISIBLE);
				video_progress.setVisibility(View.GONE);
			} else if (momentType.equals("VID")) {
				light_gray2.setVisibility(View.GONE);
				video_progress.setVisibility(View.VISIBLE);

				if (mUserSetting != null && mUserSetting.getIsAutoPlayVideoUnderWifiYN() != null &&
						"Y".equals(mUserSetting.getIsAutoPlayVideoUnderWifiYN())) {

				}
			}

			// A new toggle listener is attached on every update, replacing the previous one.
			mVideoView.setOnTouchListener(new VideoPlayToggleListener(this));

			if (mMoment.getUser() != null) {
				String userName = mMoment.getUser().getUserNickName();

				User user = mMoment.getUser();
				user_avatart.setUser(user);
				tx_user_name.setText(userName);

				// A gender code of 1 shows the man icon and any other non-null code shows the lady
				// icon; null hides the icon.
				if (user.getGenderCode() != null) {
					if (user.getGenderCode() == 1)
						gendeImage.setImageResource(R.drawable.man_ico);
					else
						gendeImage.setImageResource(R.drawable.lady_ico);
				} else
					gendeImage.setVisibility(View.GONE);
			}

			// The like count is cached in mLikeNumber, which starts at -1 before the first update.
			mLikeNumber = mMoment.getLikeNo();
			if (moment.getLikeNo() != null) {
				tx_praise_number.setText(moment.getLikeNo().toString());
			}
			// "Y" means the current user already liked the moment; onClick reads the same flag to
			// choose between cancelLike and addLike.
			if (mMoment.getIsLikedByMeYN().equals("Y")) {
				btn_praise.setImageResource(R.drawable.icon_love_light_small);
			}

			if (moment.getCommentNo() != null) {
				tx_discuss_nmuber.setText(moment.getCommentNo().toString());
			}

			List<Label> labels = mMoment.getLabelList();
			List<Topic> topics = mMoment.getTopicList();
			// Index 0 fills first_tag and index 1 fills second_tag; later labels are ignored. Each
			// Label is stored as the view's tag for onClick. A null or unnamed label at any index
			// hides the whole bar, so labels [A, null] set first_tag but leave the bar gone.
			if (labels != null && labels.size() > 0) {
				label_bar.setVisibility(View.VISIBLE);
				for (int i = 0; i < labels.size(); i++) {
					Label label = labels.get(i);
					if (label != null && !org.kymjs.kjframe.utils.StringUtils.isEmpty((CharSequence) label.getName())) {
						switch (i) {
						case 0:
							first_tag.setText(label.getName());
							first_tag.setVisibility(View.VISIBLE);
							first_tag.setTag(label);
							break;
						case 1:
							second_tag.setText(label.getName());
							second_tag.setVisibility(View.VISIBLE);
							second_tag.setTag(label);
							break;
						default:
							break;
						}
					} else {
						label_bar.setVisibility(View.GONE);
					}
				}
			} else {
				label_bar.setVisibility(View.GONE);
			}

			if (topics != null && topics.size() > 0) {
				// Only the first topic is shown. Its Topic object is kept as the tag that
				// TopicClickListener2 reads.
				topic_bar.setVisibility(View.VISIBLE);
				tx_topic_title.setText(topics.get(0).getTitle());
				tx_topic_title.setTag(topics.get(0));
				tx_topic_title.setOnClickListener(new TopicClickListener2(this));

			} else {
				topic_bar.setVisibility(View.GONE);
			}

			// The source row needs both service IDs and a non-empty service list, and it shows the
			// first service's name.
			if (mMoment.getServiceIDs() != null && mMoment.getServiceList() != null
					&& mMoment.getServiceList().size() > 0) {
				ll_come_from.setVisibility(View.VISIBLE);
				tx_service_name.setText(mMoment.getServiceList().get(0).getName());
			} else {
				ll_come_from.setVisibility(View.GONE);
			}

			if (mMoment.getLocation() != null) {
				tx_location.setVisibility(View.VISIBLE);
				tx_location.setText(mMoment.getLocation());
			} else {
				tx_location.setVisibility(View.GONE);
			}

			if (android.text.TextUtils.isEmpty(mMoment.getContent())) {
				tx_Content.setVisibility(View.GONE);
			} else {
				tx_Content.setText(mMoment.getContent());
			}

			/** 设置评论内容 */
			if (mMoment.getCommentList() != null && mMoment.getCommentList().size() > 0) {
				setCommentLayout(mMoment.getCommentList());
			} else {
				commentLayout.setVisibility(View.GONE);
			}

			labelIdArrysString = mMoment.getLabelIDArray();
			serverArrayStrings = mMoment.getServiceIDArray();
			// 时间格式化

			String curTime = DateUtils.formatRelativeTime(mMoment.getCreateTime());
			tx_time.setText(curTime);
			camerModel = mMoment.getCamerModel();
			// A moment with no camera model is treated as "SQUARE".
			if (camerModel == null) {
				camerModel = "SQUARE";
			}
		} catch (NullPointerException e) {

		}
	}

	/** 设置评论布局 */
	private void setCommentLayout(List<Comment> mCommentList) {

		// 列表容器先清空内容
		commentLayout.removeAllViews();
		// The container becomes visible when the first view is added, so a list that yields no
		// views leaves its visibility as it was after removeAllViews.
		ItemMomentCommentBaseLayout mCommentBase;

		for (Comment mComment : mCommentList) {
			if (null != (mCommentBase = createCommentLayout(mComment))) {
				commentLayout.addView(mCommentBase);
				commentLayout.setVisibility(VISIBLE);
			}
		}
	}

	/** 添加“用户 : 图片/文字”到容器中，语音评论不显示 */
	private ItemMomentCommentBaseLayout createCommentLayout(Comment mComment) {

		// Precedence is voice, then image, then text. A voice comment returns null and is skipped.
		// For example, a comment with both image URLs and text content gets the image layout.
		ItemMomentCommentBaseLayout mCommentLayout = null;
		// 判断是否为语音
		if ((mComment.getIsVoiceYN() != null) && (mComment.getIsVoiceYN().equals("Y"))) {

		} // 判断是否为图片
		else if ((mComment.getImageURLs() != null) && (mComment.getImageURLs().length > 0)) {
			mCommentLayout = new ItemMomentCommentImgLayout(getContext());

		} // 判断是否为文字
		else if ((mComment.getContent() != null) && (mComment.getContent().length() > 0)) {
			mCommentLayout = new ItemMomentCommentTextLayout(getContext());

		}

		if (mCommentLayout != null) {
			// The comment must be set before update, which renders from it.
			mCommentLayout.setmComment(mComment);
			mCommentLayout.setVisibility(VISIBLE);
			mCommentLayout.update();

			return mCommentLayout;

		}

		return null;
	}

	/** VideoView开始播放相关动作 */
	final void start() {
		// The first call prepares the video (it resizes, sets the path and seeks to 100 ms) and
		// then starts it. Later calls show the views again and seek back to 100 ms, so resuming
		// starts near the beginning and not where the video paused.
		if (!videoLoaded) {
			prepareVideo();
			progress_bar.setVisibility(View.VISIBLE);
			btn_play_video.setVisibility(View.GONE);
			mVideoView.start();
			videoLoaded = true;
		} else {
			progress_bar.setVisibility(View.VISIBLE);
			btn_play_video.setVisibility(View.GONE);

			linearLayout.setVisibility(View.VISIBLE);
			mVideoView.setVisibility(View.VISIBLE);
			mVideoView.seekTo(100);
			mVideoView.start();
		}

		// Registers this row as the playing one so onPlayButDown on any row can stop it.
		// playingVideoMoment must be set through setPlayingVideoMoment before this point.
		playingVideoMoment.setPlayingVideo(this);
	}

	/**
	 * 暂停播放: <link>ItemMonment</link>
	 */
	public void stopPlayVideo() {
		if (mVideoView == null)
			return;
		isPlaying = false;
		// Uses pause rather than release, so the prepared player and videoLoaded stay in place for
		// the next start.
		mVideoView.pause();
		btn_play_video.setVisibility(View.VISIBLE);

		linearLayout.setVisibility(View.GONE);
		mVideoView.setVisibility(View.GONE);
		// The stored preview bitmap is used as the hidden VideoView's background.
		mVideoView.setBackgroundDrawable(new BitmapDrawable(videwPreviewBitmap));
		progress_bar.setVisibility(View.GONE);

	}

	/** 视频预播放并设置视频大小 */
	private void prepareVideo() {
		// 显示视频地址
		Video video = mMoment.getVideoList().get(0);
		videoLocalPath = video.getName();
		videoLocalPath = video.getURL();
		// initVideoSize must run before setVideoPath because it moves the VideoView into
		// linearLayout and sizes it.
		initVideoSize();
		mVideoView.setVisibility(View.VISIBLE);
		mVideoView.setVideoPath(videoLocalPath);
		mVideoView.seekTo(100);
	}

	private int videoMaxDuration = 0;
	SeekBar video_progress;

	/** 视频缓存准备完成后 */
	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		mVideoView.setVisibility(View.VISIBLE);
		btn_play_video.setVisibility(View.GONE);
		progress_bar.setVisibility(View.GONE);
		// The duration is in milliseconds, so a 15000 ms clip gives a seek bar max of 15000 and
		// progress can be set directly in milliseconds.
		videoMaxDuration = mediaPlayer.getDuration();
		video_progress.setMax(videoMaxDuration);
		handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 1000);
		// A second delayed task runs 200 ms after preparation; isPlaying becomes true right away
		// so the next tap pauses.
		handler.postDelayed(new DelayedMessageSender(this), 200);
		isPlaying = true;

	}

	@Override
	public void onClick(View view) {

		// Every click first sends the fold broadcast, before any branch runs.
		NotificationBroadcaster.getInstance().sendFoldBroadcast();

		switch (view.getId()) {

		case R.id.record_preview:

			if (!isPlaying) {
				start();
			} else {
				stopPlayVideo();
			}
			break;

		case R.id.btn_praise:
		case R.id.tx_praise_number:
			// 添加:判断是否登陆
			if (!AppManager.getInstance().isLogedIn()) {
				login();
				break;
			}
			if (mMoment.getIsLikedByMeYN().equals("Y")) {
				cancelLike();
			} else {
				addLike();

			}

			break;

		case R.id.moment_img:
		case R.id.moment_id_default_load_pic:
		case R.id.tx_Content:
		case R.id.commentLayout:
			// 跳转到详情页（走全屏模式）
			if (mMoment != null) {

				// The cast requires the row's context to be an Activity; any other context throws
				// ClassCastException before the detail page opens.
				Activity activity = (Activity) getContext();
				Intent intent = new Intent(getContext(), CommentListActivity.class);
				// The whole Moment is passed as the "moment" extra. The transition animation is
				// applied after startActivity so it affects this launch.
				intent.putExtra("moment", mMoment);
				getContext().startActivity(intent);

				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		case R.id.info:

			// 点击视频展示布局,展示播放视频。点击暂停视频
			if (!isPlaying) {
				start();
			} else {
				stopPlayVideo();
			}
			break;

		case R.id.btn_play_video:

			// The dialog appears only off Wi-Fi, while no tip has been shown in this process, and
			// while "no_more_tips" is false; otherwise playback starts directly.
			if (!AppManager.getInstance().isWifiConnect() && !isShowedTips &&
					!PrefsUtils.getBoolean2(getContext(), "no_more_tips", false)) {
				showSelectionDialog(new PlayButtonClickListener(this));
			} else {
				onPlayButDown();
			}

			break;

		case R.id.first_tag:

			// The Label was stored as the tag by update, and it is passed to the label moment list
			// as "label".
			Label label = (Label) first_tag.getTag();
			Intent intentLabel = new Intent(getContext(), LabelMomentListActivity.class);
			intentLabel.putExtra("label", label);
			getContext().startActivity(intentLabel);

			break;

		case R.id.second_tag:
			Label label2 = (Label) second_tag.getTag();
			Intent intent2 = new Intent(getContext(), LabelMomentListActivity.class);
			intent2.putExtra("label", label2);
			getContext().startActivity(intent2);

			break;

		}
	}

	private void login() {
		Intent intent = new Intent(getContext(), LoginActivity.class);
		// Opens login with this boolean extra set to true; the click that needed login is not
		// repeated here.
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);

		getContext().startActivity(intent);
	}

	/**
	 * 当视频半透明按钮被点击后：开始播放或暂停视频
	 */

	final void onPlayButDown() {
		// Playback starts only for a "VID" moment whose video is not already playing. The holder's
		// current row, which may be this one, is paused first. Any other case pauses and shows the
		// play button.
		if (momentType.equals("VID") && mVideoView != null && !mVideoView.isPlaying()) {
			if (playingVideoMoment != null && playingVideoMoment.getPlayingVideo() != null) {
				playingVideoMoment.getPlayingVideo().stopPlayVideo();
			}
			start();
		} else {
			mVideoView.pause();
			btn_play_video.setVisibility(View.VISIBLE);
		}

	}

	public void stopScrollingAndShowOnTheScreen() {
		// update must have run first, because loading reads momentId, momentType and mMoment.
		lastMomentIdOnThisItemMoment = momentId;
		loadMomentIntoView();
	}

	// 图片缓存相关
	protected void loadMomentIntoView() {
		imageWidth = 0;

		// "IMG" gives the first image URL and "VID" gives the first video preview URL; any other
		// type yields "", which is non-null and still goes to the loader.
		String imgURL = getImgURL();
		imageHeight = getFileHeight();
		int maxHeight = getImgShowHeight(imageHeight);
		if (imgURL != null) {
			loadMemoImage(maxHeight, Uri.parse(imgURL), imgURL);
		}

		if (mMoment.getUser() != null) {
			// The avatar is loaded only when the moment has a user.
			loadUserAvanta(mMoment.getUser().getHeadImgURL());
		}

	}

	private class ImageLoadListener extends SimpleImageLoadingListener {
		/**
		 * A synchronized list of URIs that have already faded in. A row bound again to the same
		 * image shows it without fading a second time.
		 */
		final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				// A video row shows its play button once the preview arrives; an image row gets
				// its label and voice overlays.
				if ("VID".equals(momentType)) {
					btn_play_video.setVisibility(View.VISIBLE);
				} else {
					loadImgAudioTags();
				}
				loadingFinished = true;

				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}

	private void loadImgAudioTags() {
		// A new VoicePlayer is created on every load. Labels are added to wordsLabelsLayout
		// without clearing it first, so a row loads once (loadingFinished).
		mAddLabelManager = new VoicePlayer();
		// 视频没有标签，声音
		if (momentType.equals("IMG")) {
			// Label coordinates are fractions of the square picture, so both axes scale by
			// memoWidth. For example, x = 0.5 and y = 0.25 with memoWidth 990 give (495, 247)
			// after truncation of 247.5.
			List<ImageLabel> momentLabels = momentImg.getLabels();
			// momentImg was set by getImgURLFromImgTypeMoment during loadMomentIntoView, and its
			// label list must be non-null here.
			for (ImageLabel imageLabel : momentLabels) {
				double labelare_x = imageLabel.getLocationX();
				double labelare_y = imageLabel.getLocationY();
				int labelAre_x = (int) (labelare_x * memoWidth);
				int labelAre_y = (int) (labelare_y * memoWidth);
				String labelName = imageLabel.getContent();
				mAddLabelManager.addTextView(wordsLabelsLayout, labelName, labelAre_x, labelAre_y, imgShowWidth,
						imgShowHeight);
			}

			List<Voice> momentVoices = momentImg.getVoices();
			if (momentVoices != null) {
				for (Voice voice : momentVoices) {
					// 判断getVoces是否NULL
					if (voice != null) {
						double x = voice.getLocationX();
						double y = voice.getLocationY();
						String voicePath = voice.getURL();

						int points_x = (int) (x * memoWidth);
						int points_y = (int) (y * memoWidth);

						// A NullPointerException while adding one voice skips only that voice; the
						// loop continues with the next one.
						try {
							long durationIn_S = voice.getDuration();
							mAddLabelManager.addVoiceView(wordsLabelsLayout, points_x, points_y, imgShowWidth,
									imgShowHeight, voicePath, durationIn_S, voice.getVoiceName());
						} catch (NullPointerException e) {
						}

					}
				}
			}
		}
	}

	/** 加载用户头像 */
	private void loadUserAvanta(String url) {
		if (url != null) {
			user_avatart.setVisibility(View.VISIBLE);

			// The avatar is decoded at 100 by 100 px. A null URL leaves the avatar view unchanged.
			mKjBitmap.display(user_avatart, url, 100, 100);

		}
	}

	/** 加载照片 */
	private void loadMemoImage(int maxHeight, Uri uri, String url) {
		// Loads into the default picture view with the shared options; animateFirstListener runs
		// once loading completes.
		ImageLoader.getInstance().displayImage(url, moment_id_default_load_pic, options, animateFirstListener);
	}

	/** 获取媒体命名中的高度 */
	private long getFileHeight() {
		long currentContentHeight = 0;
		// Types other than "IMG" and "VID" return 0.
		if (momentType.equals("IMG")) {
			currentContentHeight = getImgHeightFromImageTypeMoment();
		} else if (momentType.equals("VID")) {// 视频文件
			currentContentHeight = getPreviewImgHeightFromVideoTypeMoment();
		}
		return currentContentHeight;
	}

	/** 获得URL */
	private String getImgURL() {
		String imgURL = "";
		if (momentType.equals("IMG")) {// 图片的地址
			imgURL = getImgURLFromImgTypeMoment();
		} else if (momentType.equals("VID")) {// 视频地址
			imgURL = getVideoPreviewImgUrlFromVideoTypeMoment();
		}
		return imgURL;
	}

	/** 图片按memoWidth宽高的正方形展示 */
	private int getImgShowHeight(long height) {
		// Both show sizes are memoWidth whatever height is passed, so pictures and overlay bounds
		// are always square.
		imgShowHeight = memoWidth;
		imgShowWidth = memoWidth;
		return imgShowHeight;
	}

	/** 从视频文件获取预览图片的高度 */
	private long getPreviewImgHeightFromVideoTypeMoment() {
		// Video previews report a fixed height of 1280.
		return 1280;
	}

	/** 从图片文件获取预览图片的高度 */
	private long getImgHeightFromImageTypeMoment() {
		mMoment.getImageList();
		return imageHeight;
	}

	/** 获取视频预览图片URL */
	private String getVideoPreviewImgUrlFromVideoTypeMoment() {

		// Returns null when there is no moment or no video, and loadMomentIntoView then skips the
		// picture load.
		if (mMoment != null) {
			if (mMoment.getVideoList() != null && mMoment.getVideoList().size() > 0) {
				Video video = mMoment.getVideoList().get(0);
				return video.getPreviewImageURL();
			}
		}
		return null;
	}

	/** 获取图片格式的URL */
	private String getImgURLFromImgTypeMoment() {
		// A null image list gives ""; otherwise the first image must exist and is kept in
		// momentImg for the overlays.
		List<Image> tempImgList = mMoment.getImageList();
		String imgUrl = "";
		if (tempImgList != null) {
			momentImg = tempImgList.get(0);
			imgUrl = momentImg.getURL();
		}
		return imgUrl;
	}

	/**
	 * 添加点赞
	 */
	final void addLike() {
		// The show-love dialog broadcast goes out before the request is sent, not after it
		// succeeds.
		getContext().sendBroadcast(new Intent("ACTION_SHOW_LOVE_DIALOG"));
		AddLikeRequest request = new AddLikeRequest();
		request.setLikedType("MOMENT");
		request.setIsLikeYN("Y");
		request.setLikedId(mMoment.getId().toString());
		// Needs the logged-in user's details; the login check in onClick runs before this is
		// reached.
		request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		// PraiseSuccessCallback handles the result of the "Y" request.
		new AddLikeTask(getContext(), request, new PraiseSuccessCallback(this)).startRequest();
	}

	/**
	 * 取消点赞
	 */
	private void cancelLike() {
		// Builds the same request as addLike with "N", and it gets its own unpraise callback.
		AddLikeRequest request = new AddLikeRequest();
		request.setLikedType("MOMENT");
		request.setIsLikeYN("N");
		request.setLikedId(mMoment.getId().toString());
		request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		new AddLikeTask(getContext(), request, new UnpraiseSuccessCallback(this)).startRequest();
	}

	/**
	 * Holds -1 until update copies the moment's like count.
	 */
	private int mLikeNumber = -1;

	private void initVideoSize() {
		videoRelativeLayout.setVisibility(View.VISIBLE);
		linearLayout.setVisibility(View.VISIBLE);
		mVideoView.setBackgroundDrawable(new BitmapDrawable(videwPreviewBitmap));
		Log.d("temp", "#######mVideoViewmVideoView#########" + videwPreviewBitmap);
		videoShowHeight = 0;
		// Width and height are both the screen width minus 30 dp, which makes the video square;
		// 1080 px at density 3 gives 1080 - 90 = 990.
		videoShowWidth = videoShowHeight = AppManager.getInstance().getScreenWidth()
				- ScreenUtils.dpToPx(getContext(), 30);
		((ViewGroup) mVideoView.getParent()).removeView(mVideoView);// 解决
																	// ：VideoView
																	// exists
																	// in a
																	// parent
		mVideoView.setLayoutParams(new FrameLayout.LayoutParams(videoShowWidth, videoShowHeight));
		// The VideoView was removed from its current parent just above, because a view can have
		// only one parent. It is re-added here with FrameLayout params of the square size.
		linearLayout.addView(mVideoView);
	}

	protected void showSelectionDialog(OnClickListener listener) {
		// Each call creates a new dialog. The cancel-side button runs the given listener, which
		// starts playback, and the confirm button uses the dismiss listener.
		mCustomDialog = new WifiTipsDialog(getContext());

		mCustomDialog.setCancelButton(getResources().getString(R.string.str_tips_i_rich), listener);
		mCustomDialog.setConfirmButton(getResources().getString(R.string.str_tips_save), new DialogDismissListener(this));
		mCustomDialog.show();
	}
}
