/*
 * Inflates a collapsible panel for choosing one event service. Header clicks toggle the tag area
 * open or folded. getEvents requests event services owned by the system through ServiceListLoader,
 * and a ServiceListObserver bound to this view receives the results. showEvents turns the results
 * into clickable rows. The current choice is kept as an id and name pair. Cancelling clears that
 * pair, sends a "selectEventNames" broadcast and reopens the list. The panel starts folded.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.request.ServiceListLoader;
import com.jx.app.gym.ui.widgets.EventListItemView;
import com.jx.app.gym.user.R;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.entity.service.Service;

import java.util.ArrayList;
import java.util.List;

public class SelectEventsView extends RelativeLayout implements
		View.OnClickListener {
	Context context;
	private ImageView downIndicator;
	private RelativeLayout tagContentLayout;
	private RelativeLayout downIndicatorLayout;
	private boolean isFolded = false;
	private static final int ADDEVENTS = 0;
	protected static final int SHOW_TAGS = 0;
	private LinearLayout eventsContentLayout;
	private String name;
	TextView selectedlabel;
	/**
	 * -1L together with "" means nothing is selected. The cancel button restores exactly these
	 * values.
	 */
	Long selectedServiceId = -1L;
	String selectedServiceName = "";
	ImageButton btn_cancel;
	private RelativeLayout tagBlankLayout;
	public Long getSelectedServiceId() {
		return selectedServiceId;
	}

	public void setSelectedServiceId(Long selectedServiceId) {
		this.selectedServiceId = selectedServiceId;
	}

	public String getSelectedServiceName() {
		return selectedServiceName;
	}

	public void setSelectedServiceName(String selectedServiceName) {
		this.selectedServiceName = selectedServiceName;
	}

	public void setSelectEventsName(String name) {
		this.name = name;
	}

	public String getSelectEventsName() {
		return this.name;
	}

	public SelectEventsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();

	}

	public SelectEventsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();

	}

	public SelectEventsView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * Every constructor calls this only after setting context, because the inflater is looked up
	 * through it. The layout is inflated directly into this view, so findViewById searches that
	 * inflated tree.
	 */
	public void init() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.select_events_layout_view, this);
		downIndicator = (ImageView) findViewById(R.id.downIndicator);
		tagContentLayout = (RelativeLayout) findViewById(R.id.tagContentLayout);
		selectedlabel = (TextView) findViewById(R.id.selectedlabel);
		downIndicatorLayout = (RelativeLayout) findViewById(R.id.downIndicatorLayout);
		eventsContentLayout = (LinearLayout) findViewById(R.id.eventsContentLayout);
		tagBlankLayout=(RelativeLayout) findViewById(R.id.tagBlankLayout);
		downIndicatorLayout.setOnClickListener(this);
		downIndicator.setOnClickListener(this);
		btn_cancel=(ImageButton) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);
		findViewById(R.id.topicLabelLayout).setOnClickListener(this);
		if (this.name != null) {
			selectedlabel.setText(this.name);
			btn_cancel.setVisibility(View.VISIBLE);
		}
		// Starting folded sets isFolded to true, so the first header click opens the list.
		foldTagContentLayout();
	}

	Handler handler = new EventsListHandler(this);

	public void getEvents() {
		// The filter has one owner id, "SYSTEM", plus the "OS_SYSTEM" ownership type and the
		// "SRVTYPE_EVENT" service type. With these, only system-defined events are requested.
		GetServiceListRequest request = new GetServiceListRequest();
		List<String> ownerIdList = new ArrayList<String>();
		ownerIdList.add("SYSTEM");
		request.setOwnerIdList(ownerIdList);
		request.setOwnerShipType("OS_SYSTEM");
		request.setServiceType("SRVTYPE_EVENT");
		ServiceListLoader loader = new ServiceListLoader(context, request,
				new ServiceListObserver(this));
		loader.startRequest();
	}

	/**
	 * Rows are appended without clearing earlier ones, so calling this twice lists every service
	 * twice. An empty list adds nothing.
	 */
	final void showEvents(List<Service> tagList) {
		for (int i = 0; i < tagList.size(); i++) {
			EventListItemView view = new EventListItemView(context);
			Service events = tagList.get(i);
			String tagName = events.getName();
			view.setEventName(tagName);
			view.setEventId(events.getId());

			eventsContentLayout.addView(view);
			// The Service is stored as the row's tag, so one shared listener type can recover
			// which service was tapped.
			view.setTag(events);
			view.setOnClickListener(new ServiceTagClickListener(this));
			
		}
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			selectedlabel.setText("");
			selectedServiceId = -1L;
			selectedServiceName = "";
			btn_cancel.setVisibility(View.GONE);
			
			// The broadcast carries only its action and no extras, so receivers learn only that
			// the selection was cleared.
			Intent broadcast=new Intent();
			broadcast.setAction("selectEventNames");
			
			context.sendBroadcast(broadcast);
			// After clearing, the list is opened again so the user can pick a different event
			// straight away.
			openTagContentLayout();
			
			break;
		// Both header areas share the same toggle, and isFolded decides the direction.
		case R.id.downIndicatorLayout:
		case R.id.topicLabelLayout:
			if (isFolded) {
				openTagContentLayout();
			} else {
				foldTagContentLayout();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Opening does not hide tagBlankLayout, so once folding has shown it, it stays visible.
	 */
	private void openTagContentLayout() {
		isFolded = false;
		tagContentLayout.setVisibility(View.VISIBLE);
		downIndicator.setImageResource(R.drawable.arrow_down_gray_small);
	}

	/**
	 * Folding hides the tag area, swaps the arrow to point right and shows tagBlankLayout in its
	 * place.
	 */
	final void foldTagContentLayout() {
		isFolded = true;
		tagContentLayout.setVisibility(View.GONE);
		downIndicator.setImageResource(R.drawable.arrow_right_gray_small);
		tagBlankLayout.setVisibility(View.VISIBLE);
		
	}
}
