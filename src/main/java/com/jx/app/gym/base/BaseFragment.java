/*
 * Base fragment that builds its view, binds annotated widgets, and runs the initData and
 * initWidget hooks. It then starts a background thread whose load callback later runs
 * onLoadCompleted through the shared static handler. Clicks on views that use the fragment as
 * their listener are passed to onWidgetClick.
 */
package com.jx.app.gym.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	/**
	 * The static handler reacts only to this code; FragmentLoadTask sends it with the callback as
	 * the message object.
	 */
	public static final int LOAD_MSG_WHAT = 0x37211;
	/**
	 * Static and shared by all fragments: each load message takes the callback set just before it.
	 */
	static LoadCallback loadCallback;
	static Handler handler = new FragmentMessageHandler();

	protected abstract View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	protected void initWidget(View root) {
	}

	protected void initData() {
	}

	protected void onLoadCompleted() {
	}

	// runs on a background thread before onLoadCompleted is posted
	protected void initLoadCallback() {
		loadCallback = new FragmentLoadCallback(this);
	};

	protected void onWidgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		onWidgetClick(v);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = createContentView(inflater, container, savedInstanceState);
		// Binding comes before initData and initWidget so both hooks see bound fields.
		org.kymjs.kjframe.ui.AnnotateUtil.initBindView(this, view);
		initData();
		initWidget(view);
		Thread t = new Thread(new FragmentLoadTask(this));
		t.start();
		return view;
	}

	interface LoadCallback {
		void onComplete();
	}
}
