/*
 * Adds no fields, so only the shared ClientResponse data is available.
 */
package com.jx.gym.co.club;

import com.jx.common.co.ClientResponse;

public class AddClubMemberCardResponse extends ClientResponse {
}
