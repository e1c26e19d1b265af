/*
 * Seven user role constants, declared from JUDGE through SYS_MANAGER.
 */
package com.jx.gym.enums;

public enum UserRole {

	JUDGE,
	
	CHIEF_JUDGE,
	
	ARBITER,
	
	STATISTICIAN,
	
	MEMBER,
	
	TRAINER, //教练
	
	SYS_MANAGER
	
	;
	
}
