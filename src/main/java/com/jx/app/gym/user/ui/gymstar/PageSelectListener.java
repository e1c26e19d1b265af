/*
 * Highlights the title tab of the selected ViewPager page in GymStarActivity. The selected tab
 * gets the select color and the larger text size; the other two tabs get the unselect color and
 * the normal size.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.jx.app.gym.user.R;

class PageSelectListener implements ViewPager.OnPageChangeListener {
		
	final GymStarActivity activity;
	
	PageSelectListener(GymStarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Positions 0, 1 and 2 match the friends, neighbor and she tabs. Any other position leaves
		// all three tabs as they were.
		switch (position) {
			case 0:
				activity.friendsTab.setTextColor(activity
						.getResources().getColor(R.color.title_text_select));
				// getDimension returns a size already scaled to pixels, so the unit is set to PX
				// to avoid scaling it a second time.
				activity.friendsTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.big_normal_text_size));
	
				activity.neighborTab
						.setTextColor(activity
								.getResources().getColor(R.color.title_text_unselect));
				activity.neighborTab.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.normal_text_size));
	
				activity.sheTab.setTextColor(activity
						.getResources().getColor(R.color.title_text_unselect));
				activity.sheTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.normal_text_size));
				break;
	
			case 1:
				activity.friendsTab
						.setTextColor(activity
								.getResources().getColor(R.color.title_text_unselect));
				activity.friendsTab.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.normal_text_size));
	
				activity.neighborTab.setTextColor(activity
						.getResources().getColor(R.color.title_text_select));
				activity.neighborTab.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.big_normal_text_size));
	
				activity.sheTab.setTextColor(activity
						.getResources().getColor(R.color.title_text_unselect));
				activity.sheTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.normal_text_size));
				break;
	
			case 2:
				activity.friendsTab
						.setTextColor(activity
								.getResources().getColor(R.color.title_text_unselect));
				activity.friendsTab.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.normal_text_size));
	
				activity.neighborTab
						.setTextColor(activity
								.getResources().getColor(R.color.title_text_unselect));
				activity.neighborTab.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.normal_text_size));
	
				activity.sheTab.setTextColor(activity
						.getResources().getColor(R.color.title_text_select));
				activity.sheTab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						activity.getResources().getDimension(R.dimen.big_normal_text_size));
				break;
		}	
	}

	/**
	 * Only the final selection matters here, so scroll progress is ignored.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	/**
	 * Changes in scroll state are ignored as well.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}	
}
