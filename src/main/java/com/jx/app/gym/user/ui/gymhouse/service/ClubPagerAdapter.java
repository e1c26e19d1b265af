/*
 * Shows a single page in a pager: a GymDynamicFragment2 fed with the club and the context given to
 * the constructor. The fragment is created in getItem, and the club and context are pushed into it
 * on every instantiateItem.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jx.app.gym.user.ui.gymhouse.GymDynamicFragment2;
import com.jx.gym.entity.club.Club;

public class ClubPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_COUNT = 1;
    private GymDynamicFragment2 fragment;
    private Club club;
    private Context context;

    public ClubPagerAdapter(FragmentManager fragmentManager, Club club, Context context) {
        super(fragmentManager);
        this.club = club;
        this.context = context;
    }

    /**
     * Runs only when the fragment manager has no fragment for this position yet. Positions other
     * than 0 give null, which PAGE_COUNT = 1 keeps out of reach.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                fragment = new GymDynamicFragment2();
                return fragment;
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (position) {
            case 0:
                // super.instantiateItem may return a fragment the fragment manager already holds.
                // The club and context are set again each time so that such a reused fragment
                // still has them.
                fragment = (GymDynamicFragment2) super.instantiateItem(container, position);
                fragment.setClub(club);
                fragment.setContext(context);
                return fragment;
            default:
                return null;
        }
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged rebuild the page, which runs
     * instantiateItem again.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
