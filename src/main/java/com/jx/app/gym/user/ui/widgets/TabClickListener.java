/*
 * Click listener for one tab that switches the tab strip's pager to the page index fixed at
 * construction.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

class TabClickListener implements android.view.View.OnClickListener {
	final PagerSlidingTabStripExtends tabStrip;
	final int index;

	TabClickListener(PagerSlidingTabStripExtends tabStrip, int index) {
		this.tabStrip = tabStrip;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		tabStrip.pager.setCurrentItem(index);
	}

}
