/*
 * Shows a list of moments, either friends' (type 1) or nearby (type 2). Loading and receiver
 * registration both go through the MomentHandler message queue. setTypeAndReload queues
 * MSG_LOAD_MOMENTS, which builds a fresh MomentListAdapter on listView, and MomentActionReceiver
 * queues the same message when a moment is released or deleted. onStart queues a delayed
 * MSG_REGISTER_RECEIVER, and onDestroy unregisters both receivers. Request progress is shown
 * through the hosting activity, so the fragment must be hosted by GymStarActivity.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.MomentListAdapter;

public class MomentListFragment extends Fragment implements BaseRequestTask.LoadStateObserver, XListView.IXListViewListener {

	/**
	 * Constants
	 */
	protected static final int MSG_LOAD_MOMENTS = 0;
	/**
	 * Message codes handled in MomentHandler.handleMessage.
	 */
	protected static final int MSG_REGISTER_RECEIVER = 1;

	// 1: friends' moments, 2: nearby moments
	int type = 1;

	/**
	 * showTitleBar runs only while this is false and sets it back to true.
	 */
	boolean titleBarHidden = true;

	/**
	 * Views
	 */
	XListView listView;
	RelativeLayout titleBar;

	/**
	 * Adapter
	 */
	MomentListAdapter momentAdapter;

	/**
	 * Handlers
	 */
	Handler handler = new MomentHandler(this);
	/**
	 * The handler and receiver are created with the fragment, so the fields are never null.
	 */
	BroadcastReceiver receiver = new MomentActionReceiver(this);

	public int getType() {
		return type;
	}

	/**
	 * The message is queued, not handled at once, so the load runs after this call returns. This
	 * lets MomentPagerAdapter call it before the fragment's view exists.
	 */
	public void setTypeAndReload(int type) {
		this.type = type;
		Message message = new Message();
		message.what = MSG_LOAD_MOMENTS;

		handler.sendMessage(message);
	}

	public RelativeLayout getTitleBar() {
		return titleBar;
	}

	public void setTitleBar(RelativeLayout titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// listView is set only here, so a queued load needs this to have run first.
		View view = inflater.inflate(R.layout.fragment_friends, container, false);

		listView = (XListView) view.findViewById(R.id.list_view);
		listView.setMoveUpDownListener(this);
		listView.setOnItemLongClickListener(new MomentLongClickListener(this));

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration waits 2 * 1000 = 2000 ms after start.
		handler.sendEmptyMessageDelayed(MSG_REGISTER_RECEIVER, 2 * 1000);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Unregistering a receiver that was never registered throws IllegalArgumentException.
			// That happens if the fragment is destroyed before the 2 s delayed registration runs,
			// so the exception is swallowed.
			if (receiver != null) {
				getActivity().unregisterReceiver(receiver);
			}
		} catch (IllegalArgumentException e) {
		}
		// The adapter is null when no load has run yet, or when the type was neither 1 nor 2.
		if (momentAdapter != null) {
			momentAdapter.unregisterStopVideoReceiver();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.jx.app.gym.thirdwidget.xlistview.XListView.IXListViewListener#onRefresh
	 * ()
	 */
	@Override
	public void onRefresh() {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.jx.app.gym.thirdwidget.xlistview.XListView.IXListViewListener#onLoadMore
	 * ()
	 */
	@Override
	public void onLoadMore() {
	}

	/**
	 * Show title bar with the slide-back animation.
	 */
	final void showTitleBar() {
		// A null titleBar, one that was never set, makes this a no-op.
		if (titleBar != null && !titleBarHidden) {
			titleBar.setVisibility(View.GONE);

			Animation animation = AnimationUtils.loadAnimation(AppManager.getInstance(),
					R.anim.title_bar_translateback);
			// Fill-after keeps the bar at the animation's end position once the animation stops.
			animation.setFillAfter(true);
			titleBar.startAnimation(animation);
			titleBar.setVisibility(View.VISIBLE);

			titleBarHidden = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.jx.app.gym.callback.BaseRequestTask.LoadStateObserver#onPreRequest()
	 */
	@Override
	public void onPreRequest() {
		((GymStarActivity) getActivity()).showProgressDialog();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.jx.app.gym.callback.BaseRequestTask.LoadStateObserver#onLoadFinish()
	 */
	@Override
	public void onLoadFinish() {
		((GymStarActivity) getActivity()).disMissProgressDialog();
	}
}
