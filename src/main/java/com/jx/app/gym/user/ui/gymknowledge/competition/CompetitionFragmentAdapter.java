/*
 * Supplies the four pages of a competition view pager, building a new fragment for positions 0 to
 * 3 and keeping a reference to the last one built for each slot. update() forwards a Service to
 * all four held fragments in a fixed order. A NullPointerException raised along the way, such as
 * from a page not yet built, silently skips the remaining calls.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jx.gym.entity.service.Service;

/**
 * 赛事 fragment
 * 
 */

public class CompetitionFragmentAdapter extends FragmentPagerAdapter
{
	public static final int TAB_COUNT = 4;
	private CompetitionDetailFragment mCompetitionDetailFragment;
	private PopularPlayerFragment mPopularPlayerFragment;
	private PopularInteractiveFragment mPopularInteractiveFragment;
	private HistoryReviewFragment mHistoryReviewFragment;
	public CompetitionFragmentAdapter(FragmentManager fm)
	{
		super(fm);
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = null;
		// Any position outside 0 to 3 falls to the default branch and returns null.
		switch(position) {
			case 0:
				mCompetitionDetailFragment= new CompetitionDetailFragment();
				fragment = mCompetitionDetailFragment;
				break;
			case 1:
				mPopularPlayerFragment = new PopularPlayerFragment();
				fragment = mPopularPlayerFragment;				
				break;
			case 2:
				mPopularInteractiveFragment = new PopularInteractiveFragment();
				fragment = mPopularInteractiveFragment;				
				break;
			case 3:
				mHistoryReviewFragment = new HistoryReviewFragment();
				fragment= mHistoryReviewFragment;
				break;
			default:
				break;
		}
		return fragment;
	}

	@Override
	public int getCount()
	{
		return TAB_COUNT;
	}
	/**
	 * The order matters: if the second fragment is still null, the third and fourth are not
	 * updated even when they exist.
	 */
	public void update(Service service){
		try {
			mCompetitionDetailFragment.update(service);
			mPopularPlayerFragment.update(service);
			mPopularInteractiveFragment.update(service);
			mHistoryReviewFragment.update(service);
		} catch (NullPointerException e) {
		}
	}

}
