/*
 * Gives the moment ViewPager its pages, each a new MomentListFragment set to one moment type and
 * handed the shared title bar.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RelativeLayout;

public class MomentPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Number of page
	 */
	public static final int PAGE_COUNT = 2;

	/**
	 * Title bar of page fragment
	 */
	private RelativeLayout layout;

	public RelativeLayout getLayout() {
		return layout;
	}

	public void setLayout(RelativeLayout layout) {
		this.layout = layout;
	}

	/**
	 * setLayout must be called before the pager creates its pages, because getItem hands the
	 * layout over only when a fragment is made.
	 */
	public MomentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		Fragment fragment = null;
		// Index 0 gives friends' moments (type 1) and index 1 gives nearby moments (type 2). Any
		// other index returns null, which PAGE_COUNT of 2 keeps from being asked for.
		switch (index) {
		// Friends moments page fragment
		case 0:
			MomentListFragment frnds = new MomentListFragment();
			frnds.setTypeAndReload(1);
			frnds.setTitleBar(layout);

			fragment = frnds;
			break;

		// Neighbor moments page fragment
		case 1:
			MomentListFragment neighbors = new MomentListFragment();
			neighbors.setTypeAndReload(2);
			neighbors.setTitleBar(layout);

			fragment = neighbors;
			break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}
}
