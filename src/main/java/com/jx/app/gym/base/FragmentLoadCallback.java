/*
 * Load callback that runs onLoadCompleted on the fragment it was built for.
 */
package com.jx.app.gym.base;

class FragmentLoadCallback implements BaseFragment.LoadCallback {
	final BaseFragment fragment;

	FragmentLoadCallback(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete() {
		fragment.onLoadCompleted();
	}
}
