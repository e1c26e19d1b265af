/*
 * Holds one shared constant for vibration length.
 */
package com.jx.app.gym.user.vibration;

public class VibrationConfig {
    public static final int VIBRATE_DURATION = 15;

}
