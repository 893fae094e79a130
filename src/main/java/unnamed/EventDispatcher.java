package unnamed;

import java.util.ArrayList;
import java.util.EventObject;

import javax.media.ControllerEvent;
import javax.tv.media.MediaSelectEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

/**
 * Central event dispatcher that manages player listeners. Most events are
 * queued on AppContext as tasks; player state changes are delivered
 * directly to the listeners.
 */
public class EventDispatcher {

   /**
    * Guards listeners. Every dispatch and every change holds it for the whole loop.
    */
   private final Object lock;
   private final ArrayList listeners;
   /**
    * Mirrors listeners.size() and is updated only in addListener and clearListeners.
    */
   private volatile int listenerCount;

   /**
    * Initializes an empty, thread-safe listener registry.
    */
   public EventDispatcher() {
      lock = new Object();
      listeners = new ArrayList();
      listenerCount = 0;
   }

   public void dispatchMediaSelect(MediaSelectEvent event) {
      synchronized (lock) {
         for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = (PlayerListener) listeners.get(i);
            // One task is queued per listener. The listener runs later from the AppContext queue,
            // outside this lock.
            AppContext.addAction(new TargetWrapper(listener));
         }
      }
   }
   /* Dispatch events */

   /**
    * Queues a generic event for all listeners.
    */
   public void dispatchEvent(EventObject event) {
      synchronized (lock) {
         for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = (PlayerListener) listeners.get(i);
            AppContext.addAction(new EventTask(listener));
         }
      }
   }

   /**
    * Dispatches a new play item event.
    */
   public void dispatchPlayItem(PlaybackPlayItemEvent event) {
      synchronized (lock) {
         for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = (PlayerListener) listeners.get(i);
            AppContext.addAction(new PlayItemTask(event, listener));
         }
      }
   }

   /**
    * Dispatches a playback mark event.
    */
   public void dispatchMark(PlaybackMarkEvent event) {
      synchronized (lock) {
         for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = (PlayerListener) listeners.get(i);
            AppContext.addAction(new PlaybackMarkTask(event, listener));
         }
      }
   }

   /**
    * Dispatches a controller event with the current playlist.
    */
   public void dispatchController(ControllerEvent event, Playlist playlist) {
      synchronized (lock) {
         for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = (PlayerListener) listeners.get(i);
            AppContext.addAction(new ControllerTask(event, playlist, listener));
         }
      }
   }

   /**
    * Delivers a player state change directly to every listener.
    */
   public void dispatchPlayerState(Playlist playlist) {
      // Unlike the other dispatchers, listeners run on the calling thread while the lock is held,
      // so a slow listener blocks add and clear.
      synchronized (lock) {
         for (int i = 0; i < listeners.size(); i++) {
            PlayerListener listener = (PlayerListener) listeners.get(i);

            // Each call is isolated so that one failing listener does not stop the rest.
            try {
               listener.onPlayerState(playlist);
            } catch (Throwable t) {
               Log.error(t);
            }
         }
      }
   }

   /* Listener management */

   /**
    * Adds a listener if not already registered.
    */
   public void addListener(PlayerListener listener) {
      synchronized (lock) {
         // contains() compares with equals, so an equal listener is ignored.
         if (listeners.contains(listener)) {
            return;
         }
         listeners.add(listener);
         listenerCount = listeners.size();
      }
   }

   /**
    * Returns a listener by index or null when the index is invalid.
    */
   public PlayerListener getListener(int index) {
      synchronized (lock) {
         // With no listeners the upper bound is -1, so every index returns null.
         if (index < 0 || index > listenerCount - 1) {
            return null;
         }

         return (PlayerListener) listeners.get(index);
      }
   }

   /**
    * Removes all registered listeners.
    */
   public void clearListeners() {
      synchronized (lock) {
         listeners.clear();
         listenerCount = 0;
      }
   }
}
