package unnamed;

/**
 * Audio, subtitle and angle choices for one playlist. Setters notify the listener only on a real
 * change. apply pushes the values to the player.
 */
public class TrackSelection {

    public final Playlist playlist;

    /**
     * 0 means no track. Tracks are 1-based, as in Playlist.
     */
    private int        audioTrack  = 0;
    private int        subtitleTrack = 0;
    private boolean    enabled     = false;
    private int        angle       = 0;
    private boolean    locked      = false;
    private long       timestamp   = -1;
    private SettingsListener listener;

    public TrackSelection(Playlist playlist) {
        this.playlist = playlist;
    }

    public final void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    public final boolean hasSubtitle() {
        return subtitleTrack >= 1;
    }

    public final boolean hasAudio() {
        return audioTrack >= 1;
    }

    public final boolean hasAngle() {
        // Only angles 1 to 9 count as set.
        return angle >= 1 && angle <= 9;
    }

    public final boolean setAudioTrack(int track) {

        // Validation comes before the equality check. Track 0 always fails, so these setters
        // cannot go back to no track.
        if (!playlist.hasLanguage(track)) {
            return false;
        }

        if (track == audioTrack) return true;

        audioTrack = track;

        // Listener errors are logged; the new value stays set.
        if (listener != null) {
            try {
                listener.onAudioTrackChanged(track);
            } catch (Throwable t) {
                Log.error(t);
            }
        }

        return true;
    }

    public final boolean setSubtitleTrack(int track) {

        if (!playlist.hasSubtitle(track)) {
            return false;
        }

        if (subtitleTrack == track) return true;

        subtitleTrack = track;

        if (listener != null) {
            try {
                listener.onSubtitleTrackChanged(track);
            } catch (Throwable t) {
                Log.error(t);
            }
        }

        return true;
    }

    /**
     * Takes any value with no range check and no listener call; hasAngle decides validity.
     */
    public final boolean setAngle(int angle) {

        if (angle == this.angle) return true;
        this.angle = angle;
        return true;
    }

    public final void setEnabled(boolean isSelected) {

        if (enabled == isSelected) return;
        enabled = isSelected;

        if (listener != null) {
            try {
                listener.onEnabledChanged(isSelected);
            } catch (Throwable t) {
                Log.error(t);
            }
        }
    }

    /**
     * This variant never touches the angle.
     */
    public final void apply(boolean updateAudio, boolean updateSubtitle) {
        applyAll(updateAudio, updateSubtitle, false);
    }

    public final void applyAll(boolean updateAudio, boolean updateSubtitle, boolean updateAngle) {

        // The stream is selected before subtitles are toggled. Each player call happens only when
        // its value differs from the player's current one.
        if (updateSubtitle) {
            boolean currentEnabled = PlaybackManager.getInstance().isSubtitlingOn();
            if (PlaybackManager.getInstance().getCurrentSubtitleStream() != subtitleTrack) {
                PlaybackManager.getInstance().selectSubtitleStream(subtitleTrack);
            }
            if (currentEnabled != enabled) {
                PlaybackManager.getInstance().setSubtitlingEnabled(enabled);
            }
        }

        if (updateAudio && PlaybackManager.getInstance().getCurrentAudioStream() != audioTrack) {
            PlaybackManager.getInstance().selectAudioStream(audioTrack);
        }

        if (updateAngle && PlaybackManager.getInstance().getCurrentAngle() != angle) {
            PlaybackManager.getInstance().selectAngle(angle);
        }

    }

}
