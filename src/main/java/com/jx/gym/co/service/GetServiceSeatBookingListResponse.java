/*
 * Paged ClientPageListResponse whose items are ServiceSeatBooking entities; it declares nothing
 * else.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.service.ServiceSeatBooking;

public class GetServiceSeatBookingListResponse extends ClientPageListResponse<ServiceSeatBooking> {
}
