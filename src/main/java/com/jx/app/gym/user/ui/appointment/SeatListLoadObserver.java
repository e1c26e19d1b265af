/*
 * Turns the server's seat-booking list into rows of seat views inside GrabSeatActivity. It first
 * finds the current user's booking and records it on the activity as seatBooking with seatLocked
 * set. It then builds one SeatItem per seat number from 1 to the service's maximum: 0 when free, 2
 * when booked by someone else, 3 when booked by the user. Items go into seatMapContainer five per
 * ItemSeatRow, and a locked user sees the grab button hidden and a tip with their seat number.
 */
package com.jx.app.gym.user.ui.appointment;

import android.view.View;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.user.ui.item.ItemSeatRow;
import com.jx.gym.co.service.GetServiceSeatBookingListResponse;
import com.jx.gym.entity.service.ServiceSeatBooking;

import java.util.ArrayList;
import java.util.List;

class SeatListLoadObserver implements BaseRequestTask.DataObserver {
	final GrabSeatActivity activity;

	SeatListLoadObserver(GrabSeatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinishObserver(Object resultObject) {
		buildSeatList((GetServiceSeatBookingListResponse) resultObject);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {

	}

	public void buildSeatList(GetServiceSeatBookingListResponse response) {
		List<ServiceSeatBooking> seatBookings = response.getList();

		List<SeatItem> seatItems = new ArrayList<SeatItem>();

		// If several bookings carry the user's id, the last one found is kept.
		for (ServiceSeatBooking sb : seatBookings) {
			if (sb.getUserId().equals(activity.user.getUserID())) {
				activity.seatLocked = true;
				activity.seatBooking = sb;
			}
		}

		// Seat numbers run from 1 to getMaxNo inclusive; a maximum of 0 gives no items and no
		// rows.
		for (int i = 1; i <= activity.service.getMaxNo().intValue(); i++) {
			SeatItem seatItem = new SeatItem();
			seatItem.setSeatNumber(i);
			boolean isOccupied = false;
			// Each seat scans the whole booking list, so the cost grows with seats times bookings.
			for (ServiceSeatBooking sb : seatBookings) {
				if (sb.getSeatNumber().intValue() == i) {
					isOccupied = true;
				}
			}
			if (isOccupied) {
				// This reads activity.seatBooking, which stays null when the loop above found no
				// booking of the user's own.
				if (activity.seatBooking != null
						&& seatItem.getSeatNumber() == activity.seatBooking
						.getSeatNumber().intValue()) {
					seatItem.setStatus(3);
				} else {
					seatItem.setStatus(2);
				}
			} else {
				seatItem.setStatus(0);
			}
			seatItems.add(seatItem);
		}

		// seats are laid out five to a row
		SeatItem leftItem = null;
		SeatItem midItem = null;
		SeatItem rightItem = null;
		SeatItem midLeftItem = null;
		SeatItem midRightItem = null;
		// Example: 12 seats give rows starting at indexes 0, 5 and 10; the last row gets seats 11
		// and 12 and three null slots.
		for (int i = 0; i < seatItems.size(); i += 5) {
			leftItem = null;
			midItem = null;
			rightItem = null;
			midLeftItem = null;
			midRightItem = null;
			if (i < seatItems.size())
				leftItem = seatItems.get(i);
			if (i + 1 < seatItems.size())
				midItem = seatItems.get(i + 1);
			if (i + 2 < seatItems.size())
				rightItem = seatItems.get(i + 2);
			if (i + 3 < seatItems.size())
				midLeftItem = seatItems.get(i + 3);
			if (i + 4 < seatItems.size())
				midRightItem = seatItems.get(i + 4);

			// seatLocked is passed to every row, so a user who already holds a booking gets the
			// whole map in locked mode.
			ItemSeatRow seatRowView = new ItemSeatRow(activity.aty,
					activity.seatLocked);
			seatRowView.initStatus(activity, leftItem, midItem, rightItem,
					midLeftItem, midRightItem);

			activity.seatMapContainer.addView(seatRowView);
		}

		if (activity.seatLocked) {
			activity.grabButton.setVisibility(View.GONE);
			activity.grabTipView.setVisibility(View.VISIBLE);
			activity.grabTipView.setText("已订位："
					+ activity.seatBooking.getSeatNumber() + " 号");
		}
	}
}
