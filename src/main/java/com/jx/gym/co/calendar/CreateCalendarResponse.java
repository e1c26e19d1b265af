/*
 * Reply type for single calendar creation; it has no fields of its own.
 */
package com.jx.gym.co.calendar;

import com.jx.common.co.ClientResponse;

public class CreateCalendarResponse extends ClientResponse {
}
