package unnamed;

/**
 * Each frame gives the current player listener the media time.
 */
public class PlaybackHandler implements Lifecycle {

    public void start() {
    }

    public void stop() {
        PlaybackManager manager = PlaybackManager.getInstance();
        PlayerListener listener = manager.getCurrentListener();
        // The time is passed on only while a listener is set and the player is prefetched.
        if (listener != null && manager.isPrefetched()) listener.onTimeUpdate(manager.getMediaTimeMillis());
    }
}
