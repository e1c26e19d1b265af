/*
 * Shows a club's bookable courses as pages of a ViewPager. initWidget reads the club from the
 * intent, sets the title and gives ClubPagerAdapter the fragment manager, the club and this
 * activity. A missing club is only logged, so the adapter can receive null.
 */
package com.jx.app.gym.user.ui.gymhouse.service;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.entity.club.Club;

public class GymHouseCourseActivity extends MyBaseActivity
{
	private AppTitleBar		titleBar;

	private Club			club;

	private ClubPagerAdapter	pagerAdapter;

	private ViewPager			viewPager;

	@Override
	public void setRootView()
	{
		setContentView(R.layout.activity_gymhouse_calendar);
	}

	@Override
	public void initWidget()
	{
		super.initWidget();

		club = (Club) getIntent().getSerializableExtra("club");
		if (club == null)
		{
			Log.d("temp", "#########null == mClub########");
		}
		titleBar = (AppTitleBar) this.findViewById(R.id.app_title_bar);
		titleBar.setTitleText("预约课程");

		viewPager = (ViewPager) this.findViewById(R.id.view_pager);

		pagerAdapter = new ClubPagerAdapter(getSupportFragmentManager(), club, this);
		viewPager.setAdapter(pagerAdapter);
		// Keeps one page on each side of the current page alive.
		viewPager.setOffscreenPageLimit(1);

	}

}
