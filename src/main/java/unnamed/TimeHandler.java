/*
 * start and stop both overwrite the stored time with the system clock, so getCurrentTime returns
 * the time of the latest of these calls.
 */
package unnamed;

/**
 * The engine's clock, read once a frame.
 */
public class TimeHandler implements Lifecycle {

    private long currentTime = System.currentTimeMillis();

    public void start() {
        currentTime = System.currentTimeMillis();
    }

    public void stop() {
        currentTime = System.currentTimeMillis();
    }

    public long getCurrentTime() {
        return currentTime;
    }
}
