/*
 * Six status values for a match event, declared PENDING through CLOSED.
 */
package com.jx.gym.enums;

public enum MatchEventStatus {
	/**
	 * 待处理
	 */
	PENDING,
	
	/**
	 * 进行中
	 */
	ACTIVE,
	
	SUBMITTED,
	
	APPROVED,
	
	REJETED,
	
	CLOSED
	
	;
}
