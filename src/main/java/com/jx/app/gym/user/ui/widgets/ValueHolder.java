/*
 * Plain holder for a label, a description and an arbitrary payload. Each field starts as an empty
 * string, so the getters return non-null values until a setter stores null.
 */
package com.jx.app.gym.user.ui.widgets;

public class ValueHolder {
	private String label = "";
	private Object payload = "";
	private String description = "";

	public ValueHolder() {
		super();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}

}
