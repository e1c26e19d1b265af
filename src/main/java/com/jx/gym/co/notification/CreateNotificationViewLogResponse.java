/*
 * Empty ClientResponse subclass that adds no fields or methods.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientResponse;

public class CreateNotificationViewLogResponse extends ClientResponse {

}
