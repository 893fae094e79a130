/*
 * Runs the application's fixed-rate loop on its own thread, aiming for about 33 ms per frame.
 * start calls start on each handler from the app context, then launches a thread named
 * SandboxEngine that runs an EngineRunnable. runLoop repeats a frame until stop clears the running
 * flag: it calls the handlers, dispatches pending work, updates renderables, flushes the log and
 * repaints any dirty region.
 */
package unnamed;

public class EngineLoop
{
    /**
     * Volatile so the loop thread sees the write made by stop; nothing in this class sets it back
     * to true, so a later runLoop would exit at once.
     */
    private static volatile boolean running = true;
    private static Thread           engineThread = null;

    public static void stop()
    {
        running = false;

        try
        {
            // Waits up to 33 ms, about one frame, for the loop to end, then interrupts the thread
            // if it is still alive; any failure, including no thread having been started, is
            // logged.
            engineThread.join(33);
            if(engineThread.isAlive())
                engineThread.interrupt();
        }
        catch(Throwable t)
        {
            Log.error(t);
        }

        engineThread = null;
        Log.info("engine thread terminated.");
    }

    public static void start()
    {
        try
        {
            initAll(AppContext.getHandlers());
        }
        catch(Throwable t)
        {
            Log.error(t);
        }

        try
        {
            engineThread = new Thread(new EngineRunnable(), "SandboxEngine");
            engineThread.start();
        }
        catch(Throwable t)
        {
            Log.error(t);
        }
    }

    static void runLoop()
    {
        try
        {
            Lifecycle[] lifecycles = AppContext.getHandlers();

            while(running)
            {
                long start_time = System.currentTimeMillis();

                updateAll(lifecycles);

                if(Dispatcher.hasPending())
                    Dispatcher.dispatchPending();

                SceneManager.updateRenderables();

                Log.flush();

                if(SceneManager.hasDirtyRegion())
                    SceneManager.renderFrame();

                long end_time = System.currentTimeMillis();
                long elapsed  = MathUtil.clamp(end_time - start_time, 1, 33);

                // A frame that took less than 33 ms sleeps for the rest of it, e.g. 12 ms of work
                // gives a 21 ms sleep; slower frames start the next one at once.
                if(elapsed < 33)
                {
                    try
                    {
                        Thread.sleep(33 - elapsed);
                    }
                    catch(Throwable t)
                    {
                        // An interrupted sleep is logged and the loop carries on; only the running
                        // flag or an exception reaching the outer catch ends it.
                        Log.error(t);
                    }
                }
            }
        }
        catch(Throwable t)
        {
            Log.error(t);
        }
    }

    private static void initAll(Lifecycle[] handlers)
    {
        for(int index = 0; index < handlers.length; index++) handlers[index].start();
    }

    private static void updateAll(Lifecycle[] handlers)
    {
        for(int index = 0; index < handlers.length; index++) handlers[index].stop();
    }
}
