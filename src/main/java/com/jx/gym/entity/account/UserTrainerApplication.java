/*
 * Read-only trainer application holding experience, an ID number and a user name, exposed through
 * getters with no setters.
 */
package com.jx.gym.entity.account;

import java.io.Serializable;

public class UserTrainerApplication implements Serializable {

	private String experience;

	private String idNumber;

	private String userName;

	public String getExperience() {
		return experience;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getUserName() {
		return userName;
	}
}
