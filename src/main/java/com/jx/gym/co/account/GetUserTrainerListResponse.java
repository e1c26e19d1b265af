/*
 * Paged list response whose entries are UserTrainer records, adding no fields.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.account.UserTrainer;

public class GetUserTrainerListResponse extends ClientPageListResponse<UserTrainer> {
}
