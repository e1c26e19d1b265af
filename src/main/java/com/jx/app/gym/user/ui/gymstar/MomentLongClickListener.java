/*
 * Calls showTitleBar on MomentListFragment when a moment row is long-pressed.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.view.View;
import android.widget.AdapterView;

class MomentLongClickListener implements AdapterView.OnItemLongClickListener {

	/**
	 * Parent fragment
	 */
	final MomentListFragment fragment;
	
	/**
	 * @param fragment Parent fragment
	 */
	MomentLongClickListener(MomentListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.showTitleBar();
		// Returning false leaves the long press unconsumed, so Android's other long-press handling
		// still runs.
		return false;
	}	
}
