/*
 * Reply holding a single UserTrainerApplication rather than a paged list. The setter stores the
 * reference it is given, and nothing here requires it to be non-null.
 */
package com.jx.gym.co.account;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.account.UserTrainerApplication;

public class GetMyTrainerApplicationResponse extends ClientResponse {

	private UserTrainerApplication userTrainerApplication;

	public UserTrainerApplication getUserTrainerApplication() {
		return userTrainerApplication;
	}

	public void setUserTrainerApplication(
			UserTrainerApplication userTrainerApplication) {
		this.userTrainerApplication = userTrainerApplication;
	}
	
}
