/*
 * Sort direction, descending or ascending, with DESC declared first.
 */
package com.jx.gym.enums.order;

public enum OrderType {
	
	DESC,
	
	ASC;

}
