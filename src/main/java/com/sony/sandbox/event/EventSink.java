package com.sony.sandbox.event;

/**
 * Receives the screen events of the sandbox; the caller hands one in.
 */
public interface EventSink {
    void onEvent(Object source, int type);
}
