package unnamed;

/**
 * A step run by the engine: executed when its turn comes, then ticked each frame until ready.
 */
public interface Action {
    void reset();

    void execute();

    void onTick(long time);

    boolean isReady();
}
