package com.jx.app.gym.base;

class FragmentLoadTask implements Runnable {
	final BaseFragment fragment;

	FragmentLoadTask(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The callback is set before the message is sent, so the handler finds it once the message
		// arrives.
		fragment.initLoadCallback();
		BaseFragment.handler.sendEmptyMessage(BaseFragment.LOAD_MSG_WHAT);

	}

}
