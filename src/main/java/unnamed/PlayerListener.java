/*
 * Callbacks for what the player does: play requests and state, marks, play item changes,
 * controller events, stop, reset and time.
 */
package unnamed;

import javax.media.ControllerEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

/**
 * Receives what the player does, as PlaybackManager hands it on.
 */
public interface PlayerListener {
    void onPlayerState(Playlist playlist);

    void onPlayRequested(Playlist playlist);

    void onMarkReached(PlaybackMarkEvent event);

    void onPlayItemChanged(PlaybackPlayItemEvent event);

    void onControllerEvent(ControllerEvent event);

    void onStop();

    void onReset();

    /**
     * PlaybackHandler passes the media time in milliseconds, and only while prefetched.
     */
    void onTimeUpdate(long time);
}
