/*
 * Lays out one row of up to three moment thumbnails: left, middle and right cells. Each cell shows
 * an image, text, a day label, a lock icon for private moments and a tag for moments recorded for
 * someone else. A month header is also shown when the row's position is listed in indexs. update
 * rebinds the shared view fields to each cell in turn through findView, so after it returns those
 * fields and mMoment refer to the last filled cell. Tapping an image opens CommentListActivity,
 * and long-pressing it shows a VisibilityDialog positioned over the image. The delete and privacy
 * actions send status or share-to requests whose callbacks receive this row.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.SetMomentShareToTask;
import com.jx.app.gym.request.SetMomentStatusTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.user.ui.widgets.VisibilityDialog;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.moment.SetMomentShareToRequest;
import com.jx.gym.co.moment.SetMomentStatusRequest;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ItemMineMoment extends LinearLayout implements OnClickListener,
		OnLongClickListener {
	/**
	 * Rebuilt on every long press.
	 */
	VisibilityDialog mDeleteDialog;
	private ImageView lock_icon_img;
	private View delete_handle;
	private TextView btn_delete;
	private TextView btn_change_to_private;
	private RoundedImageView moment_img;
	private TextView moment_text;
	private TextView date_text;

	private TextView month_navi_text;

	private View month_handle;
	private Moment mMoment;
	private DisplayImageOptions options;

	/**
	 * One listener per row, so its list of already-faded URLs lives as long as the row.
	 */
	private ImageLoadingListener animateFirstListener = new DisplayAnimationListener();
	/**
	 * Replaced in the constructor by the computed cell width.
	 */
	private int loadImgWidth = 200;
	private View last_delete_handle;

	public ItemMineMoment(Context context) {
		super(context);
		LayoutInflater
				.from(getContext())
				.inflate(R.layout.item_mine_moment, this);
		month_handle = (View) findViewById(R.id.month_handle);
		month_navi_text = (TextView) findViewById(R.id.month_navi_text);
		AppManager mAppManager = AppManager.getInstance();
		int width = mAppManager.getScreenWidth();
		// Three cells share the screen width minus 60dp. For example, 1080 px at density 3 gives
		// (1080 − 180) / 3 = 300 px.
		loadImgWidth = (width - ScreenUtils.dpToPx(getContext(), 60))
				/ 3;
		
		// RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, and power-of-2 subsampling
		// decodes a smaller bitmap for thumbnails.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_loading_bg)
		.showImageForEmptyUri(R.drawable.default_loading_bg)
		.showImageOnFail(R.drawable.ic_error)
		.delayBeforeLoading(100)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Points the shared fields at the children of the given cell and wires their listeners; each
	 * call replaces the previous cell's references.
	 */
	private void findView(View view) {
		moment_img = (RoundedImageView) view.findViewById(R.id.moment_img);
		moment_img.setCornerRadius(10);

		moment_img.setOnClickListener(this);
		moment_img.setOnLongClickListener(this);

		moment_text = (TextView) view.findViewById(R.id.moment_text);
		date_text = (TextView) view.findViewById(R.id.date_text);
		lock_icon_img = (ImageView) view.findViewById(R.id.lock_icon_img);

		delete_handle = view.findViewById(R.id.delete_handle);
		btn_change_to_private = (TextView) view
				.findViewById(R.id.btn_change_to_private);
		btn_change_to_private.setOnClickListener(this);

		btn_delete = (TextView) view.findViewById(R.id.btn_delete);
		btn_delete.setOnClickListener(this);
	}

	/**
	 * moments supplies at most three entries, one per cell; position and indexs decide whether the
	 * month header shows.
	 */
	public void update(List<Moment> moments, boolean isSummary, int position,
			boolean isSameMonthNext, List<Integer> indexs) {

		View currentView = null;
		// Hidden by default; shown below only when position appears in indexs.
		month_handle.setVisibility(GONE);

		for (int i = 0; i < 3; i++) {

			switch (i) {
			case 0:
				currentView = findViewById(R.id.item_mine_moment_left);
				break;
			case 1:
				currentView = findViewById(R.id.item_mine_moment_middle);
				break;
			case 2:
				currentView = findViewById(R.id.item_mine_moment_right);
				break;
			}
			currentView.setVisibility(View.VISIBLE);
			TextView forOthersTextView = (TextView) currentView
					.findViewById(R.id.forOthers);
			// Cells past the end of moments become INVISIBLE rather than GONE, so they still take
			// up their space in the row.
			if (moments != null && i < moments.size()) {
				mMoment = moments.get(i);
				findView(currentView);
				disPlayImg(mMoment, moment_img);
				// The tags carry the moment to the click and long-press handlers. delete_handle's
				// tag is overwritten for each filled cell.
				moment_img.setTag(mMoment);
				delete_handle.setTag(mMoment);

				if (mMoment.getIsCCByYN() != null
						&& mMoment.getIsCCByYN().equals("Y")) {
					forOthersTextView.setVisibility(View.VISIBLE);
					// Needs AppManager's user detail to be loaded. Another user's moment shows
					// "为Ta录"; the current user's own moment shows "Ta代录".
					if (!mMoment.getUserId().equals(
							AppManager.getInstance().getUserDetailInfo()
									.getUser().getUserID()))
						forOthersTextView.setText("为Ta录");
					else
						forOthersTextView.setText("Ta代录");
				} else {
					forOthersTextView.setVisibility(View.GONE);
				}
				// getShareTo() must be non-null; only PRIVATE shows the lock.
				if (mMoment.getShareTo().equals("PRIVATE")) {
					lock_icon_img.setVisibility(View.VISIBLE);
				} else {
					lock_icon_img.setVisibility(View.INVISIBLE);
				}

				moment_text.setText(mMoment.getContent());
				date_text.setText(getDateNum(mMoment.getCreateTime()));

			} else {
				currentView.setVisibility(View.INVISIBLE);
			}
		}

		// The header month comes from mMoment, the last moment bound in the loop. Characters 5–6
		// of yyyy/MM/dd are the month, so month 07 gives "07".
		for (Integer m : indexs) {
			if (m == position) {
				month_handle.setVisibility(View.VISIBLE);
				month_navi_text.setText(DateUtils.formatWithPattern(
						mMoment.getCreateTime(), "yyyy/MM/dd").substring(5, 7));
			}
		}

	}

	/**
	 * Uses the first image's URL first, then the first video's preview URL, else an empty string.
	 */
	private void disPlayImg(Moment moment, ImageView imgView) {
		String imgUrl = "";
		List<Image> imageList = moment.getImageList();
		List<Video> videoList = moment.getVideoList();
		if (imageList != null && imageList.size() > 0) {
			imgUrl = imageList.get(0).getURL();
		} else if (videoList != null && videoList.size() > 0) {
			imgUrl = videoList.get(0).getPreviewImageURL();
		}

		ImageLoader.getInstance().displayImage(imgUrl, imgView, options,
				animateFirstListener);

	}

	/**
	 * Compares formatted yyyy/MM/dd strings, so the time of day is ignored. Returns "今" for today,
	 * "昨" for yesterday, otherwise the two-digit day from substring(8), e.g. "05".
	 */
	private String getDateNum(Date date) {
		String dateStr = "";
		if (DateUtils.formatWithPattern(date, "yyyy/MM/dd").equals(
				DateUtils.formatWithPattern(new Date(), "yyyy/MM/dd"))) {
			dateStr = "今";
		} else if (DateUtils.formatWithPattern(date, "yyyy/MM/dd").equals(
				DateUtils.formatWithPattern(DateUtils.daysFromNow(-1),
						"yyyy/MM/dd"))) {
			dateStr = "昨";
		} else
			dateStr = DateUtils.formatWithPattern(date, "yyyy/MM/dd").substring(
					8);

		return dateStr;
	}

	/**
	 * Fades an image in only on the first successful load of its URL in this row; later loads of
	 * the same URL appear without animation.
	 */
	private class DisplayAnimationListener extends
			SimpleImageLoadingListener {

		final List<String> loadedImageUrls = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;

				// 限制图片最大尺寸为单格宽度
				imageView.setMaxHeight(loadImgWidth);
				imageView.setMaxWidth(loadImgWidth);

				boolean firstDisplay = !loadedImageUrls.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					loadedImageUrls.add(imageUri);
				}
			}
		}
	}

	@Override
	public boolean onLongClick(View view) {
		switch (view.getId()) {
		case R.id.moment_img:

			// Screen coordinates of the long-pressed image, used to place the dialog.
			int[] location = new int[2];
			view.getLocationOnScreen(location);

			Log.d("temp", "######location[0]#######" + location[0]);
			Log.d("temp", "######location[1]#######" + location[1]);

			final Moment moment = (Moment) view.getTag();
			// The dialog's flag tells it whether the moment is private now; getShareTo() must be
			// non-null.
			if (moment.getShareTo().equals("PRIVATE")) {
				mDeleteDialog = new VisibilityDialog(getContext(), true);
			} else {
				mDeleteDialog = new VisibilityDialog(getContext(), false);
			}
			Window window = mDeleteDialog.getWindow();
			// No dimming, and the window is anchored at the top-left, so x and y below are plain
			// screen offsets.
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setGravity(Gravity.LEFT | Gravity.TOP);

			WindowManager.LayoutParams layoutParams = mDeleteDialog.getWindow()
					.getAttributes();
			// Raises the dialog by half the image height plus 15 px. For example, top 600 and
			// height 300 give y = 600 − 150 − 15 = 435.
			layoutParams.y = location[1] - view.getHeight() / 2 - 15;

			layoutParams.x = location[0];

			window.setAttributes(layoutParams);
			mDeleteDialog.setListener(new MomentMenuHandler(this, moment));
			mDeleteDialog.getWindow().setAttributes(layoutParams);
			mDeleteDialog.setCanceledOnTouchOutside(true);
			mDeleteDialog.show();
			break;
		default:
			break;
		}
		// Returning true consumes the long press, so the same gesture does not also trigger
		// onClick.
		return true;
	}

	/**
	 * Same check as the one update uses to show the recorded-for-others tag.
	 */
	final boolean isCCMoment(Moment moment) {
		return moment.getIsCCByYN() != null
				&& moment.getIsCCByYN()
						.equals("Y");
	}

	/**
	 * 1,删除动态 2,私有动态
	 */
	@Override
	public void onClick(View view) {
			
		if (last_delete_handle != null) {
			last_delete_handle.setVisibility(View.INVISIBLE);
		}
		switch (view.getId()) {
		case R.id.btn_delete:
			// The moment is read from delete_handle's tag, not from the tapped button.
			Moment deleteMoment = (Moment) delete_handle.getTag();
			if (deleteMoment != null) {
				deletMoment(deleteMoment);
			}
			break;
		case R.id.btn_change_to_private:
			Moment privateMoment = (Moment) delete_handle.getTag();
			if (privateMoment != null) {
				changeMomentPrivateStatus(privateMoment);
			}
		case R.id.moment_img:
			Moment openMoment = (Moment) view.getTag();
			if (openMoment != null) {
				Intent intent = new Intent(getContext(),
						CommentListActivity.class);
				intent.putExtra("moment", openMoment);
				getContext().startActivity(intent);
			}
			
			break;
		}
	}

	/**
	 * Asks the server to set the moment's status to DELETED; MomentDeleteCallback receives this
	 * row.
	 */
	final void deletMoment(Moment deleteMoment) {
		SetMomentStatusRequest mSetMomentStatusRequest = new SetMomentStatusRequest();
		mSetMomentStatusRequest.setMomentId(deleteMoment.getId());
		mSetMomentStatusRequest.setStatus("DELETED");
		new SetMomentStatusTask(getContext(), mSetMomentStatusRequest,
				new MomentDeleteCallback(this)).startRequest();
	}

	/**
	 * Flips the local moment between PRIVATE and PUBLIC before sending the request. A null or
	 * other value changes nothing locally and sends no share-to value.
	 */
	final void changeMomentPrivateStatus(Moment deleteMoment) {
		SetMomentShareToRequest mSetMomentShareToRequest = new SetMomentShareToRequest();
		mSetMomentShareToRequest.setMomentId(deleteMoment.getId());
		if (deleteMoment.getShareTo() != null
				&& deleteMoment.getShareTo().equals("PRIVATE")) {
			deleteMoment.setShareTo("PUBLIC");
			mSetMomentShareToRequest.setShareTo("PUBLIC");
		} else if (deleteMoment.getShareTo() != null
				&& deleteMoment.getShareTo().equals("PUBLIC")) {
			deleteMoment.setShareTo("PRIVATE");
			mSetMomentShareToRequest.setShareTo("PRIVATE");
		}

		new SetMomentShareToTask(getContext(), mSetMomentShareToRequest,
				new MomentPrivacyCallback(this)).startRequest();
	}

}
