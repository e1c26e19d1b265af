/*
 * Opens MillionPlanActivity for one selection entry and passes the entry's code and description as
 * the extras that activity reads.
 */
package com.jx.app.gym.user.ui.homepage;

import android.content.Intent;
import android.view.View;

class EntryClickListener implements View.OnClickListener {
	final SelectionDataAdapter adapter;
	/**
	 * Sent as home_page_item_id; MillionPlanActivity uses it as the goal category code of its
	 * request.
	 */
	final String code;
	final String description;
	
	EntryClickListener(SelectionDataAdapter adapter, String code, String description) {
		this.adapter = adapter;
		this.code  = code;
		this.description = description;
	}

	@Override
	public void onClick(View v) {			
		Intent intent = new Intent(adapter.context, MillionPlanActivity.class);
		intent.putExtra("home_page_item_id", code);
		intent.putExtra("home_page_item_title", description);
		adapter.context.startActivity(intent);
	}	
}
