/*
 * Re-filters the activity's contacts on each text change, passing the whole current text rather
 * than only the changed range; the before and after callbacks do nothing.
 */
package com.jx.app.gym.user.ui.base;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final BaseSortListActivity activity;
	SearchTextWatcher(BaseSortListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String filterStr = s.toString();
		activity.filterContacts(filterStr);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
