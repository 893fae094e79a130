/*
 * Forwards a screen event to the application's event sink, dropping it when either the sink or the
 * screen is null.
 */
package com.sony.sandbox.event;

import unnamed.AppContext;

/**
 * Screen events: 4 focus gained, 5 focus lost.
 */
public final class ScreenEvents {

    private ScreenEvents() {
    }

    public static void fire(Object screen, int type) {
        EventSink sink = AppContext.getEventSink();
        if (sink != null && screen != null) sink.onEvent(screen, type);
    }
}
