/*
 * Read-only label with an id, a name and a momentCount, all exposed through getters only.
 */
package com.jx.gym.entity.lbl;

import java.io.Serializable;

public class Label implements Serializable {

	private Long id;

	private Integer momentCount;

	private String name;

	public Long getId() {
		return id;
	}

	public Integer getMomentCount() {
		return momentCount;
	}

	public String getName() {
		return name;
	}
}
