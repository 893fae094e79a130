/*
 * Static logging to one PrintStream, standard output by default. Each level adds its prefix and
 * prints one line; logWarning and logException only forward to warn and error.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class Log {

    static PrintStream out = System.out;

    private Log() {
    }

    public static void print(String text) {
        out.println(text);
    }

    public static void flush() {
        out.flush();
    }

    public static void debug(Object message) {
        print("DEBUG: " + message);
    }

    public static void info(String message) {
        print("INFO: " + message);
    }

    public static void warn(String message) {
        print("WARN: " + message);
    }

    public static void logWarning(String message) {
        warn(message);
    }

    public static void logError(String message) {
        print("ERROR: " + message);
    }

    public static void error(Throwable t) {
        // Stack traces are written through a LogWriter wrapped in an autoflushing PrintWriter,
        // which is closed once the trace is out.
        PrintWriter writer = new PrintWriter(new LogWriter(), true);
        t.printStackTrace(writer);
        writer.close();
    }

    public static void logException(Throwable t) {
        error(t);
    }
}
