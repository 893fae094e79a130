/*
 * Counts milliseconds reported through onTick against a fixed duration; execute resets the count,
 * and with a duration of 1000 and ticks of 400, 400 and 300 isReady turns true after the third
 * tick.
 */
package unnamed;

public class CountdownTimer extends BasePlaybackObserver {

    private long duration, elapsed;

    public CountdownTimer(long duration) {
        this.duration = duration;
    }

    public void execute() {
        elapsed = 0; 
    }

    public void onTick(long ms) {
        elapsed += ms;
    }

    public boolean isReady() {
        return elapsed >= duration;
    }

}
