/*
 * Carries a per-service summary made of three int counters and a list of ServiceParticipantGroup.
 * It has plain getters and setters and no logic, so whatever the sender sets is returned
 * unchanged.
 */
package com.jx.gym.co.service;

import com.jx.common.co.ClientResponse;
import com.jx.gym.entity.service.ServiceParticipantGroup;

import java.util.List;

public class GetServiceParticipantsSummaryResponse extends ClientResponse {

    /**
     * The int counters default to 0, so an unset count reads as zero rather than absent, whereas
     * participantGroupList stays null until it is set.
     */
    private int joinerCount;
    private int joinersLikeNoTotalCount;
    private int viewNo;
    private List<ServiceParticipantGroup> participantGroupList;

    public int getJoinerCount() {
        return joinerCount;
    }

    public void setJoinerCount(int joinerCount) {
        this.joinerCount = joinerCount;
    }

    public int getJoinersLikeNoTotalCount() {
        return joinersLikeNoTotalCount;
    }

    public void setJoinersLikeNoTotalCount(int joinersLikeNoTotalCount) {
        this.joinersLikeNoTotalCount = joinersLikeNoTotalCount;
    }

    public int getViewNo() {
        return viewNo;
    }

    public void setViewNo(int viewNo) {
        this.viewNo = viewNo;
    }

    public List<ServiceParticipantGroup> getParticipantGroupList() {
        return participantGroupList;
    }

    public void setParticipantGroupList(List<ServiceParticipantGroup> participantGroupList) {
        this.participantGroupList = participantGroupList;
    }
}
