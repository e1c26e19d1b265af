/*
 * Serializable record of one player's scores in one match event at one event level. It holds three
 * round totals, an overall total, second- and third-order scores, a ranking and a promotion flag,
 * alongside id, version and audit fields. Every accessor only reads or writes its field, so no
 * total, order score or ranking is computed here; they arrive already set. All fields are boxed
 * types and stay null until set.
 */
package com.jx.gym.entity.match;

import java.io.Serializable;
import java.util.Date;

public class MatchEventScore implements Serializable{
	/**
	 * Fixed serialization id; changing it stops earlier serialized instances of this class from
	 * deserializing.
	 */
	private static final long serialVersionUID = 6682777398512067310L;
	
	private Long id;

	/**
	 * Version number carried with the record; nothing in this class reads or increments it.
	 */
	private Integer version;

	private Date createTime;

	private Date lastUpdateTime;

	private String createdUserId;

	private String modifiedUserId;
	
	private String promotedYN; //是否晋级
	
	/**
	 * Ranking position stored exactly as supplied; no code here derives it from the scores.
	 */
	private Integer ranking;
	
	public String getPromotedYN() {
		return promotedYN;
	}

	public void setPromotedYN(String promotedYN) {
		this.promotedYN = promotedYN;
	}

	public Integer getRanking() {
		return ranking;
	}

	public void setRanking(Integer ranking) {
		this.ranking = ranking;
	}

	private Long matchEventId; //比赛赛事id
	
	private Long serviceId; //服务id

	private String playerNo; //运动员编码
	
	private String eventLevel; //赛事等级

	/**
	 * The three round totals are Long, so they hold whole numbers only.
	 */
	private Long firstRoundTotalScore; //第一轮总分
	
	private Long secondRoundTotalScore; //第二轮总分
	
	private Long thirdRoundTotalScore; //第三轮总分
	
	/**
	 * Double, unlike the Long round and order scores, so the overall total can carry a fractional
	 * value.
	 */
	private Double totalScore; //总分
	
	/**
	 * Second- and third-order scores are separate stored values, not derived from the round totals
	 * in this class.
	 */
	private Long secondOrderScore; //二阶成绩
	
	private Long thirdOrderScore; //三阶成绩
	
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

	public Long getFirstRoundTotalScore() {
		return firstRoundTotalScore;
	}

	public void setFirstRoundTotalScore(Long firstRoundTotalScore) {
		this.firstRoundTotalScore = firstRoundTotalScore;
	}

	public Long getSecondRoundTotalScore() {
		return secondRoundTotalScore;
	}

	public void setSecondRoundTotalScore(Long secondRoundTotalScore) {
		this.secondRoundTotalScore = secondRoundTotalScore;
	}

	public Long getThirdRoundTotalScore() {
		return thirdRoundTotalScore;
	}

	public void setThirdRoundTotalScore(Long thirdRoundTotalScore) {
		this.thirdRoundTotalScore = thirdRoundTotalScore;
	}

	public Double getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(Double totalScore) {
		this.totalScore = totalScore;
	}

	public Long getSecondOrderScore() {
		return secondOrderScore;
	}

	public void setSecondOrderScore(Long secondOrderScore) {
		this.secondOrderScore = secondOrderScore;
	}

	public Long getThirdOrderScore() {
		return thirdOrderScore;
	}

	public void setThirdOrderScore(Long thirdOrderScore) {
		this.thirdOrderScore = thirdOrderScore;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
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
