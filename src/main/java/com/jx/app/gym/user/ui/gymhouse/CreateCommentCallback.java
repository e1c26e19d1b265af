/*
 * Receives the result of a comment-creation request for a GymCommentFragment. Both outcomes
 * re-enable the confirm button that submitComment disabled. Success also clears the input, reloads
 * the list and hides the keyboard, while failure only shows a toast carrying the server's error
 * message.
 */
package com.jx.app.gym.user.ui.gymhouse;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.gym.co.comment.CreateCommentResponse;

import org.kymjs.kjframe.ui.ViewInject;

class CreateCommentCallback implements DataObserver {

	final GymCommentFragment owner;

	CreateCommentCallback(GymCommentFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		showCommentResult((CreateCommentResponse) result);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMessage) {
		owner.confirmButton.setEnabled(true);
		ViewInject.toast("\u8bc4\u8bba\u5931\u8d25:" + errorMessage);
	}

	public void showCommentResult(CreateCommentResponse response) {
		ViewInject.toast("\u8bc4\u8bba\u6210\u529f");
		owner.confirmButton.setEnabled(true);
		owner.commentInput.setText("");
		owner.loadComments();
		owner.hideKeyboard();
	}
}
