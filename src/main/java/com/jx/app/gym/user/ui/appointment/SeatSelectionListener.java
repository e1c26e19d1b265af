/*
 * Callbacks for seat selection changes; SeatGestureListener calls the first two on taps with
 * selectBySys false.
 */
package com.jx.app.gym.user.ui.appointment;

public interface SeatSelectionListener {

	public boolean onSeatSelected(int column, int row, boolean selectBySys);

	public boolean onSeatDeselected(int column, int row, boolean selectBySys);

	public void clearSelection();

}
