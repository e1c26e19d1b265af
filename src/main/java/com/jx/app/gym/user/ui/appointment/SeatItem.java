/*
 * Pairs a seat number with an integer status, both 0 until set; SeatListLoadObserver uses statuses
 * 0, 2 and 3.
 */
package com.jx.app.gym.user.ui.appointment;

public class SeatItem {
	private int seatNumber;
	private int status;

	public int getSeatNumber() {
		return seatNumber;
	}

	public int getStatus() {
		return status;
	}

	public void setSeatNumber(int seatNumber) {
		this.seatNumber = seatNumber;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
