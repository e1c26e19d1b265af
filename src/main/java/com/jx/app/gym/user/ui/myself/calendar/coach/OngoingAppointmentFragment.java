/*
 * Shows a coach's free calendar slots from the start of today in a list, and reloads them when a
 * calendar-status broadcast arrives. onCreateView finds the list view, loads it once, then
 * registers the receiver on the host activity, and onDestroy unregisters it from that activity.
 * refreshData builds the request and hands it, with the list view, to a new
 * CoachAppointmentListAdapter.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.content.BroadcastReceiver;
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
import com.jx.app.gym.user.adapter.CoachAppointmentListAdapter;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetCalendarListRequest;

import java.util.Date;

public class OngoingAppointmentFragment extends Fragment implements View.OnClickListener {
	private XListView xlist_view;
	private BroadcastReceiver					mBroadcastReceiver	= new CalendarStatusReceiver(this);


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_coach_appointment_manage, container, false);
		xlist_view = (XListView) view.findViewById(R.id.xlist_view);
		refreshData();
		IntentFilter intentFilter = new IntentFilter();//实例化意图过滤器
		//添加动作,动作同样为动作字符串
		intentFilter.addAction("ACTION_CALENDAR_STATUS_CHANGE");
		// Registered after the first direct load, so later reloads come only from broadcasts.
		getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
		return view;
	}
	
	public void refreshData(){
		// Without signed-in user details nothing is requested, and the list keeps whatever it
		// showed before.
		if (AppManager.getInstance().getUserDetailInfo() != null) {
			GetCalendarListRequest request = new GetCalendarListRequest();
			request.setOwnerId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
			request.setOwnerType("OS_PERSONAL");
			request.setCalendarType("FREE");
			// Today's date formatted as yyyy/MM/dd plus " 00:00", parsed back with the matching
			// pattern, gives the start of today, so slots earlier today are still included.
			String Date = DateUtils.formatWithPattern(new Date(), "yyyy/MM/dd") + " 00:00";
			Log.d("fragment", "#######newDate########"+Date);
			request.setStartTimeSince(DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", Date));
			// A new adapter is built on each refresh, and no reference to it is kept here.
			new CoachAppointmentListAdapter(getActivity(), xlist_view, request);
		}
	}

	@Override
	public void onClick(View v) {

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			getActivity().unregisterReceiver(mBroadcastReceiver);
		}
	}

}
