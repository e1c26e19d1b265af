/*
 * Styles a seat's TextView for its normal, selected or booked state, given the seat number.
 */
package com.jx.app.gym.user.ui.appointment;

import android.widget.TextView;

public interface SeatTextStyler {

	void applyStyleNormal(TextView txtv, int seatNo);

	void applyStyleSelected(TextView txtv, int seatNo);

	void applyStyleBooked(TextView txtv, int seatNo);
}
