/*
 * dispatch resets and executes an action at once and keeps it only if it is not yet ready. stop,
 * called once a frame, measures the milliseconds since the previous start or stop and ticks each
 * kept action with that time, dropping the ones that become ready or throw.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Runs the dispatched actions on the engine thread, ticking each one every frame until it is ready.
 */
public class MainHandler implements Lifecycle {

    final ArrayList running  = new ArrayList();
    long            lastTime = System.currentTimeMillis();

    public void start() {
        lastTime = System.currentTimeMillis();
    }

    // the frame's update
    public void stop() {
        long now = System.currentTimeMillis();
        long elapsed = now - lastTime;
        lastTime = now;

        // Loops over a copy, so that removing finished actions does not disturb the iteration.
        Object[] actions = running.toArray();
        for (int i = 0; i < actions.length; i++) {
            Action action = (Action) actions[i];
            try {
                action.onTick(elapsed);
                if (action.isReady()) running.remove(action);
            } catch (Throwable t) {
                // A failing action is dropped, so it is not ticked again next frame.
                running.remove(action);
                Log.error(t);
            }
        }
    }

    public void dispatch(Action action) {
        try {
            ActionBatch.start(action);
            if (!action.isReady()) running.add(action);
        } catch (Throwable t) {
            Log.error(t);
        }
    }
}
