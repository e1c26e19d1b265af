/*
 * Feeds a caller-held list of city rows to a grid, one HotCityGridItem per position, reusing
 * recycled item views and refilling them through update.
 */
package com.jx.app.gym.user.ui.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jx.gym.entity.staticdata.SelectionDataRow;

import java.util.List;

/**
 * 热门城市表格的适配器, 列表由调用者持有, 改动后调用 notifyDataSetChanged
 */
public class HotCityAdapter extends BaseAdapter {

	private Context context;
	private List<SelectionDataRow> rows;

	public HotCityAdapter(Context context, List<SelectionDataRow> rows) {
		this.context = context;
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows its slot rather than its city when the
		// list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused by casting it, so this adapter expects its grid to hold only
		// HotCityGridItem views.
		HotCityGridItem item = convertView != null ? (HotCityGridItem) convertView : new HotCityGridItem(context);
		item.update(rows.get(position));
		return item;
	}
}
