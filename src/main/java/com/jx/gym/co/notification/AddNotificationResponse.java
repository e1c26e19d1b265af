/*
 * Empty ClientResponse subclass with no fields or behavior of its own.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientResponse;

public class AddNotificationResponse extends ClientResponse {

}
