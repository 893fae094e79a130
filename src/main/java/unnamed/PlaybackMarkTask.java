package unnamed;

import org.bluray.media.PlaybackMarkEvent;

/**
 * Dispatches playback mark events to a listener.
 */
public class PlaybackMarkTask extends ActionBase {
   final PlaybackMarkEvent markEvent;
   final PlayerListener listener;

   public PlaybackMarkTask(PlaybackMarkEvent markEvent, PlayerListener listener) {
      this.markEvent = markEvent;
      this.listener = listener;
   }

    /**
     * Dispatches the mark event to the listener if present.
     */
   public void fire() {
      // A null listener makes the task a no-op. The call runs when AppContext executes the queued
      // task, not on the dispatching thread.
      if (listener != null) {
         listener.onMarkReached(markEvent);
      }
   }
}
