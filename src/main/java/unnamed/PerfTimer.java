/*
 * Static stopwatch with a single slot: start records a label, the time and free memory, and stop
 * logs the elapsed milliseconds and the drop in free memory. A second start before stop overwrites
 * the first.
 */
package unnamed;

public class PerfTimer {
    private static String label;
    private static long startTime, startMemory;

    public static void start(String name) {
        label = name;
        startTime = System.currentTimeMillis();
        startMemory = Runtime.getRuntime().freeMemory();
    }

    public static void stop() {
        long elapsed = System.currentTimeMillis() - startTime;
        Log.info(label + " took " + elapsed + " milliseconds");
        long usedMemory = startMemory - Runtime.getRuntime().freeMemory();
        // Garbage collection between the two calls can raise free memory, giving a negative
        // difference, which is clamped to 0.
        if (usedMemory < 0) usedMemory = 0;
        // Integer division by 1,000,000, so 2,500,000 bytes prints as 2 and anything under a
        // million prints as 0.
        Log.info("memory consumed " + usedMemory / 1000000 + " megabytes");
    }
}
