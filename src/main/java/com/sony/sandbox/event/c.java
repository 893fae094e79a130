package com.sony.sandbox.event;

/**
 * Title jump state: a_2() is true while a title jump is under way.
 */
public final class c {
    static volatile boolean jumping = false;

    private c() {
    }

    public static void a(boolean value) {
        jumping = value;
    }

    public static boolean a_2() {
        return jumping;
    }
}
