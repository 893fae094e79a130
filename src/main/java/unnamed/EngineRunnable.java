/*
 * Thread body that logs its thread name, then runs the engine loop.
 */
package unnamed;

public class EngineRunnable implements Runnable {
    public void run() {
        Log.info("engine thread started: " + Thread.currentThread().getName());
        EngineLoop.runLoop();
    }
}
