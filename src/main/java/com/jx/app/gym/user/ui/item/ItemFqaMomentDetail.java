/*
 * Shows one question-and-answer moment as a view: the constructor inflates the layout, fills the
 * title, content, author-and-time subtitle, like and comment counts and up to two images, then
 * sends a view-log request and a detail request. It handles its own clicks. An image click opens
 * that image through BitmapUtils. The report icon opens an action popup whose owner flag depends
 * on the signed-in user. Like, unlike and login are package-level methods that build their
 * requests from mMoment and the signed-in user held by AppManager. Results go to separate callback
 * and listener classes, and each one is given this view.
 */
package com.jx.app.gym.user.ui.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.AddLikeTask;
import com.jx.app.gym.request.CreateMomentViewLogTask;
import com.jx.app.gym.request.MomentDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.ActionPopupWindow;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.co.moment.CreateMomentViewLogRequest;
import com.jx.gym.co.moment.GetMomentDetailRequest;
import com.jx.gym.entity.moment.Moment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ItemFqaMomentDetail extends LinearLayout implements View.OnClickListener {

	Context mContext;
	Moment mMoment;

	/**
	 * Only read and written through the accessor pair below; the requests in the constructor take
	 * the ID from mMoment, not from this field.
	 */
	private long momentId;
	private String resourceType;

	TextView tx_praise_number, tx_view_count;
	private RoundedImageView image_moment_left, image_moment_right;
	private ViewGroup viewGroupPic;
	private TextView tx_discuss_nmuber, tx_moment_content, tx_moment_subtitle, tx_moment_title;
	private ImageView img_report;

	/**
	 * Replaced by a new popup on every report click.
	 */
	ActionPopupWindow menuWindow; // popwindow

	/**
	 * Cache for getDisPicOption, built on first call.
	 */
	private DisplayImageOptions mDisplayImageOptions;

	public Long getMomentId() {
		return momentId;
	}

	public void setMomentId(Long momentId) {
		this.momentId = momentId;
	}

	/**
	 * mMoment must be non-null and must carry a user, because its ID, resource type and user name
	 * are read directly; the layout is inflated before any findViewById call.
	 */
	public ItemFqaMomentDetail(Context context, Moment mMoment) {
		super(context);
		this.mContext = context;
		LayoutInflater.from(getContext()).inflate(R.layout.item_fqa_moment_detail, this);
		this.mMoment = mMoment;
		Log.d("temp", "$$$$$$$$$$$$$$$$$$ItemFqaMomentDetail$$$ItemFqaMomentDetail$$$$$$$$$$$$$$$$$$$$$$$$$" + this.mMoment.getId());
		resourceType = this.mMoment.getResourceType();
		tx_praise_number = (TextView) findViewById(R.id.tx_praise_number);
		tx_discuss_nmuber = (TextView) findViewById(R.id.tx_discuss_nmuber);
		tx_moment_content = (TextView) findViewById(R.id.tx_moment_content);
		tx_view_count = (TextView) findViewById(R.id.tx_view_count);
		tx_moment_title = (TextView) findViewById(R.id.tx_moment_title);
		tx_moment_subtitle = (TextView) findViewById(R.id.tx_moment_subtitle);
		viewGroupPic = (ViewGroup) findViewById(R.id.viewGroupPic);
		image_moment_left = (RoundedImageView) findViewById(R.id.image_moment_left);
		image_moment_right = (RoundedImageView) findViewById(R.id.image_moment_right);
		img_report = (ImageView) findViewById(R.id.img_report);
		img_report.setOnClickListener(this);

		image_moment_left.setBorderWidth(0.1f);
		image_moment_right.setBorderWidth(0.1f);
		image_moment_right.setBorderColor(getResources().getColor(R.color.transparent));
		image_moment_left.setCornerRadius(10);
		image_moment_right.setCornerRadius(10);

		image_moment_left.setOnClickListener(this);
		image_moment_right.setOnClickListener(this);

		// With no images both image views and their group are gone; with one image only the left
		// view is shown and filled; with two or more the first two URLs fill left and right. The
		// right view's visibility is left as it is when there is exactly one image.
		if (mMoment.getImageList() != null && mMoment.getImageList().size() > 0) {
			viewGroupPic.setVisibility(View.VISIBLE);

			if (mMoment.getImageList() != null && mMoment.getImageList().size() > 0) {
				Log.d("videoview", "######image_moment_left#######");
				image_moment_left.setVisibility(View.VISIBLE);
				showImage(mMoment.getImageList().get(0).getURL(), image_moment_left);
			}

			if (mMoment.getImageList() != null && mMoment.getImageList().size() > 1) {
				Log.d("videoview", "######image_moment_right#######");
				image_moment_right.setVisibility(View.VISIBLE);
				showImage(mMoment.getImageList().get(1).getURL(), image_moment_right);
			}
		} else {
			viewGroupPic.setVisibility(View.GONE);
			image_moment_left.setVisibility(View.GONE);
			image_moment_right.setVisibility(View.GONE);
		}

		tx_moment_content.setText(mMoment.getContent());

		if (mMoment.getTitle() != null)
			tx_moment_title.setText(mMoment.getTitle());

		// The format string takes two arguments, the author name and then the relative creation
		// time; a null name is passed as an empty string.
		String format = getContext().getString(R.string.knowledge_qa_detail_subtitle);
		String time = DateUtils.formatRelativeTime(mMoment.getCreateTime());
		tx_moment_subtitle.setText(String.format(format, mMoment.getUser().getName() != null ? mMoment.getUser().getName() : "", time));

		// Prefixing with "" turns the count into a string, so the CharSequence overload of setText
		// runs rather than the one that takes a resource ID.
		tx_praise_number.setText("" + mMoment.getLikeNo());
		tx_discuss_nmuber.setText("" + mMoment.getCommentNo());

		tx_praise_number.setOnClickListener(new MomentLikeClickListener(this));

		// 记录动态浏览日志
		CreateMomentViewLogRequest params = new CreateMomentViewLogRequest();
		// A view log is sent each time this item is built: it carries the device model, the Wi-Fi
		// IP when Wi-Fi is connected and the local IP otherwise, and the location address only
		// when AppManager has a location.
		params.setMomentId(mMoment.getId());

		params.setDevice(new String(Build.MODEL));
		AppManager appManager = AppManager.getInstance();
		if (appManager.isWifiConnect())
			params.setiPAddress(appManager.getWifiIpAddress());
		else
			params.setiPAddress(appManager.getLocalIpAddress());
		if (appManager.getLocation() != null)
			params.setLocation(appManager.getLocation().getAddrStr());

		CreateMomentViewLogTask task = new CreateMomentViewLogTask(getContext(), params, new MomentViewLogCallback(this));
		task.startRequest();

		// 获取动态详情
		GetMomentDetailRequest detailRequest = new GetMomentDetailRequest();
		// The detail is requested by the same moment ID, and its result goes to
		// MomentDetailCallback together with this view.
		detailRequest.setMomentId(mMoment.getId());
		MomentDetailLoader detail = new MomentDetailLoader(getContext(), detailRequest, new MomentDetailCallback(this));
		detail.startRequest();

	}

	private void showImage(String uri, ImageView imageView) {
		// Loads through the shared ImageLoader singleton without passing options; each load gets
		// its own listener that holds this view and the target image view.
		ImageLoader.getInstance().displayImage(uri, imageView, new MomentImageLoadListener(this, imageView));
	}

	public DisplayImageOptions getDisPicOption() {
		// Built only once and reused. RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888,
		// power-of-two subsampling shrinks large images, and the displayer rounds corners by 20
		// px.
		if (mDisplayImageOptions == null)
			mDisplayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_loading_bg)
					// 设置图片在下载期间显示的图片
					.showImageForEmptyUri(R.drawable.default_loading_bg)// 设置图片Uri为空或是错误的时候显示的图片
					.showImageOnFail(R.drawable.ic_error) // 设置图片加载或解码过程中发生错误显示的图片
					.delayBeforeLoading(100).cacheInMemory(true) // 设置下载的图片是否缓存在内存中
					.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
					.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)// 设置图片以如何的编码方式显示
					.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
					.displayer(new RoundedBitmapDisplayer(20)) // 设置成圆角图片
					.build();
		return mDisplayImageOptions;
	}

	/**
	 * 动态点Like
	 */
	final void addLike() {
		// The broadcast is sent before the request starts, so the dialog signal does not wait for
		// the server's answer.
		Intent intent = new Intent("ACTION_SHOW_LOVE_DIALOG");
		getContext().sendBroadcast(intent);

		// Like and unlike share one request type and differ only in the Y/N flag and the callback.
		// The liked user ID is the signed-in user's own ID, so getUserDetailInfo must be non-null
		// here.
		AddLikeRequest request = new AddLikeRequest();
		request.setLikedType("MOMENT");
		request.setIsLikeYN("Y");
		request.setLikedId(mMoment.getId().toString());
		request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		AddLikeTask task = new AddLikeTask(getContext(), request, new MomentLikeSuccessCallback(this));
		task.startRequest();
	}

	/**
	 * 动态点Unlike
	 */
	final void cancelLike() {
		// Same request as addLike with flag "N", but no dialog broadcast is sent and the result
		// goes to the unlike callback.
		AddLikeRequest request = new AddLikeRequest();
		request.setLikedType("MOMENT");
		request.setIsLikeYN("N");
		request.setLikedId(mMoment.getId().toString());
		request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		AddLikeTask task = new AddLikeTask(getContext(), request, new MomentUnlikeSuccessCallback(this));
		task.startRequest();
	}

	/**
	 * Fades an image in over 500 ms only the first time its URI completes; each URI is added to
	 * the synchronized list once, so later loads of the same URI show without animation.
	 */
	private class FadeInImageListener extends SimpleImageLoadingListener {
		final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}

	private ImageLoadingListener animateFirstListener = new FadeInImageListener();
	/**
	 * Shared by every popup that onClick creates, so all menu actions are handled by one listener
	 * that holds this view.
	 */
	private OnClickListener itemsOnClick = new MomentMenuClickListener(this);

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.image_moment_left:
			// The size checks match the ones in the constructor, so a tap on an image view with no
			// matching entry does nothing.
			if (mMoment.getImageList() != null && mMoment.getImageList().size() > 0)
				BitmapUtils.showImage(getContext(), mMoment.getImageList().get(0).getURL());
			break;
		case R.id.image_moment_right:
			if (mMoment.getImageList() != null && mMoment.getImageList().size() > 1)
				BitmapUtils.showImage(getContext(), mMoment.getImageList().get(1).getURL());
			break;
		case R.id.img_report:
			// Owner is true for a user whose role code is SYS_MANAGER or whose ID equals the
			// moment's user ID; without user detail info it stays false. The role code must be
			// non-null when user info exists.
			boolean isOwner = false;
			if (AppManager.getInstance().getUserDetailInfo() != null) {
				if (AppManager.getInstance().getUserDetailInfo().getUser().getUserRoleCode().equals("SYS_MANAGER"))
					isOwner = true;
				else if (AppManager.getInstance().getUserDetailInfo().getUser().getUserID().equals(mMoment.getUserId()))
					isOwner = true;
			}
			// mContext is cast to Activity, so this view must be built with an Activity context.
			menuWindow = new ActionPopupWindow((Activity) mContext, itemsOnClick, false, isOwner, 2);
			menuWindow.showAtLocation(img_report, Gravity.BOTTOM, 0, 0);
			break;

		default:
			break;
		}

	}

	/**
	 * 登陆
	 */
	final void login() {
		Intent intent = new Intent(getContext(), LoginActivity.class);
		// The extra marks this login as one started from a click action.
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		getContext().startActivity(intent);
	}

}
