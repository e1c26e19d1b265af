/*
 * Shows one user's calendar entries for a start-to-end window in an XListView. It picks one of
 * three list classes by checking whether the shown user is the logged-in user and whether their
 * role is TRAINER or MEMBER. The constructor turns the millisecond bounds into Dates, chooses
 * checkType and copies all four values into the arguments bundle. onCreateView reads them back
 * when the fields are empty, builds the list and registers a receiver. A broadcast with action
 * "ACTION_CALENDAR_STATUS_CHANGE", or a call to refresh(), runs getData again. onDestroy
 * unregisters the receiver from the same activity.
 */
package com.jx.app.gym.user.ui.myself;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CoachScheduleList;
import com.jx.app.gym.user.adapter.VipCheckCoachCalendarListAdapter;
import com.jx.app.gym.user.adapter.VipCheckHimSelfCalendarListAdapter;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.entity.account.User;

import java.util.Calendar;
import java.util.Date;

/**
 * Constructed directly with arguments, which it keeps in the arguments bundle too, so the instance
 * that the system makes again (with the no-argument constructor) gets the start, end and user.
 */
@SuppressLint("ValidFragment")
public class CalendarWeekViewFragment extends Fragment {
	private Calendar cal;
	private Date mStartTime, mEndTime;
	private XListView xlist_view;
	private User mUser;
	/**
	 * The three constants are the only values getData's switch handles; any other type builds the
	 * request but shows nothing.
	 */
	private final int CHECK_TYPE_COACH_HIMSELF = 0;// 教练查阅自己的日历
	private final int CHECK_TYPE_VIP_CHECK_COACH = 1;// vip查阅教练的日历
	private final int CHECK_TYPE_VIP_HIMSELF = 2;// vip查阅自己的日历
	/**
	 * Stays CHECK_TYPE_VIP_HIMSELF when no constructor branch matches: mUser is null, no user is
	 * logged in, or the shown user is a MEMBER other than the logged-in user.
	 */
	int checkType = CHECK_TYPE_VIP_HIMSELF;
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only this action triggers a reload, and it is the only action added to the filter in
			// onCreateView.
			if (intent.getAction().equals("ACTION_CALENDAR_STATUS_CHANGE")) {
				getData(checkType);
			}
		}
	};

	/**
	 * Rebuilds the list with the current window, user and checkType, without changing any of them.
	 */
	public void refresh() {
		getData(checkType);
	}

	public void update() {

	}

	/**
	 * vip 查阅自己/vip查阅教练 教练查阅自己
	 * 
	 * @param start
	 * @param end
	 * @param u
	 */
	public CalendarWeekViewFragment(long start, long end, User u) {
		Log.d("fragment", "##########CalendarWeekViewFragment##########");
		// The Calendar only converts each millisecond value to a Date; getTime returns a new Date
		// on each call, so setting the end time later leaves mStartTime unchanged.
		cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTimeInMillis(start);
		mStartTime = cal.getTime();
		cal.setTimeInMillis(end);
		mEndTime = cal.getTime();
		mUser = u;
		if (mUser != null && AppManager.getInstance().getUserDetailInfo() != null) {
			// Example: logged-in ID "u1". Shown user "u1" as TRAINER gives type 0, "u2" as TRAINER
			// gives 1, and "u1" as MEMBER gives 2.
			if (mUser.getUserID().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())
					&& "TRAINER".equals(mUser.getUserRoleCode())) {
				checkType = CHECK_TYPE_COACH_HIMSELF;
			} else if (mUser.getUserID().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())
					&& "MEMBER".equals(mUser.getUserRoleCode())) {
				checkType = CHECK_TYPE_VIP_HIMSELF;
			} else if (!mUser.getUserID().equals(AppManager.getInstance().getUserDetailInfo().getUser().getUserID())
					&& "TRAINER".equals(mUser.getUserRoleCode())) {
				checkType = CHECK_TYPE_VIP_CHECK_COACH;
			}
		}
		// checkType is stored with the other values, so a rebuilt instance does not compare the
		// user against the logged-in user a second time.
		Bundle args = new Bundle();
		args.putSerializable("start", mStartTime);
		args.putSerializable("end", mEndTime);
		args.putSerializable("user", mUser);
		args.putInt("checkType", checkType);
		setArguments(args);
	}

	/**
	 * Leaves every field null; onCreateView sees the null mStartTime and fills the fields from the
	 * arguments bundle.
	 */
	public CalendarWeekViewFragment() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			// Unregisters the receiver that onCreateView registered on the same activity.
			getActivity().unregisterReceiver(mBroadcastReceiver);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d("fragment", "##########onCreateView##########");
		View result = inflater.inflate(R.layout.calendar_view_detail_layout, container, false);
		xlist_view = (XListView) result.findViewById(R.id.xlist_view);
		if (mStartTime == null) { // made again by the system
			mStartTime = (Date) getArguments().getSerializable("start");
			mEndTime = (Date) getArguments().getSerializable("end");
			mUser = (User) getArguments().getSerializable("user");
			checkType = getArguments().getInt("checkType");
		}
		// Builds the list once now; the receiver registered below rebuilds it after each
		// status-change broadcast.
		getData(checkType);
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_CALENDAR_STATUS_CHANGE");
		getActivity().registerReceiver(mBroadcastReceiver, filter);
		return result;
	}

	/**
	 * 根据查询类型，请求日历列表
	 * 
	 * @param type
	 */
	final void getData(int type) {
		// getData needs mUser to be set, because it reads the owner ID from it before checking
		// anything else.
		GetCalendarListRequest request = new GetCalendarListRequest();
		request.setStartTime(mStartTime);
		request.setEndTime(mEndTime);
		request.setOwnerId(mUser.getUserID());
		request.setOwnerType("OS_PERSONAL");
		// xlist_view is null until onCreateView runs. A refresh or broadcast before then builds
		// the request but creates no list.
		if (xlist_view != null) {
			Log.d("fragment", "##########type##########" + type);
			switch (type) {
			case CHECK_TYPE_COACH_HIMSELF:
				// 教练显示自己的日历安排

				new CoachScheduleList(getActivity(), xlist_view, request);
				break;
			case CHECK_TYPE_VIP_CHECK_COACH:
				// vip查阅教练，可以添加
				new VipCheckCoachCalendarListAdapter(getActivity(), xlist_view, request);
				break;
			case CHECK_TYPE_VIP_HIMSELF:
				// vip自己查阅日历
				new VipCheckHimSelfCalendarListAdapter(getActivity(), xlist_view, request);
				break;
			}
		}
	}
}
