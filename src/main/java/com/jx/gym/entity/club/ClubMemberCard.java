/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.jx.gym.entity.club;

import java.io.Serializable;

public class ClubMemberCard implements Serializable {
}
