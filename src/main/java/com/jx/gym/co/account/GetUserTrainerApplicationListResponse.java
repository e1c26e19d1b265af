/*
 * Paged list response whose entries are UserTrainerApplication records, with no extra fields.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.account.UserTrainerApplication;

public class GetUserTrainerApplicationListResponse extends ClientPageListResponse<UserTrainerApplication> {
}
