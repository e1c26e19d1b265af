/*
 * Supplies the two pages of the member's appointment pager. Position 0 makes an ongoing
 * MineAppointmentFragment and position 1 a history one, and each call builds a fresh fragment
 * stored in its field.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MyAppointmentFragmentAdapter extends FragmentPagerAdapter {
	private MineAppointmentFragment mOngoingMineAppointmentFragment;
	private MineAppointmentFragment mHisMineAppointmentFragment;

	public MyAppointmentFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		// 预约进行中
		case 0:
			mOngoingMineAppointmentFragment = new MineAppointmentFragment(MineAppointmentFragment.TYPE_ONGING);
			return mOngoingMineAppointmentFragment;
			// 历史预约
		case 1:
			mHisMineAppointmentFragment = new MineAppointmentFragment(MineAppointmentFragment.TYPE_HISTORY);
			return mHisMineAppointmentFragment;
		}
		// Reached only for positions other than 0 and 1, which getCount's value of 2 excludes.
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
