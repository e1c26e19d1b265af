/*
 * Runs the two queued jobs of MomentListFragment. MSG_LOAD_MOMENTS builds a moment request for the
 * fragment's current type and replaces the fragment's adapter with one bound to listView.
 * MSG_REGISTER_RECEIVER registers the fragment's receiver for the two actions it reacts to.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.adapter.MomentListAdapter;
import com.jx.gym.co.moment.GetMomentListRequest;

class MomentHandler extends Handler {

	final MomentListFragment fragment;
	
	MomentHandler(MomentListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Load Moments
			case MomentListFragment.MSG_LOAD_MOMENTS:
				Log.d("switch", "########MSG_LOAD_START_LOAD_MOMENTS############" + fragment.type);
				GetMomentListRequest request = new GetMomentListRequest();
				// The old adapter's stop-video receiver is unregistered before a new adapter
				// replaces it. Without this, every reload would leave one more receiver
				// registered.
				if (fragment.momentAdapter != null) {
					fragment.momentAdapter.unregisterStopVideoReceiver();
				}
				// Nearby moments
				if (fragment.type == 2) {
					request.setType("M_NEARBY");
	
					BDLocation location = AppManager.getInstance().getLocation();
					// With no known location, the latitude and longitude are sent as null instead
					// of the last known values.
					if (location != null) {
						request.setUserLat(location.getLatitude());
						request.setUserLng(location.getLongitude());
					} else {
						request.setUserLat(null);
						request.setUserLng(null);
					}
	
					fragment.momentAdapter = new MomentListAdapter(fragment.getActivity(), fragment.listView,
							"M_NEARBY", request, fragment);
				// Friends' moments
				} else if (fragment.type == 1) {
					request.setType("M_FRIENDS");
	
					fragment.momentAdapter = new MomentListAdapter(fragment.getActivity(), fragment.listView,
							"M_FRIENDS", request, fragment);
				}
				break;
				
			// Register receiver
			case MomentListFragment.MSG_REGISTER_RECEIVER:
				IntentFilter filter = new IntentFilter();
				filter.addAction("ACTION_MOMENT_RELEASE_SUCCESS");
				filter.addAction("ACTION_REFRESH_DELETE_PROGRESS");
				// Registration goes through the hosting activity, so the fragment must be attached
				// when this delayed message runs.
				fragment.getActivity().registerReceiver(fragment.receiver, filter);
				break;
		}
	}
}
