// Stand-in for the Blu-ray player's BD-J platform: the event of a mark reached.
package org.bluray.media;

import java.util.EventObject;

public class PlaybackMarkEvent extends EventObject {
    private final int mark;

    public PlaybackMarkEvent(Object source, int mark) {
        super(source);
        this.mark = mark;
    }

    public int getMark() {
        return mark;
    }
}
