/*
 * Supplies the pages of a profile screen for a tab count of up to three. With fewer than three
 * tabs, positions are shifted so that the later pages are kept: shifted index 0 is a gym-tools
 * page chosen by role, 1 is a moments page and 2 is a calendar page. getItem only creates
 * fragments. instantiateItem is where each fragment, new or restored by the FragmentManager,
 * receives the user and is kept in a field, so updateCalendar and reFreshData reach whichever
 * pages have been instantiated.
 */
package com.jx.app.gym.user.ui.myself;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jx.app.gym.user.ui.myself.calendar.VipGymToolFragment;
import com.jx.app.gym.user.ui.myself.calendar.coach.CoachGymToolsFragment;
import com.jx.gym.entity.account.User;

/**
 * 我的页面 Adapter
 */
public class MySelfFragmentAdapter extends FragmentPagerAdapter {
	private User mUser;
	private CoachGymToolsFragment mCoachGymToolsFragment;
	private VipGymToolFragment mVipGymToolFragment;
	private MySelfMomentFragment mMySelfMomentFragment;
	private CalendarFragment mCalendarFragment;
	/**
	 * The default of 3 is always replaced by the constructor's tabCount.
	 */
	private int mTabCount = 3;

	public MySelfFragmentAdapter(FragmentManager fm, User mUser, int tabCount) {
		super(fm);
		this.mUser = mUser;
		this.mTabCount = tabCount;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = null;
		// Example: with tabCount 2, position 0 maps to 1 (moments) and position 1 maps to 2
		// (calendar); with 3 the mapping leaves positions unchanged. Any value outside 0–2 leaves
		// f null.
		switch (3 - mTabCount + position) {
		case 0:
			// A role code of "TRAINER" gets the coach tools page; any other code, including null,
			// gets the member tools page.
			if ("TRAINER".equals(mUser.getUserRoleCode())) {
				mCoachGymToolsFragment = new CoachGymToolsFragment();
				f = mCoachGymToolsFragment;
			} else {
				mVipGymToolFragment = new VipGymToolFragment();
				f = mVipGymToolFragment;
			}
			break;
		case 1:
			mMySelfMomentFragment = new MySelfMomentFragment();
			f = mMySelfMomentFragment;
			break;
		case 2:
			mCalendarFragment = new CalendarFragment();
			f = mCalendarFragment;
			break;
		}
		return f;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment f = null;
		switch (3 - mTabCount + position) {
		case 0:
			if ("TRAINER".equals(mUser.getUserRoleCode())) {
				// super.instantiateItem may return a fragment the FragmentManager already holds
				// without calling getItem, so the user is set here to cover both cases. The cast
				// relies on the same role check having chosen the fragment's type.
				mCoachGymToolsFragment = (CoachGymToolsFragment) super
						.instantiateItem(container, position);
				mCoachGymToolsFragment.setmUser(mUser);
				f = mCoachGymToolsFragment;
			} else {
				mVipGymToolFragment = (VipGymToolFragment) super
						.instantiateItem(container, position);
				mVipGymToolFragment.setmUser(mUser);
				f = mVipGymToolFragment;
			}
			break;
		case 1:
			mMySelfMomentFragment = (MySelfMomentFragment) super.instantiateItem(
					container, position);
			mMySelfMomentFragment.setmUser(mUser);
			f = mMySelfMomentFragment;
			break;
		case 2:
			mCalendarFragment = (CalendarFragment) super.instantiateItem(container,
					position);
			mCalendarFragment.setUser(mUser);
			f = mCalendarFragment;
			break;
		}
		return f;
	}

	@Override
	public int getCount() {
		return mTabCount;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged treat every page as changed, so pages are
		// re-instantiated.
		return POSITION_NONE;
	}

	public void updateCalendar(){
		if(mCalendarFragment!=null){
			mCalendarFragment.addCalendar();
		}
	}
	
	/**
	 * Only moments and calendar pages instantiated so far are refreshed; the tools page is not
	 * touched.
	 */
	public void reFreshData(User usr){
		if(mMySelfMomentFragment!=null){
			mMySelfMomentFragment.refreshDate(usr);
		}
		if(mCalendarFragment!=null){
			mCalendarFragment.refreshData(usr);
		}
	}
}
