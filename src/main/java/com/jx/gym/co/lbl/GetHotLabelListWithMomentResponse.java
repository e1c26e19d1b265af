/*
 * Paged list of Label items, extended with a map from Long keys to lists of Moment.
 */
package com.jx.gym.co.lbl;

import com.jx.common.co.ClientPageListResponse;
import com.jx.gym.entity.lbl.Label;
import com.jx.gym.entity.moment.Moment;

import java.util.HashMap;
import java.util.List;

public class GetHotLabelListWithMomentResponse extends ClientPageListResponse<Label> {
	
	/**
	 * Package-private field, so classes in this package can read it directly as well as through
	 * the getter.
	 */
	HashMap<Long, List<Moment>> momentsMap;

	public HashMap<Long, List<Moment>> getMomentsMap() {
		return momentsMap;
	}

	public void setMomentsMap(HashMap<Long, List<Moment>> momentsMap) {
		this.momentsMap = momentsMap;
	}
	
}
