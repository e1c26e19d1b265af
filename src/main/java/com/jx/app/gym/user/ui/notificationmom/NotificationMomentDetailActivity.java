/*
 * Shows one notification in full and logs that it was viewed. initData sizes the image view from
 * the screen width and reads the Notification and Club extras sent by
 * NotificationItemClickListener. It sets the title bar text and title colour from the label, fills
 * in the title, content, date, view count and club name, and loads the first image URL if there is
 * one. Last, it sends a view-log request whose reply goes to NotificationViewLogCallback.
 * FadeInImageListener fades an image in only the first time its URL finishes loading in this
 * activity.
 */
package com.jx.app.gym.user.ui.notificationmom;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.CreateNotificationViewLogTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.DateUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.notification.CreateNotificationViewLogRequest;
import com.jx.gym.entity.club.Club;
import com.jx.gym.entity.notification.Notification;
import com.makeramen.roundedimageview.RoundedImageView;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.kymjs.kjframe.ui.BindView;

public class NotificationMomentDetailActivity extends NoLoginBaseActivity {
	@BindView(id=R.id.app_title_bar) private AppTitleBar titleBar;
	@BindView(id=R.id.contentTitle) private TextView titleText;
	@BindView(id=R.id.gym_house_name) private TextView houseNameText;
	@BindView(id=R.id.createTime) private TextView createTimeText;
	@BindView(id=R.id.readerNumber) private TextView readerNumberText;
	@BindView(id=R.id.notification_content) private TextView contentText;
	@BindView(id=R.id.notification_img) private RoundedImageView contentImage;
	private Notification notification;
	private Club club;
	private int placeholderCount;
	
	// image display option
	private DisplayImageOptions displayOptions;
	/**
	 * One listener per activity, so its record of faded URLs lasts as long as the activity.
	 */
	private ImageLoadingListener imageLoadListener = new FadeInImageListener();

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_notification_moment_detail);
	}

	@Override
	public void initData() {
		super.initData();

        titleBar.setOnClickListener(new NotificationDetailBackListener(this));
		// Rounds the image corners by 10 pixels; the border colour is set later, only when an
		// image is shown.
		contentImage.setCornerRadius(10.0F);
		
		ViewGroup.LayoutParams lp = contentImage.getLayoutParams();
		
		// The dp offset subtracted is zero, so the width is the full screen width.
		// BitmapUtils.getHeightByWidth derives the height from that width.
		int layoutWidth = AppManager.getInstance().getScreenWidth() - ScreenUtils.dpToPx(this, 0.0F);
		int layoutHeight = BitmapUtils.getHeightByWidth(layoutWidth);
		lp.width = layoutWidth;
		lp.height = layoutHeight;
		contentImage.setLayoutParams(lp);
		
		// Both extras use the keys that NotificationItemClickListener writes.
		notification = (Notification)this.getIntent().getSerializableExtra(NotificationMomentActivity.KEY_NOTIFICATION_MOMENT);
		club =(Club) getIntent().getSerializableExtra("GYM_HOURSE");
		
		// The default picture shows while loading, for an empty URI and on failure. Loading starts
		// after 100 ms, results are cached in memory and on disk, and EXIF orientation is
		// respected. Images are downsampled by powers of two and decoded as RGB_565, which uses
		// two bytes per pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.pic_default)
				.showImageForEmptyUri(R.drawable.pic_default)
				.showImageOnFail(R.drawable.pic_default)
				.delayBeforeLoading(100)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
    	String type =notification.getLabel();
        // A null or empty label clears the title bar text. An unknown non-empty label leaves both
        // the title bar text and the title colour as the layout set them.
        if(TextUtils.isEmpty(type)){
            titleBar.setTitleText("");
        }else if(type.equals("DISCOUNT")){
            titleBar.setTitleText("优惠详情");
            titleText.setTextColor(getResources().getColor(R.color.light_red7));
        }else if(type.equals("EVENT")){
            titleBar.setTitleText("活动详情");
            titleText.setTextColor(getResources().getColor(R.color.light_green4));
        }else if(type.equals("MSG")){
            titleBar.setTitleText("通知详情");
            titleText.setTextColor(getResources().getColor(R.color.light_red6));
        }
		// init content of moment
		if (notification != null) {
			titleText.setText(notification.getTitle() != null ? notification
					.getTitle() : "");
			contentText.setText(notification.getContent() != null ? notification
					.getContent() : "");

			// The detail date uses the same order as the list row but without spaces around the
			// slashes.
			if (notification.getCreateTime() != null) {
				String cTime = DateUtils.formatWithPattern(
						notification.getCreateTime(), "yyyy/MM/dd");
				createTimeText.setText(cTime);
			}
			// A null or zero view count leaves the reader number view as the layout set it, so
			// only a nonzero count is written.
			if (notification.getViewNo() != null  && !(notification.getViewNo()==0)) {
				readerNumberText.setText(String.valueOf(notification.getViewNo()));
			}
		}
        //init house
        if(club!=null){
            // A club without a name leaves the house name view unchanged.
            if(club.getName()!=null){
                houseNameText.setText(club.getName());
            }
        }
		// bind the first notification image
		if (notification.getImageURLs()!=null && notification.getImageURLs().length > 0) {
			contentImage.setVisibility(View.VISIBLE);
			// A light grey border, RGB 229 in each channel, surrounds the loaded image.
			contentImage.setBorderColor(Color.rgb(229, 229, 229));
			ImageLoader.getInstance().displayImage(
					notification.getImageURLs()[0], contentImage, displayOptions,
					imageLoadListener);	
		}else {
			contentImage.setVisibility(View.GONE);
		}
		// Runs each time initData builds the page, so every opening logs one view.
		recordViewLog();
	}

    /**
     * Record notification viewing log.
     */
    private void recordViewLog() {
        CreateNotificationViewLogRequest request = new CreateNotificationViewLogRequest();
        // The device field holds the hardware model string.
        request.setDevice(new String(Build.MODEL));
        // The IP address comes from the Wi-Fi interface when Wi-Fi is connected, otherwise from
        // AppManager's local address.
        if (AppManager.getInstance().isWifiConnect()) {
            request.setiPAddress(AppManager.getInstance().getWifiIpAddress());
        } else {
            request.setiPAddress(AppManager.getInstance().getLocalIpAddress());
        }
        // Location is optional; without a known location the field stays unset.
        if (AppManager.getInstance().getLocation() != null) {
            request.setLocation(AppManager.getInstance().getLocation().getAddrStr());
        }
        request.setNotificationId(notification.getId());
        // The callback keeps the request so it can print it once the reply arrives.
        CreateNotificationViewLogTask task = new CreateNotificationViewLogTask(this, request,
                new NotificationViewLogCallback(this, request));
        task.startRequest();
    }

	private class FadeInImageListener extends SimpleImageLoadingListener {

		/**
		 * URLs already faded in; later loads of the same URL, such as from cache, skip the
		 * animation.
		 */
		final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap leaves nothing to animate and records nothing.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					// Fades the view in over 500 ms, then records the URL so later completions for
					// it appear without the animation.
					FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}
}
