/*
 * Callbacks for audio track, subtitle track and enabled-state changes.
 */
package unnamed;

public interface SettingsListener {
   void onAudioTrackChanged(int newTrack);

   void onSubtitleTrackChanged(int newTrack);

   void onEnabledChanged(boolean enabled);
}
