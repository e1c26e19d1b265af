/*
 * Returns the tapped contact to the screen that started this one: the item's user id and name go
 * into the result intent under fixed keys with result code 1, and the activity finishes.
 */
package com.jx.app.gym.user.ui.base;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jx.app.gym.user.ui.widgets.SortListView.SortItem;

class UserPickListener implements AdapterView.OnItemClickListener {
	final BaseSortListActivity activity;
	UserPickListener(BaseSortListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Adapter items must be SortItem objects, or this cast throws ClassCastException.
		String name =  ((SortItem) activity.adapter.getItem(position)).getName();
		String userId=((SortItem) activity.adapter.getItem(position)).getUserId();
		Intent intent=new Intent();
		intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID", userId);
		intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME", name);
		activity.setResult(1,intent);
		activity.finish();
	}
}
