/*
 * Supplies the three tabs of a club page to a ViewPager: a service page, a dynamics feed and a
 * hot-topic list. getItem only builds fresh fragments. instantiateItem, which the pager calls each
 * time a page is shown or rebuilt, gives every fragment the club (and the dynamics page also the
 * context) and keeps a reference to it.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.jx.app.gym.user.ui.gymhouse.social.ClubHotTopicFragment;
import com.jx.gym.entity.club.Club;

public class GymHousePagerAdapter extends FragmentPagerAdapter {

	public static final int PAGE_COUNT = 3;
	private Club club;
	private GymDynamicFragment2 momentFragment;
	private Context context;
	private GymServiceFragment firstFragment;
	private ClubHotTopicFragment clubVipFragment;

	public GymHousePagerAdapter(FragmentManager fm, Club club, Context context) {
		super(fm);
		this.club = club;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			// The pager calls getItem only when the fragment manager has no fragment for this
			// position. For that reason, no data is set here.
			firstFragment = new GymServiceFragment();
			fragment = firstFragment;
			break;
		case 1:
			momentFragment = new GymDynamicFragment2();
			fragment = momentFragment;
			break;
		case 2:
			clubVipFragment = new ClubHotTopicFragment();
			fragment = clubVipFragment;
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			// super.instantiateItem may return a fragment that already exists or was restored, so
			// the club is set again on every call rather than in getItem.
			firstFragment = (GymServiceFragment) super.instantiateItem(
					container, position);
			firstFragment.setClub(club);
			fragment = firstFragment;
			break;
		case 1:
			momentFragment = (GymDynamicFragment2) super.instantiateItem(
					container, position);
			momentFragment.setClub(club);
			// Only the dynamics page also needs the context.
			momentFragment.setContext(context);
			fragment = momentFragment;
			break;
		case 2:
			Log.d("fragment", "########(ClubVipMomentFragment) super.instant########");
			clubVipFragment = (ClubHotTopicFragment) super.instantiateItem(
					container, position);
			clubVipFragment.setClub(club);
			fragment = clubVipFragment;
			break;
		}
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged treat every page as gone, so each one is
		// instantiated again and gets the current club.
		return POSITION_NONE;
	}

}
