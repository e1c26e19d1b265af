/*
 * Supplies a two-page pager: position 0 yields an OngoingAppointmentFragment and position 1 a
 * HistoryAppointmentFragment. Each getItem call creates a new fragment and stores it in the
 * matching field, replacing any earlier one.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class CoachAppointmentManageFragmentAdapter extends FragmentPagerAdapter {

	private OngoingAppointmentFragment mOngoingAppointmentFragment;

	private HistoryAppointmentFragment mHistoryAppointmentFragment;

	public CoachAppointmentManageFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {

		// Any index other than 0 or 1 returns null; getCount limits the pager to those two
		// positions.
		Fragment f = null;

		switch (index) {
		case 0:
			mOngoingAppointmentFragment = new OngoingAppointmentFragment();
			f = mOngoingAppointmentFragment;
			break;
		case 1:
			mHistoryAppointmentFragment = new HistoryAppointmentFragment();
			f = mHistoryAppointmentFragment;
			break;
		}
		return f;
	}

	@Override
	public int getCount() {

		return 2;
	}
}
