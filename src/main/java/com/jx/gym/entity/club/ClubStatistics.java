/*
 * Serializable counter bundle for one club: it pairs a clubId with six int totals that callers
 * fill in through plain setters, and it does no counting or cross-checking itself.
 */
package com.jx.gym.entity.club;

import java.io.Serializable;

/**
 * 场馆统计类
 *
 */
public class ClubStatistics implements Serializable {

	private static final long serialVersionUID = -1847425936036686618L;
	
	/**
	 * The clubId is only carried along; nothing here checks that the totals belong to that club.
	 */
	private String clubId;
	
	/**
	 * 场馆内器械总数 
	 */
	private int equimentTotalCount;
	/**
	 * 场馆内正在进行的会员活动总数
	 */
	private int serviceTotalCount;
	/**
	 * 场馆内正在进行的会员活动参与者总数
	 */
	private int serviceJoinerTotalCount;
	/**
	 * 场馆内教练总数
	 */
	private int trainerTotalCount;
	/**
	 * 场馆内学员总数
	 */
	private int traineeTotalCount;
	/**
	 * 场馆内新学员总数
	 */
	private int newTraineeTotalCount;
	
	/**
	 * Unset totals read as 0, the int default, which cannot be told apart from a real count of
	 * zero.
	 */
	public int getTraineeTotalCount() {
		return traineeTotalCount;
	}
	/**
	 * Setters accept any int, negative values included, and enforce no relation between totals,
	 * such as new trainees not exceeding all trainees.
	 */
	public void setTraineeTotalCount(int traineeTotalCount) {
		this.traineeTotalCount = traineeTotalCount;
	}
	public int getNewTraineeTotalCount() {
		return newTraineeTotalCount;
	}
	public void setNewTraineeTotalCount(int newTraineeTotalCount) {
		this.newTraineeTotalCount = newTraineeTotalCount;
	}
	public String getClubId() {
		return clubId;
	}
	public void setClubId(String clubId) {
		this.clubId = clubId;
	}
	public int getEquimentTotalCount() {
		return equimentTotalCount;
	}
	public void setEquimentTotalCount(int equimentTotalCount) {
		this.equimentTotalCount = equimentTotalCount;
	}
	public int getServiceTotalCount() {
		return serviceTotalCount;
	}
	public void setServiceTotalCount(int serviceTotalCount) {
		this.serviceTotalCount = serviceTotalCount;
	}
	public int getServiceJoinerTotalCount() {
		return serviceJoinerTotalCount;
	}
	public void setServiceJoinerTotalCount(int serviceJoinerTotalCount) {
		this.serviceJoinerTotalCount = serviceJoinerTotalCount;
	}
	public int getTrainerTotalCount() {
		return trainerTotalCount;
	}
	public void setTrainerTotalCount(int trainerTotalCount) {
		this.trainerTotalCount = trainerTotalCount;
	}
}
