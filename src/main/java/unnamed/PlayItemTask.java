package unnamed;

import org.bluray.media.PlaybackPlayItemEvent;

/**
 * Hands a play item change to a listener on the engine thread.
 */
public class PlayItemTask extends ActionBase {
    final PlaybackPlayItemEvent event;
    final PlayerListener        listener;

    public PlayItemTask(PlaybackPlayItemEvent event, PlayerListener listener) {
        this.event = event;
        this.listener = listener;
    }

    public void fire() {
        listener.onPlayItemChanged(event);
    }
}
