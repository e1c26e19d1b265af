/*
 * Shows booked calendar entries in one of two modes: ongoing, from the start of today, or history,
 * up to the start of today. onCreateView reads the mode from the arguments, and refreshData builds
 * the matching request and hands it with the list view to a new MineAppointmentAdapter. A receiver
 * registered on the host activity reruns refreshData on each calendar-status broadcast, and
 * onDestroy unregisters it.
 */
package com.jx.app.gym.user.ui.myself.calendar.vip;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.MineAppointmentAdapter;
import com.jx.app.gym.utils.DateUtils;
import com.jx.gym.co.calendar.GetMyBookedCalendarListRequest;

import java.util.Date;

/**
 * The constructor takes an argument and keeps it in the arguments too, so the fragment that the
 * system makes again (with the no-argument constructor) gets the same type.
 */
@SuppressLint("ValidFragment")
public class MineAppointmentFragment extends Fragment implements View.OnClickListener {
	private MineAppointmentAdapter  mGetMyBookedCalendarListAdapter;
	public static final int TYPE_ONGING = 0;
	public static final int TYPE_HISTORY = 1;

	/**
	 * onCreateView overwrites this from the arguments, so the argument value is the one that
	 * counts.
	 */
	private int mType = TYPE_ONGING;

	@SuppressLint("ValidFragment")
	public MineAppointmentFragment(int type) {
		this.mType = type;
		Bundle args = new Bundle();
		args.putInt("type", type);
		setArguments(args);
	}

	public MineAppointmentFragment() {
	}

	private XListView xlist_view;
	private BroadcastReceiver	mBroadcastReceiver	= new CalendarStatusReceiver(this);


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_coach_appointment_manage, container, false);
		xlist_view = (XListView) view.findViewById(R.id.xlist_view);
		// The fragment needs arguments, which the one-argument constructor sets. A bundle without
		// the type key reads as 0, which is the ongoing mode.
		mType = getArguments().getInt("type");
		refreshData();
		IntentFilter intentFilter = new IntentFilter();//实例化意图过滤器
		//添加动作,动作同样为动作字符串
		intentFilter.addAction("ACTION_CALENDAR_STATUS_CHANGE");
		getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
		return view;
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			getActivity().unregisterReceiver(mBroadcastReceiver);
		}
	}

	final void refreshData(){
			GetMyBookedCalendarListRequest request = new GetMyBookedCalendarListRequest();
			// The same start-of-today boundary serves both modes. Ongoing uses it as the lower
			// bound on start time, and history uses it as the upper bound.
			String Date = DateUtils.formatWithPattern(new Date(), "yyyy/MM/dd") + " 00:00";
			switch (mType) {
			case TYPE_ONGING:
				request.setStartTimeSince(DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", Date));
				break;
			case TYPE_HISTORY:
				request.setStartTimeEnd(DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", Date));
				break;
			// Any other type sets neither bound.
			default:
				break;
			}
			// Each refresh builds a new adapter that replaces the one held in this field.
			mGetMyBookedCalendarListAdapter = new MineAppointmentAdapter(getActivity(), xlist_view, request);
	}

	@Override
	public void onClick(View v) {

	}

}
