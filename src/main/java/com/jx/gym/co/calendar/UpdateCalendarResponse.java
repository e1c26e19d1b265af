/*
 * Reply type for a calendar update; it has no fields of its own.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientResponse;

public class UpdateCalendarResponse extends ClientResponse {
}
