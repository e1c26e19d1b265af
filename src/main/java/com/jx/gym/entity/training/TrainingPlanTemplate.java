/*
 * Read-only template with an id, a title and a list of TrainingPlanItem entries, returned as the
 * stored list.
 */
package com.jx.gym.entity.training;

import java.io.Serializable;
import java.util.List;

public class TrainingPlanTemplate implements Serializable {

	private Long id;

	private List<TrainingPlanItem> itemList;

	private String title;

	public Long getId() {
		return id;
	}

	public List<TrainingPlanItem> getItemList() {
		return itemList;
	}

	public String getTitle() {
		return title;
	}
}
