/*
 * Routes primary-menu events to CommentInputMenu. Send and press-to-speak go to the menu's
 * listener. The voice toggle and taps on the text field close the extend panel. The extend toggle
 * opens or closes it, and the emoji toggle calls an empty method.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class InputMenuEventHandler implements CommentPrimaryMenuBase.ChatPrimaryMenuListener {
	final CommentInputMenu menu;

	InputMenuEventHandler(CommentInputMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onSendBtnClicked(String content) {
		Log.d("input", "##########onSendBtnClicked#############");
		// With no listener set, the typed content is dropped.
		if (menu.listener != null) {
			menu.listener.onSendMessage(content);
		}
	}

	@Override
	public void onToggleVoiceBtnClicked() {
		Log.d("input", "##########onToggleVoiceBtnClicked#############");

		// Changing to voice input closes the extend panel.
		menu.hideExtendMenuContainer();
	}

	@Override
	public void onToggleExtendClicked() {
		Log.d("input", "##########onToggleExtendClicked#############");
		menu.toggleMore();
	}

	@Override
	public void onToggleEmojiconClicked() {
		Log.d("input", "##########onToggleEmojiconClicked#############");
		menu.toggleEmojicon();
	}

	@Override
	public void onEditTextClicked() {
		Log.d("input", "##########onEditTextClicked#############");
		menu.hideExtendMenuContainer();

	}

	@Override
	public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
		
		Log.d("input", "##########onPressToSpeakBtnTouch#############");
		// Without a listener this returns false, so the touch is not consumed.
		return menu.listener != null ? menu.listener.onPressToSpeakBtnTouch(v,
				event) : false;
	}

}
