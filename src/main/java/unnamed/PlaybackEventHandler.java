/*
 * Reacts to player events for the current playlist. On PrefetchCompleteEvent it applies any
 * pending seek, notifies PlayerTransitions, pauses once if active is set, then starts playback; on
 * StartEvent it notifies PlaybackStartNotifier and PlayerTransitions and shows menu_popup.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

/**
 * Handles playback events for the current playlist.
 */
public class PlaybackEventHandler extends ControllerEventHandler {

   public PlaybackEventHandler() {
      startIndex = -1;
      endIndex = -1;
   }

   /**
    * endIndex is a one-shot seek position in milliseconds applied at the next prefetch; -1 means
    * none.
    */
   public PlaybackEventHandler(int endIndex) {
      startIndex = -1;
      this.endIndex = endIndex;
   }

   public void onPlayerState(Playlist playlist) {
   }

   public void onPlayRequested(Playlist playlist) {
      // On the top menu the menu loop is played; elsewhere playback jumps to
      // MenuTitles.topMenuTitle.
      if (MenuTitles.isTopMenu()) {
         MenuNavigator.openStartMenu();
      } else {
          BluRayUtils.playTitle(MenuTitles.topMenuTitle);
      }
   }

   public void onMarkReached(PlaybackMarkEvent event) {
   }

   public void onPlayItemChanged(PlaybackPlayItemEvent event) {
   }

   public void onControllerEvent(ControllerEvent event) {
      super.onControllerEvent(event);

      Playlist playlist = PlaybackManager.getInstance().getCurrentPlayItem();

      if (event instanceof PrefetchCompleteEvent) {
         if (this.endIndex >= 0) {
            PlaybackManager.getInstance().seekMillis(this.endIndex);
            // Cleared so a later prefetch does not seek again.
            this.endIndex = -1;
         }

         PlayerTransitions.onPrefetched(playlist);

         if (active) {
            PlaybackManager.getInstance().pause();
            // Cleared so only the first prefetch after active is set pauses before start.
            active = false;
         }

         PlaybackManager.getInstance().start();
      } else if (event instanceof StartEvent) {
         PlaybackStartNotifier.getInstance().notifyStarted(PlaybackManager.getInstance().getCurrentPlayItem());

         PlayerTransitions.onStarted(playlist);

         AppContext.showScreen("menu_popup");
      } else if (event instanceof RateChangeEvent) {
         // rate changes are ignored
      }
   }

   public void onStop() {
   }

   public void onReset() {
   }

   public void onTimeUpdate(long time) {
   }

}
