/*
 * Reacts to guide-pager events for BaseGuideActivity. The start image is visible only while the
 * last guide page is selected. A scroll-state change while the right edge effect is still
 * unfinished calls enterLogin.
 */
package com.jx.app.gym.user.ui.start;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final BaseGuideActivity activity;

	GuidePageChangeListener(BaseGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pos) {
		// 如果切换到最后一页，表示已经结束
		if (pos == activity.guideViews.size() - 1) {
			activity.startImage.setVisibility(View.VISIBLE);
		} else {
			activity.startImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// rightEdge is checked for null before its finished state is read.
		if (activity.rightEdge != null) {
			if (!activity.rightEdge.isFinished()) {
				activity.enterLogin();
			}
		}
	}

}
