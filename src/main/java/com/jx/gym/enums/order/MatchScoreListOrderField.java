package com.jx.gym.enums.order;

/**
 * Sort keys mix upper-case and field-style names; the lower-case ones match MatchEventScore
 * property names exactly.
 */
public enum MatchScoreListOrderField {

	/**
	 * 排名排序
	 */
	RANKING,
	
	/**
	 * 运动员编号
	 */
	PLAYERNO,
	
	/**
	 * 总分排序
	 */
	totalScore,
	
	/**
	 * 二阶排序
	 */
	secondOrderScore,
	
	/**
	 * 三阶排序
	 */
	thirdOrderScore,
	
	/**
	 * 第一轮分数排序
	 */
	firstRoundTotalScore,
	
	/**
	 * 第二轮分数排序
	 */
	secondRoundTotalScore,
	
	/**
	 * 第三轮分数排序
	 */
	thirdRoundTotalScore,
	
	/**
	 * Trailing comma before the semicolon is allowed in Java enums.
	 */
	;
}
