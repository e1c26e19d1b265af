/*
 * Empty ClientResponse subclass that declares no fields or methods.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientResponse;

public class UpdateNotificationResponse extends ClientResponse {

}
