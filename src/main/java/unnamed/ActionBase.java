package unnamed;

/**
 * An action whose work is fire().
 */
public abstract class ActionBase extends BasePlaybackObserver {

    public void execute() {
        fire();
    }

    public abstract void fire();
}
