/*
 * Empty ClientResponse subclass that adds no fields or behaviour.
 */
package com.jx.gym.co.training;

import com.jx.common.co.ClientResponse;

public class CreateTrainingRecordResponse  extends ClientResponse{
}
