package com.jx.app.gym.user.ui.gymstar;

import com.jx.app.gym.ui.widgets.TitleBarClickListener;

/**
 * Navigator action observer of the activity
 * {@link KnowledgeMomentListActivity}.
 * 
 */
class KnowledgeMomentNavListener extends TitleBarClickListener {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeMomentListActivity activity;

	/**
	 * The next button does nothing here; only back acts.
	 */
	KnowledgeMomentNavListener(KnowledgeMomentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNextClicked() {
	}

	@Override
	public void onBackClicked() {
		activity.onBackPressed();
	}
}
