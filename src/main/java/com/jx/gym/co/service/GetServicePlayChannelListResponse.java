/*
 * Paged ClientPageListResponse whose items are ServicePlayChannel entities; it adds nothing
 * further.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.service.ServicePlayChannel;

public class GetServicePlayChannelListResponse extends ClientPageListResponse<ServicePlayChannel> {
}
