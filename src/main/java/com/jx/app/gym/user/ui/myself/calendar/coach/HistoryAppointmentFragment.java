/*
 * Shows the signed-in user's personal FREE calendars whose start time falls before midnight today,
 * as a history list. refreshData builds a GetCalendarListRequest and hands it, with the XListView,
 * to a new CoachAppointmentListAdapter. onCreateView runs the first refresh and registers a
 * receiver on the hosting activity for the calendar status change action. Each such broadcast runs
 * refreshData again. onDestroy unregisters the receiver.
 */
package com.jx.app.gym.user.ui.myself.calendar.coach;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class HistoryAppointmentFragment extends Fragment implements View.OnClickListener{
	

    /**
     * Reloads the list when a calendar status changes elsewhere; the action check matches the
     * single action added to the filter in onCreateView.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("ACTION_CALENDAR_STATUS_CHANGE")){
                refreshData();
            }
        }
    };
	private XListView xlist_view;

	public void onClick(View v) {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_coach_appointment_manage, container, false);

		xlist_view = (XListView) rootView.findViewById(R.id.xlist_view);
        refreshData();

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CALENDAR_STATUS_CHANGE");
        // Registered on the activity, not the fragment, so it must be unregistered in onDestroy,
        // which uses the same getActivity() call.
        getActivity().registerReceiver(mBroadcastReceiver, filter);
		return rootView;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mBroadcastReceiver != null){
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Builds a new request on every call, so each refresh starts from fresh filters.
     */
    final void refreshData() {
        GetCalendarListRequest request = new GetCalendarListRequest();
        request.setOwnerId(AppManager.getInstance().getUserDetailInfo().getUser()
                .getUserID());
        request.setOwnerType("OS_PERSONAL");
        request.setCalendarType("FREE");

        // only calendars that ended before the start of today
        String d = DateUtils.formatWithPattern(new Date(), "yyyy/MM/dd");
        // Formatting to a date-only string and parsing it back with 00:00 drops the time of day: a
        // call at 15:42 gives 00:00 of the same day.
        Date today = DateUtils.parseWithPattern("yyyy/MM/dd HH:mm", d + " 00:00");

        request.setStartTimeEnd(today);

        // A new adapter is created on each refresh from the list view and request; the instance is
        // not kept in a field.
        new CoachAppointmentListAdapter(getActivity(), xlist_view, request);
    }

}
