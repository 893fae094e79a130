package unnamed;

import javax.media.ControllerEvent;

/**
 * Hands a player event to a listener on the engine thread.
 */
public class ControllerTask extends ActionBase {
    final ControllerEvent event;
    final PlayerListener  listener;

    public ControllerTask(ControllerEvent event, Playlist playlist, PlayerListener listener) {
        this.event = event;
        this.listener = listener;
    }

    public void fire() {
        listener.onControllerEvent(event);
    }
}
