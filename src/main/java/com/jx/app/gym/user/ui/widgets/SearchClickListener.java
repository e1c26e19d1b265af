/*
 * On click, passes the search box text to the start-search listener, or an empty string when the
 * box is empty. With no listener set, the click does nothing.
 */
package com.jx.app.gym.user.ui.widgets;

import android.text.TextUtils;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final KeyWordsSearchView searchView;

	SearchClickListener(KeyWordsSearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		if (searchView.mOnStartSearchListener != null) {
			String content = "";
			if (!TextUtils.isEmpty(searchView.edt_search_content.getText())) {
				content = searchView.edt_search_content.getText().toString();
			}

			searchView.mOnStartSearchListener.startSearch(content);
		}
	}
}
