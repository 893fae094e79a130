package unnamed;

public class EngineRunnable implements Runnable {
    public void run() {
        EngineLoop.runLoop();
    }
}
