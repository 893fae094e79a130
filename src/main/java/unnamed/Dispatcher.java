/*
 * Queues actions from any thread in one list guarded by its own lock. dispatchPending empties the
 * list and hands each action to AppContext.dispatchAction. Arrays and lists of actions are wrapped
 * in one ActionBatch so that they run in order as a single entry.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects actions from any thread; the engine thread hands them to the MainHandler each frame.
 */
public final class Dispatcher {

    static final ArrayList pending = new ArrayList();

    private Dispatcher() {
    }

    public static void flush() {
        synchronized (pending) {
            pending.clear();
        }
    }

    // a repeat of a pending key event is the same event
    public static void addEvent(KeyCommand event) {
        synchronized (pending) {
            // contains compares with equals, so whether a key event counts as a repeat is decided
            // by KeyCommand's equality.
            if (!pending.contains(event)) pending.add(event);
        }
    }

    public static void addAction(Action action) {
        synchronized (pending) {
            pending.add(action);
        }
    }

    public static void addBatch(ArrayList actions) {
        addActions((Action[]) actions.toArray(new Action[actions.size()]));
    }

    public static void addEntry(ActionBatch entry) {
        addAction(entry);
    }

    public static void addActions(Action[] actions) {
        ActionBatch batch = new ActionBatch();
        for (int i = 0; i < actions.length; i++) {
            batch.add(actions[i]);
        }
        addAction(batch);
    }

    public static boolean hasPending() {
        synchronized (pending) {
            return !pending.isEmpty();
        }
    }

    public static void dispatchPending() {
        Object[] actions;
        synchronized (pending) {
            // The list is copied and cleared under the lock and the actions are dispatched outside
            // it; actions queued meanwhile wait for the next call.
            actions = pending.toArray();
            pending.clear();
        }
        for (int i = 0; i < actions.length; i++) {
            AppContext.dispatchAction((Action) actions[i]);
        }
    }
}
