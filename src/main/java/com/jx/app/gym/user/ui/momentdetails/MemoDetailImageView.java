/*
 * Stacks every image of a moment vertically at full width, loading each one with Universal Image
 * Loader. It also keeps the first image's URL.
 */
package com.jx.app.gym.user.ui.momentdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.moment.Moment;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 动态详情里的图片, 一张接一张竖排。
 */
public class MemoDetailImageView extends LinearLayout {

	private String imgUrl;

	public MemoDetailImageView(Context context) {
		this(context, null);
	}

	public MemoDetailImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setMoment(Moment moment) {
		// Old images are removed first, so reusing the view for another moment shows only that
		// moment's images.
		removeAllViews();
		// Reset so that a moment without images reports null rather than the previous moment's
		// URL.
		imgUrl = null;
		if (moment.getImageList() == null) {
			return;
		}
		for (Image image : moment.getImageList()) {
			if (imgUrl == null) {
				imgUrl = image.getURL();
			}
			ImageView view = new ImageView(getContext());
			view.setAdjustViewBounds(true);
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			ImageLoader.getInstance().displayImage(image.getURL(), view);
		}
	}

	/** URL of the first picture, null before setMoment. */
	public String getImgUrl() {
		return imgUrl;
	}
}
