// Stand-in for the Blu-ray player's BD-J platform: the event of a play item reached.
package org.bluray.media;

import java.util.EventObject;

public class PlaybackPlayItemEvent extends EventObject {
    private final int playItem;

    public PlaybackPlayItemEvent(Object source, int playItem) {
        super(source);
        this.playItem = playItem;
    }

    public int getPlayItem() {
        return playItem;
    }
}
