/*
 * Groups SeatInfo items under a header and footer. items is null until setItems runs, so addItem
 * and getItemAt need it set; getItemAt returns a new empty SeatInfo for an out-of-range position,
 * and getFooter turns a null footer into an empty string.
 */
package com.jx.app.gym.user.ui.appointment;

import java.util.ArrayList;

public class SeatSection {
	private String header = null;
	private String footer = null;
	private ArrayList<SeatInfo> items = null;

	private String emptyIfNull(String str) {
		return (null == str) ? "" : str;
	}

	public SeatInfo getItemAt(int position) {
		return (position < items.size() && position >= 0) ? items
				.get(position) : new SeatInfo();
	}

	public String getFooter() {
		return emptyIfNull(this.footer);
	}

	public void addItem(SeatInfo item) {
		items.add(item);
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList<SeatInfo> items) {
		this.items = items;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

}
