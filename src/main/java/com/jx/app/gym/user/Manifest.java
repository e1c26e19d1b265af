package com.jx.app.gym.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Permission name string declared by this package for push messages; components that reference
     * it must match it exactly.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.jx.app.gym.user.permission.JPUSH_MESSAGE";
    }
}
