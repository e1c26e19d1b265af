/*
 * Single-object response that carries one UserTrainer in its userTrainer field instead of a paged
 * list.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.account.UserTrainer;

public class GetUserTrainerDetailResponse extends ClientResponse {

    private UserTrainer userTrainer;

    public UserTrainer getUserTrainer() {
        return userTrainer;
    }

    public void setUserTrainer(UserTrainer userTrainer) {
        this.userTrainer = userTrainer;
    }
}
