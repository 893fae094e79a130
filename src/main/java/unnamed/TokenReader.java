package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Character reader over a file with a pushback queue. Queued characters are read before the file.
 * current keeps the last value read, -1 at end.
 */
final class TokenReader {

    BufferedReader reader      = null;
    ArrayList      pushback    = new ArrayList();
    int            current     = 0;
    int            previous    = 0;

    public final void open(File file) throws Exception {
        // Closes any reader opened earlier before replacing it.
        close();
        reader = new BufferedReader(new FileReader(file));
    }

    public final void close() throws Exception {
        if (reader != null) reader.close();
    }

    public final int getCurrent() {
        return current;
    }

    public final int read() throws Exception {

        previous = current;

        // lookahead
        if (!pushback.isEmpty()) {
            // The queue head is the next character. skipPast puts characters back at the front.
            current = (Integer) pushback.get(0);
            pushback.remove(0);

        } else {
            current = reader.read();
        }

        return current;
    }

    public final StringBuffer readChars(int numChars) throws Exception {

        StringBuffer buffer = new StringBuffer();
        int ch;

        for (int i = 0; i < numChars && (ch = read()) != -1; i++) {
            buffer.append((char) ch);
        }

        return buffer;
    }

    /**
     * Reads the next file character, bypassing the queue, and appends it to the queue end, so
     * current is unchanged. At end of input it returns -1 and queues nothing.
     */
    public final int unread() throws Exception {

        int ch = reader.read();
        if (ch != -1) {
            pushback.add(new Integer(ch));
        }
        return ch;
    }

    public final String readQuoted() throws Exception {

        StringBuffer buffer = new StringBuffer();
        int quoteCount = 0;
        int ch = 0;
        int terminator = 0;

        // a quote ends at its match; without an opening quote read up to the second double quote
        switch (getCurrent()) {

            case '\'':
                quoteCount = 1;
                terminator = '\'';
                break;
            case '\"':
                quoteCount = 1;
                terminator = '\"';
                break;
            default:
                quoteCount = 2;
                terminator = '\"';
                break;
        }

        // quoteCount drops only on a terminator. With a count of 2, the first double quote is kept
        // and the second ends the read. Example: ab"cd"e gives ab"cd. The terminator is never
        // included, and end of input returns what was read.
        while ((ch = read()) != -1 && (ch != terminator || --quoteCount > 0)) {
            buffer.append((char) ch);
        }

        return buffer.toString();
    }

    /**
     * Matches case-insensitively and leaves the reader just past seq. An empty seq throws.
     * Overlaps are found: "-->" matches in "--->".
     */
    public final void skipPast(String seq) throws Exception {

        char startChar = seq.charAt(0);

        int ch = 0;

        while ((ch = read()) != -1) {
            if (ch == startChar) {
                // Near end of input this may return fewer characters, and the comparison then
                // fails.
                StringBuffer buffer = readChars(seq.length() - 1);
                buffer.insert(0, (char) ch);
                if (seq.equalsIgnoreCase(buffer.toString())) {
                    return;
                }
                // no match: the characters after the first are read again
                for (int i = buffer.length() - 1; i > 0; i--) pushback.add(0, new Integer(buffer.charAt(i)));
            }
        }
    }

    public final void skipTo(int terminator) throws Exception {

        int ch = 0;
        while ((ch = read()) != -1) {
            if (ch == terminator) {
                return;
            }
        }
    }

    /**
     * The terminator is included in the result. At end of input everything read is returned
     * without it.
     */
    public final String readUntil(int terminator) throws Exception {

        StringBuffer buffer = new StringBuffer();
        int ch = 0;

        while ((ch = read()) != -1) {
            buffer.append((char) ch);
            if (ch == terminator) {
                return buffer.toString();
            }
        }

        return buffer.toString();
    }

    /**
     * Takes the entity name after '&' including its ';'. Any other name gives 0xFFFF.
     */
    public final char decodeEntity(String value) {
        if (value.equals("quot;")) return '\"';
        if (value.equals("apos;")) return '\'';
        if (value.equals("amp;")) return '&';
        if (value.equals("lt;")) return '<';
        if (value.equals("gt;")) return '>';
        return 0xFFFF;
    }

    /**
     * True only after a read has reached end of input.
     */
    public final boolean isEof() {
        return current == -1;
    }

}
