/*
 * Renders one moment as a feed card with author avatar, name, gender icon, relative post time,
 * text, comment count, inline comments and one picture on the right. The constructor inflates the
 * layout, builds the image loader display options and binds the views in setContentView. update
 * copies the moment into those views, then calls loadMemoImage, which picks an image URL or a
 * video-preview URL by resource type. Taps on the picture or the comment area open
 * CommentListActivity with the mMoment stored by update. The card as a whole gets its own
 * CommentListClickListener.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.CustomTextView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 套路交流
 * 
 */
public class ItemPopularInteractive extends LinearLayout implements View.OnClickListener {
	/**
	 * 加载图片的监听器
	 */
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new ImageLoadFirstDisplayListener();
	/**
	 * Right-hand picture; loadMemoImage displays into it, and tapping it opens the comment list.
	 */
	private ImageView moment_id_default_load_pic;
	private CustomTextView tx_user_name;
	private CustomTextView tx_time;
	private ImageView gendeImage;
	private ImageView label_ico_gray;
	private TextView tx_Content;
	private TextView tx_discuss_nmuber;
	AvatarRoundImageView user_avatart;
	/**
	 * Holds the inline comment views; setCommentLayout rebuilds it on each update that has
	 * comments.
	 */
	protected LinearLayout commentLayout;
	/**
	 * Built once in the constructor and reused for every picture load. It uses a placeholder while
	 * loading or for an empty URI, an error drawable on failure, memory and disk caching,
	 * power-of-two downsampling, RGB_565 and rounded corners.
	 */
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	/**
	 * Resource type copied in update; getImgURL compares it to "IMG" and "VID", so update must run
	 * before loadMemoImage.
	 */
	private String momentType;
	private Image momentImg;

	/**
	 * Null until update runs, which is what the null check in onClick relies on.
	 */
	Moment mMoment;

