/*
 * One step of a training plan: a name, a description and an int sequence number that reads 0 when
 * never set. Nothing in this class orders items by that number.
 */
package com.jx.gym.entity.training;

import java.io.Serializable;

public class TrainingPlanItem implements Serializable {

	private String description;

	private String name;

	private int sequence;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
}
