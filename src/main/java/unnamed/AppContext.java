/*
 * Static hub for the app's shared state: the three handlers created when the class loads, the xlet
 * holder, the event sink and the screen that has focus. Queueing calls are passed straight to
 * Dispatcher, dispatchAction goes to mainHandler, and getTime reads timeHandler. setCurrentScreen
 * swaps focus by refreshing and unfocusing the old screen, then refreshing and focusing the new
 * one, with each callback in its own catch so one failure does not skip the rest; it fires
 * ScreenEvents for both screens at the end. Screens are looked up by name through Registry, and
 * refreshAll refreshes each Page among SceneManager's renderables.
 */
package unnamed;

import java.util.ArrayList;

import javax.tv.xlet.XletContext;

import com.sony.sandbox.event.EventSink;
import com.sony.sandbox.event.ScreenEvents;

public final class AppContext {

    final static MainHandler      mainHandler     = new MainHandler();
    final static TimeHandler      timeHandler     = new TimeHandler();
    final static PlaybackHandler  playbackHandler = new PlaybackHandler();
    /**
     * Holds the same instances as the three fields above, and getHandlers returns this array
     * itself, so changing a slot changes it for every caller.
     */
    final static Lifecycle[]      handlers        = { mainHandler, timeHandler, playbackHandler };

    static XletHolder             app             = null;
    static EventSink                 eventSink;

    /**
     * The methods in this class change it only through setCurrentScreen; clearCurrentScreen and
     * showScreen both route through it.
     */
    static Focusable                 currentScreen   = null;

    private AppContext() {
    }

    public static void setEventSink(EventSink sink) {
        eventSink = sink;
    }

    public static EventSink getEventSink() {
        return eventSink;
    }

    public static XletContext getXletContext() {
        // Returns null until setApp has supplied a holder.
        if (app == null) return null;
        return app.getXletContext();
    }

    public static void setApp(XletHolder holder) {
        app = holder;
    }

    public static XletHolder getApp() {
        return app;
    }

    public static Lifecycle[] getHandlers() {
        return handlers;
    }

    public static void flush() {
        Dispatcher.flush();
    }

    public static void addEvent(KeyCommand event) {
        Dispatcher.addEvent(event);
    }

    public static void addAction(Action action) {
        Dispatcher.addAction(action);
    }

    public static void addBatch(ArrayList events) {
        Dispatcher.addBatch(events);
    }

    public static void addEntry(ActionBatch entry) {
        Dispatcher.addEntry(entry);
    }

    public static void addActions(Action[] actions) {
        Dispatcher.addActions(actions);
    }

    public static void dispatchAction(Action action) {
        mainHandler.dispatch(action);
    }

    public static Focusable findScreen(String name) {
        return Registry.find(name);
    }

    public static Focusable getCurrentScreen() {
        return currentScreen;
    }

    public static void clearCurrentScreen() {
        setCurrentScreen(null);
    }

    // replaces the current screen
    public static void setCurrentScreen(Focusable newScreen) {

        // Setting the screen that is already current does nothing: no refresh, no focus callbacks
        // and no events.
        if (newScreen == currentScreen) return;

        Focusable oldScreen = currentScreen;
        // Assigned before the callbacks run, so getCurrentScreen called from inside onLostFocus or
        // onFocus already returns the new screen.
        currentScreen = newScreen;

        if (oldScreen != null) {
            try {
                oldScreen.refresh();
            } catch (Throwable t) {
                Log.error(t);
            }
            try {
                oldScreen.onLostFocus();
            } catch (Throwable t) {
                Log.error(t);
            }
        }

        if (newScreen != null) {
            try {
                newScreen.refresh();
            } catch (Throwable t) {
                Log.error(t);
            }
            try {
                newScreen.onFocus();
            } catch (Throwable t) {
                Log.error(t);
            }
        }

        // Both events fire after all callbacks, even when one side is null, as with
        // clearCurrentScreen; the old screen gets code 5 and the new one code 4.
        ScreenEvents.fire(oldScreen, 5);
        ScreenEvents.fire(newScreen, 4);

    }

    public static void showScreen(String name) {
        // If the lookup yields null, this clears the current screen rather than leaving the old
        // one focused.
        setCurrentScreen(findScreen(name));
    }

    public static void showNode(String name) {
        Focusable node = findScreen(name);
        // Only makes the node visible; focus and the current screen stay as they were.
        if (node != null) node.setVisible(true);
        else
            Log.warn("unable to show node '" + name + "'");
    }

    public static String getCurrentScreenName() {
        // Gives an empty string, not null, when no screen has focus.
        if (getCurrentScreen() == null) return "";
        return getCurrentScreen().getId();
    }

    public static void refreshAll() {
        Page[] pages = getRefreshables();
        // A null result means there were no renderables or none of them was a Page.
        if (pages == null) return;

        for (int i = 0; i < pages.length; i++) {
            pages[i].refresh();
        }
    }

    public static Page[] getRefreshables() {
        Renderable[] renderables = SceneManager.getRenderables();
        if (renderables == null) return null;

        ArrayList list = new ArrayList();
        for (int i = 0; i < renderables.length; i++) {
            if (renderables[i] instanceof Page) {
                list.add(renderables[i]);
            }
        }

        // Returns null instead of an empty array, so callers must check for null.
        if (list.isEmpty()) return null;

        return (Page[]) list.toArray(new Page[list.size()]);
    }

    public static long getTime() {
        return timeHandler.getCurrentTime();
    }
}