	public ItemPopularInteractive(Context context) {
		super(context);

		LayoutInflater.from(getContext()).inflate(R.layout.item_popular_interactive, this);
		options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading_bg).showImageForEmptyUri(R.drawable.default_loading_bg).showImageOnFail(R.drawable.ic_error).delayBeforeLoading(100).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
		setContentView(0);
		// The whole card gets a separate listener bound to this item; the picture and the comment
		// area are handled by onClick below.
		setOnClickListener(new CommentListClickListener(this));
	}

	protected void setContentView(int i) {
		ScreenUtils.getScreenWidth(AppManager.getInstance());
		// 用户名称
		tx_user_name = (CustomTextView) findViewById(R.id.tx_user_name);
		// 距当前时间
		tx_time = (CustomTextView) findViewById(R.id.tx_time);
		// 用户头像
		user_avatart = (AvatarRoundImageView) findViewById(R.id.user_avatart);
		// 右边照片
		moment_id_default_load_pic = (ImageView) findViewById(R.id.moment_id_default_load_pic);
		// Routed to onClick, which opens the same comment screen as the comment area.
		moment_id_default_load_pic.setOnClickListener(this);

		gendeImage = (ImageView) findViewById(R.id.gendeImage);
		// 右边照片上的小视频图标
		label_ico_gray = (ImageView) findViewById(R.id.label_ico_gray);
		// 照片下面的内容
		tx_Content = (TextView) findViewById(R.id.tx_Content);

		// 上面的评论Layout
		commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
		commentLayout.setOnClickListener(this);

		// 头像外圈白圈部分
		user_avatart.setBorderThickness(3);
		user_avatart.setBorderInsideColor(getContext().getResources().getColor(R.color.transparent));// 设置为透明

		// 讨论人数
		tx_discuss_nmuber = (TextView) findViewById(R.id.tx_discuss_nmuber);

	}

	/**
	 * 显示信息，并加载图片
	 * 
	 * @param moment
	 */
	public void update(Moment moment) {

		// Stored first because the getters below, getImgURL and the load listener all read
		// mMoment.
		mMoment = moment;

		momentType = mMoment.getResourceType();

		if (null != mMoment.getUser()) {
			Log.d("temp", "########null !=  mMoment.getUser()############");
			String userName = mMoment.getUser().getName();
			User user = mMoment.getUser();
			user_avatart.setUser(user);
			tx_user_name.setText(userName);
			// Post time is shown relative to now, derived from the moment's create time.
			String time = DateUtils.formatRelativeTime(mMoment.getCreateTime());
			tx_time.setText(time);

			// Requests the avatar decoded to about 100 by 100. The bitmap goes to an
			// AvatarImageListener bound to this item rather than directly into a view.
			if (user.getHeadImgURL() != null) {
				int ImgWidth = 100;
				int ImgHeight = 100;
				com.nostra13.universalimageloader.core.assist.ImageSize imageSize = new com.nostra13.universalimageloader.core.assist.ImageSize(ImgWidth, ImgHeight);

				com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(user.getHeadImgURL(), imageSize, new AvatarImageListener(this));
			}

			// Gender code 1 shows the man icon, any other non-null code shows the lady icon, and
			// null hides the icon.
			if (user.getGenderCode() != null) {
				if (user.getGenderCode() == 1) {
					gendeImage.setImageResource(R.drawable.man_ico);
				} else {
					gendeImage.setImageResource(R.drawable.lady_ico);
				}
			} else {
				Log.d("temp", "########user.getGenderCode() == null############");
				gendeImage.setVisibility(View.GONE);
			}

		} else {
			Log.d("temp", "########null ==  mMoment.getUser()############");
		}

		// Hides the content view when it is empty; a later update with text sets the text and
		// restores visibility.
		if (android.text.TextUtils.isEmpty(mMoment.getContent())) {
			tx_Content.setVisibility(View.GONE);
		} else {
			tx_Content.setText(mMoment.getContent());
			tx_Content.setVisibility(View.VISIBLE);
		}
		// A null count leaves whatever text the view already had.
		if (mMoment.getCommentNo() != null) {
			tx_discuss_nmuber.setText(mMoment.getCommentNo().toString());
		}

		// Null or empty lists hide the area; otherwise setCommentLayout shows it only if at least
		// one comment produces a view.
		if (mMoment.getCommentList() != null && mMoment.getCommentList().size() > 0) {
			setCommentLayout(mMoment.getCommentList());
		} else {
			// 没有评论，隐藏评论区
			commentLayout.setVisibility(View.GONE);
		}

		// Runs last, after momentType has been set above.
		loadMemoImage();

	}

	/**
	 * 加载右边的照片
	 */
	private void loadMemoImage() {
		String uri = getImgURL();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, moment_id_default_load_pic, options, animateFirstListener);

	}

	/**
	 * "IMG" gives the first image's URL and "VID" the first video's preview URL. Any other type
	 * gives an empty string, the case covered by showImageForEmptyUri in the options.
	 */
	private String getImgURL() {
		String imgUrl = "";
		if (momentType.equals("IMG")) {
			imgUrl = getImgURLFromImgTypeMoment();
		} else if (momentType.equals("VID")) {
			imgUrl = getVideoPreviewImgUrlFromVideoTypeMoment();
		}
		return imgUrl;
	}

	/**
	 * Only checks that the list is non-null before taking entry 0; it also keeps that image in
	 * momentImg.
	 */
	private String getImgURLFromImgTypeMoment() {
		String uri = "";
		if (this.mMoment.getImageList() != null) {
			momentImg = this.mMoment.getImageList().get(0);
			uri = momentImg.getURL();
		}
		return uri;
	}

	private String getVideoPreviewImgUrlFromVideoTypeMoment() {
		Video momentVideo = this.mMoment.getVideoList().get(0);
		return momentVideo.getPreviewImageURL();
	}

	/**
	 * Clears old children first so a reused card does not keep comments from an earlier moment. If
	 * every comment is skipped, the layout keeps the visibility it had before.
	 */
	private void setCommentLayout(List<Comment> commentList) {
		commentLayout.removeAllViews();
		for (Comment comment : commentList) {
			ItemMomentCommentBaseLayout commentLayout1 = createCommentLayout(comment);
			if (commentLayout1 != null) {
				commentLayout.addView(commentLayout1);
				commentLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 根据评论创建它的显示对象
	 * 
	 * @param comment
	 * @return
	 */
	private ItemMomentCommentBaseLayout createCommentLayout(Comment comment) {
		// Checks run in order: a voice comment ("Y") yields null even if it has images or text;
		// images win over text; a comment with neither also yields null.
		ItemMomentCommentBaseLayout commentLayout = null;
		if (comment.getIsVoiceYN() != null && comment.getIsVoiceYN().equals("Y")) {
			// 语音评论不显示
		} else if (comment.getImageURLs() != null && comment.getImageURLs().length > 0) {
			commentLayout = new ItemMomentCommentImgLayout(getContext());
		} else if (comment.getContent() != null && comment.getContent().length() > 0) {
			commentLayout = new ItemMomentCommentTextLayout(getContext());
		}
		if (commentLayout != null) {
			// The comment is set before update() so the child view has data to render.
			commentLayout.setmComment(comment);
			commentLayout.setVisibility(View.VISIBLE);
			commentLayout.update();
		}
		return commentLayout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.moment_id_default_load_pic:
		case R.id.commentLayout:
			if (mMoment != null) {
				// The cast requires the view's context to be an Activity, which
				// overridePendingTransition needs.
				Activity activity = (Activity) this.getContext();
				Intent intent = new Intent(getContext(), CommentListActivity.class);
				intent.putExtra("moment", this.mMoment);
				this.getContext().startActivity(intent);
				// Called right after startActivity so this slide animation replaces the default
				// transition.
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 一个简单的ImageLoader监听器
	 * 
	 */
	private class ImageLoadFirstDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
		/**
		 * Remembers every URI this card has shown, so only the first display of each URI fades in.
		 */
		final List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
			if (loadedBitmap != null) {
				if ("VID".equals(mMoment.getResourceType())) {

				}
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedUrls.contains(imageUri);
				if (firstDisplay) {
					// A 500 ms fade runs the first time only; later displays of the same URI
					// appear at once.
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					displayedUrls.add(imageUri);
				}
			}
		}
	}

}
