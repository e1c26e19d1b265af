/*
 * List row that inflates event_list_item into itself, keeps a reference to its eventName TextView
 * and stores an event id for the caller to read back. Each constructor saves the context before
 * calling init, because init uses that context to get the inflater.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

public class EventListItemView extends RelativeLayout{
	Context context;
	TextView eventName;
	private long eventId;
	public TextView getEventName() {
		return eventName;
	}
	/**
	 * Swaps only the stored reference. Later calls to setEventName(String) write to the new view,
	 * not to the inflated one.
	 */
	public void setEventName(TextView eventName) {
		this.eventName = eventName;
	}
	public long getEventId() {
		return eventId;
	}
	public void setEventId(long eventId) {
		this.eventId = eventId;
	}
	public EventListItemView(
			Context context) {
		super(context);
		this.context = context;
		init();
	}
	public EventListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	public EventListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}
	public void init(){
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.event_list_item, this);
		eventName = (TextView) findViewById(R.id.eventName);
	}

	/**
	 * Throws if the view reference was replaced with null.
	 */
	public void setEventName(String eventName){
		this.eventName.setText(eventName);
	}

}
