/*
 * A shared instance that only logs the playlist whose playback started.
 */
package unnamed;

public class PlaybackStartNotifier {
    static final PlaybackStartNotifier instance = new PlaybackStartNotifier();

    public static PlaybackStartNotifier getInstance() {
        return instance;
    }

    public void notifyStarted(Playlist playlist) {
        Log.info("playback started: " + playlist);
    }
}
