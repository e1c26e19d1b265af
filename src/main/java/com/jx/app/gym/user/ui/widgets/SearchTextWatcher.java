/*
 * Runs a search on every text change when mIsKeyChangeSearchEnable is set and a listener exists.
 * It passes the current box text, or an empty string when the box is empty. It reads the EditText
 * rather than the s argument, and the before and after callbacks do nothing.
 */
package com.jx.app.gym.user.ui.widgets;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final KeyWordsSearchView searchView;

	SearchTextWatcher(KeyWordsSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (searchView.mIsKeyChangeSearchEnable
				&& searchView.mOnStartSearchListener != null) {
			String content = "";
			if (!TextUtils.isEmpty(searchView.edt_search_content.getText())) {
				content = searchView.edt_search_content.getText().toString();
			}
			searchView.mOnStartSearchListener.startSearch(content);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
