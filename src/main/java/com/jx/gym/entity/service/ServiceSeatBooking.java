/*
 * Read-only pairing of a seat number with the id of the user holding that seat.
 */
package com.jx.gym.entity.service;

import java.io.Serializable;

public class ServiceSeatBooking implements Serializable {

	private Integer seatNumber;

	private String userId;

	public Integer getSeatNumber() {
		return seatNumber;
	}

	public String getUserId() {
		return userId;
	}
}
