/*
 * Action base with empty tick and reset that always reports itself ready.
 */
package unnamed;

/**
 * Default implementation of Action.
 */
public abstract class BasePlaybackObserver implements Action {

    public void onTick(long time) {

    }

    public boolean isReady() {
        return true;
    }

    public void reset() {
    }
}
