/*
 * Paged ClientPageListResponse whose items are ServiceParticipantGroup entities; it adds nothing
 * further.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.service.ServiceParticipantGroup;

public class GetServiceParticipantGroupListResponse extends ClientPageListResponse<ServiceParticipantGroup> {
}
