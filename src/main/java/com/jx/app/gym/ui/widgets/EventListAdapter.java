/*
 * Adapts a list of event name strings for a list view, building an EventListItemView for each row
 * and setting its name from the item at that position.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 *
 * 事件列表适配器
 *
 */
public class EventListAdapter extends ArrayAdapter
{
	private Context context;
	List<String> items;

	public EventListAdapter(Context context, int resource, int textViewResourceId, List<String> objects)
	{
		super(context, resource, textViewResourceId, objects);
		this.context = context;
		items = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		String item = items.get(position);
		// Each call builds a new row view; convertView is ignored, so rows are not recycled.
		EventListItemView itemView = new EventListItemView(context);
		itemView.setEventName(item);
		return itemView;
	}
}
