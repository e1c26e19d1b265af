/*
 * Shows the current user's own moments in a list and reloads it on app broadcasts. When the view
 * is created with a user set, it builds an "M_MINE" moment request, restores cached moments into a
 * new adapter and starts a load. A receiver registered on the host activity for the life of the
 * view rebuilds the adapter when a moment is deleted or released or the delete progress refreshes.
 * It switches to the newly logged-in user when the login broadcast arrives. refreshDate lets the
 * pager adapter push in a different user.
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
import com.jx.app.gym.user.adapter.MineMomentAdapter;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.account.User;

/**
 * 我的瞬间 Fragment
 */
@SuppressLint("ValidFragment")
public class MySelfMomentFragment extends Fragment {
	XListView list_view;
	/**
	 * Set through setmUser by the pager adapter, or later by refreshDate and the login broadcast.
	 */
	User mUser;
	MineMomentAdapter mAdaper;

	public User getmUser() {
		return mUser;
	}

	public void setmUser(User mUser) {
		this.mUser = mUser;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_moment, container, false);
		list_view = (XListView) view.findViewById(R.id.xlist_view);
		Log.d("userid", "#######MySelfMomentFragment###########");
		// With no user, nothing loads until a login broadcast or refreshDate supplies one.
		if (mUser != null) {
			list_view.setVisibility(View.VISIBLE);
			GetMomentListRequest request = new GetMomentListRequest();
			request.setUserId(mUser.getUserID());
			request.setType("M_MINE");
			mAdaper = new MineMomentAdapter(getActivity(), list_view, 3,
					request, mUser);
			mAdaper.restoreCachedMoments();
			mAdaper.loadData();
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_DELETE_MY_MOMENT_SUCCESS");
		filter.addAction("ACTION_GET_LOGIN_USER_SUCCESS");
		filter.addAction("ACTION_MOMENT_RELEASE_SUCCESS");
		filter.addAction("ACTION_REFRESH_DELETE_PROGRESS");
		// The matching unregister is in onDestroyView, so the receiver lives exactly as long as
		// this view. The actions are plain names matched by string.
		getActivity().registerReceiver(dynamicReceiver, filter);
		return view;
	}

	/**
	 * Replaces the user and builds a fresh adapter on the existing list_view, so it relies on
	 * onCreateView having run. A null user is stored and nothing loads.
	 */
	public void refreshDate(User usr) {
		this.mUser = usr;
		if (mUser != null) {
			GetMomentListRequest request = new GetMomentListRequest();
			request.setUserId(mUser.getUserID());
			request.setType("M_MINE");
			mAdaper = new MineMomentAdapter(getActivity(), list_view, 3,
					request, mUser);
			mAdaper.restoreCachedMoments();
			mAdaper.loadData();
		}
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(dynamicReceiver);
		super.onDestroyView();
	}

	private BroadcastReceiver dynamicReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Three actions share one reload path; the login action is handled in the branch
			// below.
			if (intent.getAction().equals(
					"ACTION_DELETE_MY_MOMENT_SUCCESS")
					|| intent.getAction().equals(
							"ACTION_MOMENT_RELEASE_SUCCESS")
					|| intent.getAction().equals(
							"ACTION_REFRESH_DELETE_PROGRESS")) {
				// This path takes the user ID from the app-wide cache but passes the field mUser
				// to the adapter, and it does not restore cached moments first.
				GetMomentListRequest request = new GetMomentListRequest();
				request.setUserId(AppManager.getInstance().getUserDetailInfo()
						.getUser().getUserID());
				request.setType("M_MINE");
				mAdaper = new MineMomentAdapter(getActivity(), list_view, 3,
						request, mUser);
				mAdaper.loadData();
			} else if (intent.getAction().equals(
					"ACTION_GET_LOGIN_USER_SUCCESS")) {
				// Adopts the cached login user and makes the list visible before building its
				// adapter.
				mUser = AppManager.getInstance().getUserDetailInfo().getUser();
				list_view.setVisibility(View.VISIBLE);
				GetMomentListRequest request = new GetMomentListRequest();
				request.setUserId(mUser.getUserID());
				request.setType("M_MINE");
				mAdaper = new MineMomentAdapter(getActivity(), list_view, 3,
						request, mUser);
				mAdaper.notifyDataSetChanged();
				mAdaper.loadData();
			}
		}
	};
}
