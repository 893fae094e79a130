// Stand-in for the Blu-ray player's BD-J platform: listener for marks and play items reached.
package org.bluray.media;

import java.util.EventListener;

public interface PlaybackListener extends EventListener {
    void markReached(PlaybackMarkEvent event);

    void playItemReached(PlaybackPlayItemEvent event);
}
