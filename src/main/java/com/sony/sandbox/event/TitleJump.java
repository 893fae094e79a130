package com.sony.sandbox.event;

/**
 * Title jump state: isJumping() is true while a title jump is under way.
 */
public final class TitleJump {
    /**
     * Volatile so a change made on one thread is seen by readers on another.
     */
    static volatile boolean jumping = false;

    private TitleJump() {
    }

    public static void setJumping(boolean value) {
        jumping = value;
    }

    public static boolean isJumping() {
        return jumping;
    }
}
