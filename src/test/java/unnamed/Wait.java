package unnamed;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Test helpers: waiting for the engine and reading what the program printed. */
class Wait {
    interface Condition {
        boolean holds();
    }

    /**
     * Never cleared, so output() returns everything printed since capture was called, across
     * tests.
     */
    static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    // copies what the program and the stand-in player print, to read it back
    static void capture() {
        final PrintStream console = System.out;
        // Each byte still reaches the real console; copies lock on printed because other threads
        // may be printing at the same time.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                console.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
    }

    static String output() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    static void until(String what, Condition condition) throws InterruptedException {
        // Gives up after 10 seconds, checking every 10 ms; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(10);
        }
    }

    static void printed(final String text) throws InterruptedException {
        until(text, () -> output().contains(text));
    }
}
