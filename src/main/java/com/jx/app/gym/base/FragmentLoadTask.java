package com.jx.app.gym.base;

class FragmentLoadTask implements Runnable {
	final BaseFragment fragment;

	FragmentLoadTask(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The callback is set and sent with the message in one step, so a fragment that loads at
		// the same time can't put its own callback in its place.
		synchronized (BaseFragment.class) {
			fragment.initLoadCallback();
			BaseFragment.handler.obtainMessage(BaseFragment.LOAD_MSG_WHAT, BaseFragment.loadCallback).sendToTarget();
		}

	}

}
