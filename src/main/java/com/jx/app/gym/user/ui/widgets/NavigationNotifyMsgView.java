/*
 * Text banner for navigation notifications: each constructor stores the context and calls init,
 * which inflates navigation_notify_msg_view into this layout and keeps its text view.
 * setNotify_msg_show_text then writes message text into that view.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;

public class NavigationNotifyMsgView extends RelativeLayout {

	private TextView notify_msg_show_text;
	Context context;

	public TextView getNotify_msg_show_text() {
		return notify_msg_show_text;
	}

	/**
	 * Relies on init having run, which every constructor does; the text is replaced, not appended.
	 */
	public void setNotify_msg_show_text(String notifyMsg) {

		notify_msg_show_text.setText(notifyMsg);
	}

	public NavigationNotifyMsgView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public NavigationNotifyMsgView(Context context, AttributeSet arrts) {
		super(context, arrts);
		this.context = context;
		init();
	}

	public NavigationNotifyMsgView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public void init() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.navigation_notify_msg_view, this);

		notify_msg_show_text = (TextView) this
				.findViewById(R.id.notify_msg_show_text);
	}
	
}
