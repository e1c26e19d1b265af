/*
 * Hands a click on the comment confirm button to the owning fragment's submitComment, through the
 * checkLoginOnClick hook of LoginRequiredClickListener.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.view.View;

import com.jx.app.gym.user.ui.base.LoginRequiredClickListener;

class ConfirmClickListener extends LoginRequiredClickListener {

	final GymCommentFragment owner;

	ConfirmClickListener(GymCommentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void checkLoginOnClick(View v) {
		owner.submitComment();
	}
}
