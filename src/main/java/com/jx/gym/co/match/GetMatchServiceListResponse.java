/*
 * Paged list of Service entities, with no fields of its own.
 */
package com.jx.gym.co.match;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.service.Service;

public class GetMatchServiceListResponse extends ClientPageListResponse<Service> {

}
