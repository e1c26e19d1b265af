/*
 * Paged ClientPageListResponse whose items are ServiceHistoryItem entities; it adds nothing
 * further.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.service.ServiceHistoryItem;

public class GetServiceHistoryListResponse extends ClientPageListResponse<ServiceHistoryItem> {

}
