/*
 * Keeps the banner's dot indicators in step with the pager: on each page selection every dot is
 * reset to the normal image, then the dot of the current ad is set to red.
 */
package com.jx.app.gym.user.ui.homepage;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.jx.app.gym.user.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final HomePageActivity activity;

	BannerPageChangeListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The endless pager positions need this wrap; position 5 with 3 ads gives dot index 2.
		int idx = position % activity.adList.size();

		for (int i = 0; i < activity.adList.size(); i++) {
			ImageView view = (ImageView) activity.pointsLayout.getChildAt(i);
			view.setImageResource(R.drawable.point_normal);
		}

		ImageView view = (ImageView) activity.pointsLayout.getChildAt(idx);
		view.setImageResource(R.drawable.point_red);
	}
}
