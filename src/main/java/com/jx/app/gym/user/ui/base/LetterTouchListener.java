/*
 * Scrolls the activity's list to the first entry in the section of the letter touched on the side
 * bar; a letter with no entries gives -1 and the list stays put.
 */
package com.jx.app.gym.user.ui.base;

import com.jx.app.gym.user.ui.widgets.SortListView.SideBar;

class LetterTouchListener implements SideBar.LetterChangeListener {
	final BaseSortListActivity activity;
	LetterTouchListener(BaseSortListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onTouchingLetterChanged(String s) {
		// 该字母首次出现的位置
		int position = activity. adapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			activity.listView.setSelection(position);
		}
	}
}
