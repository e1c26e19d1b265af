/*
 * Serializable record of one judge's round scores for one player in a match event at a given
 * level, with a validity flag and id and audit fields. Its accessors store and return values
 * unchanged, and the class enforces no uniqueness across judge, player, event and level. Unlike
 * MatchEventScore it has no version field.
 */
package com.jx.gym.entity.match;

import java.io.Serializable;
import java.util.Date;

public class MatchEventVoteRecord implements Serializable{
	/**
	 * Fixed serialization id; changing it breaks deserialization of earlier serialized records.
	 */
	private static final long serialVersionUID = -7966700194462422730L;
	private Long id;

	private Date createTime;

	private Date lastUpdateTime;

	private String createdUserId;

	private String modifiedUserId;
	
	private Long matchEventId; //比赛赛事id
	
	private Long serviceId; //服务id
	
	/**
	 * Judges are numbered with an Integer, while players are identified by a string code.
	 */
	private Integer judgeNo; //评委编号

	private String playerNo; //运动员编码
	
	private String eventLevel; //赛事等级
	
	private String isValidYN; //是否有效
	
	/**
	 * Per-round scores are Long, matching the Long round totals held in MatchEventScore.
	 */
	private Long firstRoundScore; //第一轮分数
	
	private Long secondRoundScore; //第二轮分数
	
	private Long thirdRoundScore; //第三轮分数


	public Long getMatchEventId() {
		return matchEventId;
	}

	public void setMatchEventId(Long matchEventId) {
		this.matchEventId = matchEventId;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public Integer getJudgeNo() {
		return judgeNo;
	}

	public void setJudgeNo(Integer judgeNo) {
		this.judgeNo = judgeNo;
	}

	public String getPlayerNo() {
		return playerNo;
	}

	public void setPlayerNo(String playerNo) {
		this.playerNo = playerNo;
	}

	public String getEventLevel() {
		return eventLevel;
	}

	public void setEventLevel(String eventLevel) {
		this.eventLevel = eventLevel;
	}

	public String getIsValidYN() {
		return isValidYN;
	}

	public void setIsValidYN(String isValidYN) {
		this.isValidYN = isValidYN;
	}

	public Long getFirstRoundScore() {
		return firstRoundScore;
	}

	public void setFirstRoundScore(Long firstRoundScore) {
		this.firstRoundScore = firstRoundScore;
	}

	public Long getSecondRoundScore() {
		return secondRoundScore;
	}

	public void setSecondRoundScore(Long secondRoundScore) {
		this.secondRoundScore = secondRoundScore;
	}

	public Long getThirdRoundScore() {
		return thirdRoundScore;
	}

	public void setThirdRoundScore(Long thirdRoundScore) {
		this.thirdRoundScore = thirdRoundScore;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getCreatedUserId() {
		return createdUserId;
	}

	public void setCreatedUserId(String createdUserId) {
		this.createdUserId = createdUserId;
	}

	public String getModifiedUserId() {
		return modifiedUserId;
	}

	public void setModifiedUserId(String modifiedUserId) {
		this.modifiedUserId = modifiedUserId;
	}
}
