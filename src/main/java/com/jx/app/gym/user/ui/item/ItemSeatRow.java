/*
 * One row of up to five seat views in a seat chart. The constructor inflates the row and records
 * whether a booking already exists. initStatus gives all five seats the same click styler, then
 * passes each seat's status, its number and that flag to its SeatView, hiding seats 2 to 5 when
 * they have no data.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.appointment.SeatItem;
import com.jx.app.gym.user.ui.appointment.SeatTextStyler;
import com.jx.app.gym.user.ui.appointment.SeatView;

/**
 * 座位表的每一列 包含有5个座位
 */
public class ItemSeatRow extends LinearLayout {
	private SeatView tx_seat1;
	private SeatView tx_seat2;
	private SeatView tx_seat3;
	private SeatView tx_seat4;
	private SeatView tx_seat5;
	/**
	 * Fixed at construction and passed unchanged to every seat's initStatus.
	 */
	private boolean mHaveBook = false;

	public ItemSeatRow(Context context, boolean haveBook) {
		super(context);

		LayoutInflater.from(getContext()).inflate(R.layout.item_seat_row, this);
		mHaveBook = haveBook;
		tx_seat1 = (SeatView) findViewById(R.id.tx_seat1);
		tx_seat2 = (SeatView) findViewById(R.id.tx_seat2);
		tx_seat3 = (SeatView) findViewById(R.id.tx_seat3);
		tx_seat4 = (SeatView) findViewById(R.id.tx_seat4);
		tx_seat5 = (SeatView) findViewById(R.id.tx_seat5);
	}

	/**
	 * 初始化每个座位的状态，没有数据的座位隐藏
	 */
	public void initStatus(SeatTextStyler seatTextStyler, SeatItem seat1, SeatItem seat2, SeatItem seat3, SeatItem seat4, SeatItem seat5) {
		// The listener is set on all five views, including ones hidden below.
		tx_seat1.setOnMySeatClickListener(seatTextStyler);
		tx_seat2.setOnMySeatClickListener(seatTextStyler);
		tx_seat3.setOnMySeatClickListener(seatTextStyler);
		tx_seat4.setOnMySeatClickListener(seatTextStyler);
		tx_seat5.setOnMySeatClickListener(seatTextStyler);
		// Seat 1 is never hidden; a null seat1 leaves that view as it was inflated.
		if (seat1 != null) {
			tx_seat1.initStatus(seat1.getStatus(), seat1.getSeatNumber(), mHaveBook);
		}
		if (seat2 != null) {
			tx_seat2.initStatus(seat2.getStatus(), seat2.getSeatNumber(), mHaveBook);
		} else {
			// INVISIBLE rather than GONE keeps the empty seat's space, so the seats that remain do
			// not shift sideways.
			tx_seat2.setVisibility(View.INVISIBLE);
		}
		if (seat3 != null) {
			tx_seat3.initStatus(seat3.getStatus(), seat3.getSeatNumber(), mHaveBook);
		} else {
			tx_seat3.setVisibility(View.INVISIBLE);
		}
		if (seat4 != null) {
			tx_seat4.initStatus(seat4.getStatus(), seat4.getSeatNumber(), mHaveBook);
		} else {
			tx_seat4.setVisibility(View.INVISIBLE);
		}
		if (seat5 != null) {
			tx_seat5.initStatus(seat5.getStatus(), seat5.getSeatNumber(), mHaveBook);
		} else {
			tx_seat5.setVisibility(View.INVISIBLE);
		}
	}

}
