/*
 * Writer that collects characters until flush and then passes them to Log.print as one chunk; a
 * chunk that starts with "at" after trimming, as stack-trace frame lines do, is indented by ten
 * spaces.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

class LogWriter extends Writer {

    private StringBuffer buffer = null;

    public void write(char[] cbuf, int off, int len) throws IOException {

        if (buffer == null) {
            buffer = new StringBuffer();
        }

        buffer.append(cbuf, off, len);
    }

    public void flush() throws IOException {

        if (buffer != null && buffer.length() > 0) {
            if (buffer.toString().trim().startsWith("at")) {
                Log.print("          " + buffer.toString());
            } else {
                Log.print(buffer.toString());
            }
        }
        // The buffer is dropped after each flush, so the next write starts a fresh one.
        buffer = null;
    }

    public void close() throws IOException {

        if (buffer != null) {
            flush();
        }

        buffer = null;
    }
}
