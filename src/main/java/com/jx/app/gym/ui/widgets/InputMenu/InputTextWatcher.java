/*
 * Swaps the more and send buttons as text changes: any text shows send, and an empty field shows
 * more. Only onTextChanged acts.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
	final CommentPrimaryMenu menu;
	
	InputTextWatcher(CommentPrimaryMenu menu){
		this.menu = menu;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// For example, deleting the last character makes s empty, which hides send and brings back
		// more.
		if (!TextUtils.isEmpty(s)) {
			menu.buttonMore.setVisibility(View.GONE);
			menu.buttonSend.setVisibility(View.VISIBLE);
		} else {
			menu.buttonMore.setVisibility(View.VISIBLE);
			menu.buttonSend.setVisibility(View.GONE);
		}
		

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
