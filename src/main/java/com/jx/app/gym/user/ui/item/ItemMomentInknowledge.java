/*
 * Renders a knowledge-moment card in a list. setContentView inflates the layout, finds the views
 * and builds the image display options; update copies the moment's time, title, author name,
 * content, comment count and up to three comment rows into the views and stores the URLs of the
 * author's head image and first picture. Image loading is deferred to loadMomentIntoView, which
 * stopScrollingAndShowOnTheScreen calls, so pictures are fetched only once scrolling stops. The
 * delete control sends a DELETED status for the moment, but only when the current user is its
 * author.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.SetMomentStatusTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.moment.SetMomentStatusRequest;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.moment.Moment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.kymjs.kjframe.utils.StringUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 懂点健身
 * 
 * 
 */
public class ItemMomentInknowledge extends ItemMonment {
	
	/** 帖子的图片 */
	RoundedImageView knowledgeImgView;
	RoundedImageView knowledgeImgView2;
	/** 帖子的内容由标题头，标题部分或者内容部分 */
	private RelativeLayout pic_and_infos;
	/** 帖子的标题部分 */
	private TextView moment_title;
	/** 时间 */
	private TextView knowledgeTime;
	private TextView knowledgeTime1;
	private TextView txContent;
	/** 评论 */
	private TextView tx_discuss_nmuber;
	/** 上传这的用户名字 */
	private TextView gym_house_name;
	/** 发布的人的头像 */
	RoundedImageView gym_house_img;
	/** 时间 */
	private String time;
	  private TextView textViewDel;
	/** 用户的名字 */
	private String houseName;
	  Moment mMoment;
	/** 评论 */
	private String discussNumber;
	private String title;
	private String content;
	private String praiseTime;
	private String headURL;

	public Moment getmMoment() {
		return mMoment;
	}

	public void setmMoment(Moment mMoment) {
		this.mMoment = mMoment;
	}

	public ItemMomentInknowledge(Context context, int width) {
		super(context, width);
	}

