/*
 * The delayed second half of toggleMore. It shows the grid as well as its container, because
 * hideExtendMenuContainer hides both.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.view.View;

class ExtendMenuShowTask implements Runnable {
	final CommentInputMenu menu;

	ExtendMenuShowTask(CommentInputMenu menu) {
		this.menu = menu;
	}

	@Override
	public void run() {
		menu.commentExtendMenuContainer.setVisibility(View.VISIBLE);
		menu.commentExtendMenu.setVisibility(View.VISIBLE);
	}
}
