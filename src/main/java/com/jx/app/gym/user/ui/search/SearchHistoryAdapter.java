/*
 * Shows each search history entry as one line of text in the platform's simple list row, reusing
 * recycled rows. It reads the caller's list directly, so changes to that list appear once
 * notifyDataSetChanged is called.
 */
package com.jx.app.gym.user.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 搜索历史列表, 列表由调用者持有, 改动后调用 notifyDataSetChanged
 */
public class SearchHistoryAdapter extends BaseAdapter {

	private Context context;
	private List<SearchData> list;

	public SearchHistoryAdapter(Context context, List<SearchData> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The built-in simple_list_item_1 layout has a TextView as its root, so the cast holds for
		// both new and recycled rows.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(list.get(position).getContent());
		return convertView;
	}
}
