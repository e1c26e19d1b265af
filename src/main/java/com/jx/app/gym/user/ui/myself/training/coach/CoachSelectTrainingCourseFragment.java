/*
 * Lists a coach's calendar entries for one time range. The constructor turns the millisecond
 * bounds into dates and saves them in the arguments; onCreateView inflates the list, restores the
 * dates when needed, and calls updateData. updateData can also be called later with a new range.
 * It builds a calendar request owned by the logged-in user and hands it with the list view to a
 * new CoachTrainingCourseList.
 */
package com.jx.app.gym.user.ui.myself.training.coach;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.CoachTrainingCourseList;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarListRequest;
import com.jx.gym.entity.account.User;

import java.util.Calendar;
import java.util.Date;

/**
 * The lint check is suppressed because this fragment takes its arguments through a constructor.
 * The times are kept in the arguments too, so the fragment that the system makes again (with the
 * no-argument constructor) shows the same day; the user is not restored.
 */
@SuppressLint("ValidFragment")
public class CoachSelectTrainingCourseFragment extends Fragment {
	
	/**
	 * The calendar here only turns the two millisecond values into Date objects.
	 */
	public CoachSelectTrainingCourseFragment(long startTime, long endTime, User user) {
		Log.d("fragment", "##########CalendarWeekViewFragment##########");
		cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		
		cal.setTimeInMillis(startTime);
		mStartTime = cal.getTime();
		cal.setTimeInMillis(endTime);
		mEndTime = cal.getTime();
		mUser = user;
		Bundle args = new Bundle();
		args.putSerializable("start", mStartTime);
		args.putSerializable("end", mEndTime);
		setArguments(args);
	}

	public CoachSelectTrainingCourseFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		Log.d("fragment", "##########onCreateView##########");
		View view =  inflater.inflate(R.layout.common_list_view_layout,container, false);
		xlist_view = (XListView) view.findViewById(R.id.xlist_view);
		tx_test_time = (TextView) view.findViewById(R.id.tx_test_time);
		if (mStartTime == null) { // made again by the system
			mStartTime = (Date) getArguments().getSerializable("start");
			mEndTime = (Date) getArguments().getSerializable("end");
		}
		updateData(mStartTime, mEndTime);
		return view;
	}
	
	/**
	 * Returns without doing anything when no user info is logged in or the views are not yet
	 * inflated. In that case the dates passed in are not stored, and onCreateView later uses the
	 * constructor's range instead.
	 */
	public void updateData(Date startDate,Date endDate) {
		if (AppManager.getInstance().getUserDetailInfo()==null) {
			return;
		}
		// Once the fragment has a view, the widgets are looked up again from it, so a call made
		// after the view was recreated uses the current widgets.
		if(getView()!=null) {
			xlist_view = (XListView) getView().findViewById(R.id.xlist_view);
			tx_test_time = (TextView) getView().findViewById(R.id.tx_test_time);
		}
		if (tx_test_time==null || xlist_view==null) {
			return;
		}
		GetCalendarListRequest req = new GetCalendarListRequest();
		Log.d("fragment", "##########CoachSelectTrainingCourseFragment startTime##########"+DateUtils.formatWithPattern(startDate, "yyyy/MM/dd"));
		Log.d("fragment", "##########CoachSelectTrainingCourseFragment endTime##########"+DateUtils.formatWithPattern(endDate, "yyyy/MM/dd"));
		tx_test_time.setText(DateUtils.formatWithPattern(startDate, "yyyy/MM/dd"));
		req.setStartTime(startDate);
		req.setEndTime(endDate);
		// The owner is always the logged-in user with owner type "OS_PERSONAL", not the user given
		// to the constructor.
		req.setOwnerId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		req.setOwnerType("OS_PERSONAL");
		if(xlist_view==null) {
			return;
		}
		// Every call builds a new CoachTrainingCourseList on the same list view for the new
		// request.
		new CoachTrainingCourseList(this.getActivity(), xlist_view,req);
	}
	
	private XListView xlist_view;
	private TextView tx_test_time;
	private User mUser;
	private Calendar cal;
	private Date mStartTime,mEndTime;

}
