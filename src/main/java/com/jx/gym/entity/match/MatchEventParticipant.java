/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.jx.gym.entity.match;

import java.io.Serializable;

public class MatchEventParticipant implements Serializable {
}
