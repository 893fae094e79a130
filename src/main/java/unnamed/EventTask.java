package unnamed;

/**
 * Tells a listener on the engine thread that the player's subtitle state changed.
 */
public class EventTask extends ActionBase {
    final PlayerListener listener;

    public EventTask(PlayerListener listener) {
        this.listener = listener;
    }

    public void fire() {
        listener.onReset();
    }
}
