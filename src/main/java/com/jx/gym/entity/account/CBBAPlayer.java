/*
 * Serializable entity type with no fields or methods in this class.
 */
package com.jx.gym.entity.account;

import java.io.Serializable;

public class CBBAPlayer implements Serializable {
}
