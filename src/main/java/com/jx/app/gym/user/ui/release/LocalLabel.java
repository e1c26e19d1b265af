/*
 * Plain data holder for a label: a numeric id, a display name and a moment count, each set and
 * read through its own accessor.
 */
package com.jx.app.gym.user.ui.release;

public class LocalLabel {

	private Long id;
	
	private String name;
	private Integer momentCount;

	public void setId(Long id) {
		this.id = id;
	}
	
	public void setMomentCount(Integer momentCount) {
		this.momentCount = momentCount;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public Integer getMomentCount() {
		return momentCount;
	}
	

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
