package unnamed;

/**
 * An action whose work is close().
 */
public abstract class BaseTarget extends BasePlaybackObserver {

    public void execute() {
        close();
    }

    public abstract void close();
}
