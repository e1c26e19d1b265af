/*
 * Response for the notification detail call, adding no fields to ClientResponse.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientResponse;

public class GetNotificationDetailResponse extends ClientResponse {
}
