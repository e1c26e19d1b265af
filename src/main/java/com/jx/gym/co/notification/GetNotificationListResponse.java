/*
 * Paged ClientPageListResponse whose items are Notification entities; it adds nothing further.
 */
package com.jx.gym.co.notification;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.notification.Notification;

public class GetNotificationListResponse extends ClientPageListResponse<Notification> {

}
