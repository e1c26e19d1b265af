/*
 * Holds a seat's name, label and status as strings, all null until set; status "1" or "2" counts
 * as occupied.
 */
package com.jx.app.gym.user.ui.appointment;

public class SeatInfo {
	private String name = null;
	private String label = null;
	private String status = null;

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * A null or any other status is not occupied.
	 */
	public boolean isOccupied() {
		return "1".equals(status) || "2".equals(status);
	}

	public String getName() {
		return name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
