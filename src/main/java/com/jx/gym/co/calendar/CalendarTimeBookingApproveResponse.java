/*
 * Reply type for approving a calendar time booking; it adds no fields to ClientResponse.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientResponse;

public class CalendarTimeBookingApproveResponse extends ClientResponse{

}
