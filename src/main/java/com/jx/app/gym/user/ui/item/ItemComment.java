/*
 * Shows one comment in a thread: author name and avatar, release time, and either text with its
 * first image or a voice clip that can be played. The constructor always uses the left-hand layout
 * and binds its views through findViewByType. update then fills the views and chooses between the
 * voice display and the text and image display. Tapping a voice comment starts or stops playback
 * through one AudioPlayer shared by all rows. A long press opens an action popup whose clicks go
 * to a CommentMenuClickListener, and delete sends a removal request whose result goes to a
 * CommentDeleteObserver.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.AudioPlayer;
import com.jx.app.gym.request.RemoveCommentTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.ActionPopupWindow;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.comment.RemoveCommentRequest;
import com.jx.gym.entity.comment.Comment;

public class ItemComment extends LinearLayout implements View.OnClickListener,
		View.OnLongClickListener {

	Comment mComment;
	Context mContext;
	AvatarRoundImageView user_avatar_img;
	ImageView comment_img;
	LinearLayout comment_content_handle;
	private LinearLayout text_img_comment_handle;
	private TextView tx_comment_name, tx_comment_content, tx_voice_length,
			tx_release_time;
	private LinearLayout comment_handle_right, comment_handle_left;
	int iconIndex = 0;
	private final int MSG_CHANGE_PALY_ICON = 0;
	private final int MSG_STOP_PLAY = 1;
	/**
	 * Both fields are static, so the last URL started and the player are shared across every
	 * comment row. Starting a clip in one row replaces the player reference that another row
	 * created.
	 */
	static String palyingUrl = "";
	private static AudioPlayer playManage;
	/**
	 * This flag belongs to each row separately: onClick stops playback only when this row's flag
	 * is set, and otherwise starts a new clip.
	 */
	boolean playing = false;
	boolean isRight = false;
	private boolean isVoice = false;
	private String audiofilePath;
	Handler mHandler = new VoiceIconHandler(this);
	ActionPopupWindow menuWindow;
	private Boolean isDelete;
	private View.OnClickListener itemsOnClick = new CommentMenuClickListener(this);

	public ItemComment(Context context, Comment comment) {
		super(context);
		mContext = context;
		LayoutInflater.from(getContext()).inflate(R.layout.item_comment, this);
		comment_handle_right = (LinearLayout) findViewById(R.id.comment_handle_right);
		comment_handle_left = (LinearLayout) findViewById(R.id.comment_handle_left);
		// Long press is attached to the outer left container here, and findViewByType also
		// attaches it to the content bubble.
		comment_handle_left.setOnLongClickListener(this);

		comment_handle_right.setVisibility(View.GONE);
		comment_handle_left.setVisibility(View.VISIBLE);
		isRight = false;
		findViewByType(isRight);
	}

	/**
	 * Picks the views for the left or the right variant. Only the left branch binds the name view
	 * and the content bubble and attaches the click and long-click listeners, and update relies on
	 * those views.
	 */
	private void findViewByType(boolean isRight) {

		if (isRight) {
			comment_img = (ImageView) comment_handle_right
					.findViewById(R.id.right_comment_img);
			tx_comment_content = (TextView) comment_handle_right
					.findViewById(R.id.right_tx_comment_content);
			user_avatar_img = (AvatarRoundImageView) comment_handle_right
					.findViewById(R.id.right_user_avatar_img);
			text_img_comment_handle = (LinearLayout) comment_handle_right
					.findViewById(R.id.text_img_comment_handle_right);
			tx_voice_length = (TextView) comment_handle_right
					.findViewById(R.id.tx_voice_length_right);

			tx_release_time = (TextView) comment_handle_right
					.findViewById(R.id.tx_release_time_right);
		} else {
			comment_img = (ImageView) comment_handle_left
					.findViewById(R.id.left_comment_img);
			tx_comment_content = (TextView) comment_handle_left
					.findViewById(R.id.left_tx_comment_content);
			user_avatar_img = (AvatarRoundImageView) comment_handle_left
					.findViewById(R.id.left_user_avatar_img);
			text_img_comment_handle = (LinearLayout) comment_handle_left
					.findViewById(R.id.text_img_comment_handle);
			tx_voice_length = (TextView) comment_handle_left
					.findViewById(R.id.tx_voice_length);
			tx_release_time = (TextView) comment_handle_left
					.findViewById(R.id.tx_release_time);

			comment_content_handle = (LinearLayout) comment_handle_left
					.findViewById(R.id.comment_content_handle);
			tx_comment_name = (TextView) comment_handle_left
					.findViewById(R.id.tx_comment_name);
			comment_content_handle.setOnClickListener(this);
			comment_content_handle.setOnLongClickListener(this);
		}
	}

	public void update(Comment comment, boolean isRight, int currentUserId) {
		this.setVisibility(View.VISIBLE);
		mComment = comment;

		tx_release_time.setText(DateUtils.formatWithPattern(
				mComment.getCreateTime(), "yyyy/MM/dd HH:mm"));
		tx_comment_name
				.setText((mComment.getUser().getName() != null ? mComment
						.getUser().getName() : ""));
		// Only an explicit Y marks a voice comment; null or any other value takes the text and
		// image branch.
		if (mComment.getIsVoiceYN() != null
				&& mComment.getIsVoiceYN().equals("Y")) {
			isVoice = true;
			comment_content_handle
					.setBackgroundResource(R.drawable.voice_comment_nor);
			text_img_comment_handle.setVisibility(View.GONE);
			// Duration defaults to 1 second when the voice or its duration is missing, and values
			// below 1 are raised to 1, so the label never reads 0s. The audio path is set only
			// when a duration is present.
			int duration = 1;
			if (mComment.getVoice() != null
					&& mComment.getVoice().getDuration() != null) {
				duration = mComment.getVoice().getDuration().intValue();
				audiofilePath = mComment.getVoice().getURL();
			}
			if (duration < 1) {
				duration = 1;
			}
			LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams) comment_content_handle
					.getLayoutParams();
			// 宽度随语音时长增加，上限 150dp
			int a = duration * 10;
			if (a > 150) {
				a = 150;
			}
			// The 120 dp base is added after the cap, so widths range from 130 dp at 1 second to
			// 270 dp from 15 seconds on. For example, 5 seconds gives 50 + 120 = 170 dp.
			int b = ScreenUtils.dpToPx(getContext(), 120.0F);

			vp.width = ScreenUtils.dpToPx(getContext(), a) + b;
			comment_content_handle.setLayoutParams(vp);
			tx_voice_length.setVisibility(View.VISIBLE);
			tx_voice_length.setText(duration + "s");
		} else {
			isVoice = false;
			text_img_comment_handle.setVisibility(View.VISIBLE);
			tx_voice_length.setVisibility(View.GONE);
		}

		user_avatar_img.setUser(comment.getUser());
		// Text is shown only when it is non-empty; otherwise the view's visibility is left as it
		// was.
		if (mComment.getContent() != null && mComment.getContent().length() > 0) {
			tx_comment_content.setVisibility(View.VISIBLE);
			tx_comment_content.setText(comment.getContent());
		}

		// Only the first image URL is loaded, at a 200 by 200 target size, and the result goes to
		// a CommentAvatarImageListener built with this row. With no images the image view is
		// hidden.
		if (mComment.getImageURLs() != null
				&& mComment.getImageURLs().length > 0) {
			ImageLoader.getInstance().loadImage(mComment.getImageURLs()[0], new com.nostra13.universalimageloader.core.assist.ImageSize(200, 200), new CommentAvatarImageListener(ItemComment.this));
		} else {
			comment_img.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		// Only taps on the content bubble are handled, and only for voice comments.
		switch (v.getId()) {

		case R.id.comment_content_handle:
			if (isVoice) {
				// If this row is playing, playback stops. Otherwise a new shared player is created
				// from this comment's local path and URL, given a callback built with this row,
				// and started; it replaces any player that another row had started.
				if (playManage != null && playing) {
					Log.d("audio",
							"####### playManage != null && playManage.isPlaying()#######");
					playing = false;
					playManage.stop();
				} else {
					Log.d("audio",
							"####### playManage = new VoicePlayTaskManage#######");
					palyingUrl = mComment.getVoice().getURL();
					playManage = new AudioPlayer(audiofilePath, mComment
							.getVoice().getURL());
					playManage.setCallback(new CommentVoicePlayListener(
							ItemComment.this));
					playManage.play();
				}
			}
			break;

		default:
			break;
		}
	}

	

	@Override
	public boolean onLongClick(View v) {

		// Delete is offered when a user is logged in and either has the role SYS_MANAGER or owns
		// the comment by matching user ID. Logged-out users get the menu without delete.
		Boolean isDelete = false;
		if (AppManager.getInstance().getUserDetailInfo() != null) {// 必须登录
			if (!AppManager.getInstance().getUserDetailInfo().getUser()
					.getUserRoleCode().equals("SYS_MANAGER")) {// 管理员权限
				if (!AppManager.getInstance().getUserDetailInfo().getUser()
						.getUserID().equals(mComment.getUserId())) {// 是否是我的评论

				} else {
					isDelete = true;
				}
			} else {
				isDelete = true;
			}
		}
		// A new popup is built on every long press and anchored to the bottom of the window; the
		// context must be an Activity.
		menuWindow = new ActionPopupWindow((Activity) mContext,
				itemsOnClick, false, isDelete, 0);
		menuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		// Returns true, so the event is marked as consumed.
		return true;
	}

	/**
	 * Opens the login screen with the interrupted-login extra set to true.
	 */
	final void login() {
		Intent intent = new Intent(getContext(), LoginActivity.class);
		intent.putExtra(
				"KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION",
				true);
		getContext().startActivity(intent);
	}

	/**
	 * Sends a removal request for the bound comment's ID, so update must have run first.
	 */
	public void delete() {
		RemoveCommentRequest request = new RemoveCommentRequest();
		request.setCommentId(mComment.getId());
		new RemoveCommentTask(mContext, request, new CommentDeleteObserver(this)).startRequest();
	}
}
