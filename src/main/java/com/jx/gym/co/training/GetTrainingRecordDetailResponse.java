/*
 * Reply holding a single TrainingRecord, which stays null until setTrainingRecord is called.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.training.TrainingRecord;

public class GetTrainingRecordDetailResponse  extends ClientResponse{
	private TrainingRecord trainingRecord;

	public TrainingRecord getTrainingRecord() {
		return trainingRecord;
	}

	public void setTrainingRecord(TrainingRecord trainingRecord) {
		this.trainingRecord = trainingRecord;
	}
	
}
