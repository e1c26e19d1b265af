/*
 * A click listener for one grid cell. It looks up the model at its position when clicked and
 * passes the item's registered id and the clicked view to that item's listener, or does nothing
 * when the item has none.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.view.View;

class MenuItemClickAdapter implements View.OnClickListener {
	final CommentExtendMenu.MenuAdapter adapter;
	final int position;

	MenuItemClickAdapter(CommentExtendMenu.MenuAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The model is read at click time from the adapter.
		if (adapter.getItem(position).listener != null) {
			adapter.getItem(position).listener.onClick(adapter.getItem(position).value, v);
		}

	}
}
