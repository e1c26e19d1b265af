/*
 * Read-only holder for a timetable picture, kept both as pic and as picURL.
 */
package com.jx.gym.entity.club;

import java.io.Serializable;

public class ClubTimetable implements Serializable {

	private String pic;

	private String picURL;

	public String getPic() {
		return pic;
	}

	public String getPicURL() {
		return picURL;
	}
}
