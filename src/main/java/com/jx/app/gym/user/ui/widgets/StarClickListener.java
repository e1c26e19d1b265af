/*
 * When the bar is clickable, a tap on the nth child star sets the rating to n, counting from one.
 * It then reports n to the rating listener if one is set.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

class StarClickListener implements View.OnClickListener {
	final MyRatingBar ratingBar;

	StarClickListener(MyRatingBar ratingBar) {
		this.ratingBar = ratingBar;
	}

	@Override
	public void onClick(View v) {
		if (ratingBar.mClickable) {
			ratingBar.setStar(ratingBar.indexOfChild(v) + 1);
			if (ratingBar.onRatingChangeListener != null)
				ratingBar.onRatingChangeListener.onRatingChange(ratingBar
						.indexOfChild(v) + 1);
		}
	}

}
