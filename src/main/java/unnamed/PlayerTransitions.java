package unnamed;

/**
 * What follows the player's state changes: a prefetched playlist gets its track choices.
 */
public final class PlayerTransitions {

    private PlayerTransitions() {
    }

    public static void onPrefetched(Playlist playlist) {
        Log.info("prefetched " + playlist);
        // A null playlist is only logged.
        if (playlist == null) return;
        TrackSelection state = playlist.getState();
        // Applies the playlist's stored audio, subtitle and angle choices once the player can take
        // them.
        state.applyAll(state.hasAudio(), state.hasSubtitle(), state.hasAngle());
    }

    public static void onStarted(Playlist playlist) {
        Log.info("started " + playlist);
    }
}
