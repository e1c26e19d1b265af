/*
 * Holds the single listener that concrete input bars report to and a helper that closes the soft
 * keyboard. Each subclass must say what happens when the extend menu closes.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

/**
 * 评论输入栏的主菜单基类, 事件交给 ChatPrimaryMenuListener。
 */
public abstract class CommentPrimaryMenuBase extends RelativeLayout {

	public interface ChatPrimaryMenuListener {
		void onSendBtnClicked(String content);

		void onToggleVoiceBtnClicked();

		void onToggleExtendClicked();

		void onToggleEmojiconClicked();

		void onEditTextClicked();

		boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
	}

	ChatPrimaryMenuListener listener;

	public CommentPrimaryMenuBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChatPrimaryMenuListener(ChatPrimaryMenuListener listener) {
		this.listener = listener;
	}

	public void hideKeyboard() {
		// Only an Activity context can report the focused view; with any other context, or with no
		// focused view, the keyboard is left alone.
		View focus = getContext() instanceof Activity ? ((Activity) getContext()).getCurrentFocus() : null;
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS hides the keyboard only if the user didn't open it explicitly.
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/** Called when the input menu closes its extend menu. */
	public abstract void onExtendMenuContainerHide();
}
