/*
 * Read-only request tied to a match event by matchEventId, holding a status and the player numbers
 * as one playerNos string.
 */
package com.jx.gym.entity.match;

import java.io.Serializable;

public class MatchEventPromotionReq implements Serializable {

	private Long id;

	private Long matchEventId;

	private String playerNos;

	private String status;

	public Long getId() {
		return id;
	}

	public Long getMatchEventId() {
		return matchEventId;
	}

	public String getPlayerNos() {
		return playerNos;
	}

	public String getStatus() {
		return status;
	}
}
