/*
 * Read-only row of selectable static data: a code, its description and the locale of that
 * description.
 */
package com.jx.gym.entity.staticdata;

import java.io.Serializable;

public class SelectionDataRow implements Serializable {

	private String code;

	private String description;

	private String locale;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public String getLocale() {
		return locale;
	}
}
