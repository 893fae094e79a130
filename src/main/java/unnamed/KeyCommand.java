package unnamed;

/**
 * A remote key event, run by the engine as an action.
 */
public abstract class KeyCommand extends BasePlaybackObserver {

    protected final RemoteKey key;

    public KeyCommand(RemoteKey key) {
        this.key = key;
    }

    public int getKeyCode() {
        return key.getCode();
    }
}
