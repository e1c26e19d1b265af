/*
 * Hosts a child fragment that shows one week of schedule for the current user. addCalendar works
 * out the bounds of the week and swaps in a fresh CalendarWeekViewFragment each time it runs. It
 * does nothing until a user is set and the view exists, which is why it is called both from
 * onActivityCreated and from refreshData.
 */
package com.jx.app.gym.user.ui.myself;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.user.R;
import com.jx.gym.entity.account.User;

import java.util.Calendar;

/**
 * 我的页面的日历页：本周日程，用 CalendarWeekViewFragment 按用户身份显示
 */
public class CalendarFragment extends Fragment {
	private User mUser;

	public void setUser(User user) {
		mUser = user;
	}

	public void refreshData(User user) {
		mUser = user;
		addCalendar();
	}

	// 每次选中日历页都重新加载本周日程
	public void addCalendar() {
		if (mUser == null || getView() == null) {
			return;
		}
		// Moves to Monday 00:00:00.000 of the current week, counting Monday as the first day, in
		// the default time zone. The end bound is that start plus 7 × 86,400,000 ms.
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		long start = cal.getTimeInMillis();
		// commitAllowingStateLoss lets the swap go ahead even after the state is saved, but a swap
		// made then is not restored with that state.
		getChildFragmentManager().beginTransaction()
				.replace(R.id.calendar_content, new CalendarWeekViewFragment(start, start + 7 * 86400000L, mUser))
				.commitAllowingStateLoss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_calendar, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		addCalendar();
	}
}
