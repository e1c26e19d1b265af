/*
 * Four competition levels, declared from PRELIMINARY up to FINALS.
 */
package com.jx.gym.enums;

public enum MatchLevel {
	/**
	 * 初选
	 */
	PRELIMINARY,
	
	/**
	 * 复选
	 */
	REMATCH,
	
	SEMIFINALS,
	
	FINALS
	
	;
}