	@Override
	public void setContentView(int layoutId) {
		// 子View不获取焦点
		setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		LayoutInflater.from(getContext()).inflate(
				R.layout.item_monment_knowledge, this);
		// 帖子内容部分或者帖子标题部分
		pic_and_infos = (RelativeLayout)
				findViewById(R.id.pic_and_infos);
		knowledgeImgView = (RoundedImageView) findViewById(R.id.knowledgeImgView);
		// 设置widthview圆角的大小
		knowledgeImgView.setCornerRadius(10.0f);
		gym_house_img = (RoundedImageView) findViewById(R.id.gym_house_img);
		// 设置帖子上传头像的圆角大小
		gym_house_img.setCornerRadius(10.0f);
		// 帖子上传当前所使用时间
		knowledgeTime1 = (TextView) findViewById(R.id.knowledgeTime1);
		// 帖子上传的用户名称
		gym_house_name = (TextView) findViewById(R.id.gym_house_name);
		// 帖子评论
		tx_discuss_nmuber = (TextView) findViewById(R.id.tx_discuss_nmuber);
		// 帖子标题部分
		moment_title = (TextView) findViewById(R.id.moment_title);
		// 帖子内容部分
		txContent = (TextView) findViewById(R.id.txContent);
		// 帖子评论的内容部分
		commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
		textViewDel = (TextView) findViewById(R.id.textViewDel);
		textViewDel.setOnClickListener(this);
		// Options shared by the head image and picture loads: a placeholder while loading, for an
		// empty URI and on failure, a 100 ms delay, memory and disk caching, EXIF orientation,
		// power-of-two downsampling and RGB_565 bitmaps, which use 2 bytes per pixel instead of
		// the 4 of ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_loading_bg)
				.showImageForEmptyUri(R.drawable.default_loading_bg)
				.showImageOnFail(R.drawable.default_loading_bg).delayBeforeLoading(100)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void update(Moment m, int position, boolean isList) {

		mMoment = m;
		// 显示帖子上传的时间
		time = DateUtils.formatRelativeTime(mMoment.getCreateTime());
		knowledgeTime1.setText(time);
		// 帖子的标题
		title = mMoment.getTitle();
		// 去掉前后空格
		if (title != null) {
			moment_title.setText(title.trim());
		}
		// 上传的用户名字
		if (mMoment.getUser() != null) {
			houseName = mMoment.getUser().getUserNickName();
			// An empty nickname falls back to the user id, so the name line is not blank for users
			// without one.
			if (StringUtils.isEmpty((CharSequence) houseName))
				houseName = mMoment.getUserId();
		}
		gym_house_name.setText(houseName);

		// Without user detail info the id is an empty string, which makes the author comparison
		// false.
		String userId = AppManager.getInstance().getUserDetailInfo() != null ? AppManager
				.getInstance().getUserDetailInfo().getUser().getUserID() : "";
		if (userId.equals(mMoment.getUserId())) {
			textViewDel.setVisibility(View.GONE);
		} else {
			textViewDel.setVisibility(View.GONE);
		}
		// 帖子内容
			content = mMoment.getContent();
			txContent.setText(content);
			// 帖子中获取的图片
			if (mMoment.getImageList() != null
					&& mMoment.getImageList().size() > 0) {
				// With images, the picture area is shown and the first two image URLs are kept for
				// later loading.
				pic_and_infos.setVisibility(View.VISIBLE);

				if (mMoment.getImageList() != null
						&& mMoment.getImageList().size() > 0) {
					imgUrl = ((Image) mMoment.getImageList().get(0)).getURL();
				}
				if (mMoment.getImageList() != null
						&& mMoment.getImageList().size() > 1) {
					imgUrl2 = ((Image) mMoment.getImageList().get(1)).getURL();
				}
				// The picture view is hidden only when no first image URL is known; whether a
				// second one exists does not change it.
				if (imgUrl == null)
					knowledgeImgView.setVisibility(View.GONE);
				else if (imgUrl2 == null) {
					knowledgeImgView.setVisibility(View.VISIBLE);
				} else
					knowledgeImgView.setVisibility(View.VISIBLE);
				if (mMoment.getUser() != null)
					headURL = mMoment.getUser().getHeadImgURL();
				time = DateUtils.formatRelativeTime(mMoment.getCreateTime());
				if (mMoment.getUser() != null) {
					houseName = mMoment.getUser().getUserNickName();
					if (StringUtils.isEmpty((CharSequence) houseName))
						houseName = mMoment.getUserId();
				}
				gym_house_name.setText(houseName);

				if (mMoment.getCommentNo() != null) {
					tx_discuss_nmuber.setText(mMoment.getCommentNo().toString());
				}
				// Comment rows are built only for a non-empty comment list; otherwise the whole
				// comment area is hidden.
				if (mMoment.getCommentList() != null && mMoment.getCommentList().size()
						 > 0) {
					setCommentLayout(mMoment.getCommentList());
					
				} else {
					
					commentLayout.setVisibility(GONE);
				}
			} else {
				// Without images the picture area is still shown and the same author, time and
				// comment fields are filled.
				pic_and_infos.setVisibility(View.VISIBLE);
				if (mMoment.getUser() != null)
					headURL = mMoment.getUser().getHeadImgURL();
				time = DateUtils.formatRelativeTime(mMoment.getCreateTime());
				knowledgeTime1.setText(time);
				if (mMoment.getUser() != null) {
					houseName = mMoment.getUser().getUserNickName();
					if (StringUtils.isEmpty((CharSequence) houseName))
						houseName = mMoment.getUserId();
				}

				if (mMoment.getCommentNo() != null) {
					tx_discuss_nmuber.setText(mMoment.getCommentNo().toString());
				}
				if (mMoment.getCommentList() != null && mMoment.getCommentList().size()
						> 0)
					setCommentLayout(mMoment.getCommentList());
				else{
					commentLayout.setVisibility(GONE);
				}
			}
	}

	/**
	 * 加载评论布局，最多显示3条
	 * 
	 * @param comments
	 */
	private void setCommentLayout(List<Comment> comments) {
		// Removes rows from an earlier call first, since this view may be updated with another
		// moment.
		commentLayout.removeAllViews();
		int countComments = 0;
		
		for (Comment comment : comments) {
			ItemMomentCommentBaseLayout itemMomentCommentBaseLayout = createCommentLayout(comment);
			// Comments without a layout, such as voice comments, are skipped and not counted
			// toward the limit of three.
			if (null != itemMomentCommentBaseLayout) {
				commentLayout.addView(itemMomentCommentBaseLayout);
				commentLayout.setVisibility(View.VISIBLE);
				countComments ++;
			} else {
				continue;
			}
			if (countComments == 3) {
				break;
			}
			
		}
		
		// Adds the more label whenever fewer rows were shown than comments given: 5 comments give
		// 3 rows and the label, and 2 comments of which one is voice give 1 row and the label too.
		if (countComments < comments.size()) {
			TextView tv = new TextView(getContext());
			tv.setText(R.string.knowledge_qa_more_label);
			commentLayout.addView(tv);
		}
		
	}

	/**
	 * 创建评论的布局
	 */
	private ItemMomentCommentBaseLayout createCommentLayout(Comment comment) {
		ItemMomentCommentBaseLayout layout = null;
		// Chooses the row type in order: voice comments get none, comments with at least one image
		// URL get the image row even if they also have text, non-empty text gets the text row, and
		// anything else gets none.
		if (comment.getIsVoiceYN() != null
				&& comment.getIsVoiceYN().equals("Y")) {
			// 语音评论不创建布局
		} else if (comment.getImageURLs() != null
				&& comment.getImageURLs().length > 0) {
			layout = new ItemMomentCommentImgLayout(getContext());
		} else if (comment.getContent() != null
				&& comment.getContent().length() > 0) {
			layout = new ItemMomentCommentTextLayout(getContext());
		}

		if (layout != null) {
			// The comment is set before update, because both row types read mComment there.
			layout.setmComment(comment);
			layout.setVisibility(View.VISIBLE);
			layout.update();
		}

		return layout;

	}

	private String imgUrl, imgUrl2;

	@Override
	public void stopScrollingAndShowOnTheScreen() {
		loadMomentIntoView();
	}

	@Override
	protected void loadMomentIntoView() {
		// The avatar is loaded for moments with and without images.
		loadUserAvanta(headURL);

		// Only the first picture URL is loaded into the view; the second URL is kept but not
		// loaded here.
		loadMemoImage(imgUrl, knowledgeImgView);
	}

	private void loadUserAvanta(String imgUrl) {
		// 加载头像
		ImageLoader.getInstance().displayImage(headURL, gym_house_img,
				options, animateFirstListener);
	}

	private void loadMemoImage(String imgUrl, RoundedImageView imgView) {
		// 加载图片
		ImageLoader.getInstance().displayImage(imgUrl, imgView, options,
				animateFirstListener);
	}

	private DisplayImageOptions options;
	// 加载图片的监听图片
	private ImageLoadingListener animateFirstListener = new AnimateFirstListener();

	/***
	 * 显示效果
	 * 
	 * 
	 */
	private class AnimateFirstListener extends SimpleImageLoadingListener {

		/**
		 * Remembers every URL this listener has faded in, so an image fades in over 500 ms only
		 * the first time its URL is displayed by this card; later loads of the same URL appear at
		 * once.
		 */
		final List<String> displayedUrls = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap means nothing was loaded, so no animation runs and the URL is not
			// recorded.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedUrls.add(imageUri);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textViewDel:
			String userId = AppManager.getInstance().getUserDetailInfo() != null ? AppManager
					.getInstance().getUserDetailInfo().getUser().getUserID() : "";
			// The delete request is sent only when the logged-in user wrote the moment; without
			// user detail info the id is empty and nothing is sent.
			if (userId.equals(mMoment.getUserId())) {
				deletMoment(mMoment);
			}
			break;
		default:
			break;
		}
		
	}

	private void deletMoment(final Moment moment) {
		// Requests status DELETED for the moment's id; the callback receives this card and the
		// moment.
		SetMomentStatusRequest request = new SetMomentStatusRequest();
		request.setMomentId(moment.getId());
		request.setStatus("DELETED");
		new SetMomentStatusTask(getContext(), request,
				new DeleteMomentCallback2(this, moment)).startRequest();
	}

}
