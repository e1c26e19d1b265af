/*
 * Reply type for cancelling a calendar time booking; it adds no fields to ClientResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientResponse;

public class CalendarTimeBookingCancelResponse extends ClientResponse{

}
