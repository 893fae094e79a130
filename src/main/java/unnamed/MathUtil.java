/*
 * Lenient parsing helpers. Each parse trims its input and returns the given default on any
 * exception, null input included. clamp bounds a long, and split tokenizes on any of the separator
 * characters.
 */
package unnamed;

import java.awt.Color;
import java.util.StringTokenizer;

public final class MathUtil {

    private MathUtil() {
    }

    public static long clamp(long value, long min, long max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int parseInt(String text, int defValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Throwable t) {
            return defValue;
        }
    }

    public static float parseFloat(String text, float defValue) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Throwable t) {
            return defValue;
        }
    }

    // "#rrggbb" or "#aarrggbb"
    public static Color parseColor(String text, Color defValue) {
        try {
            String hex = text.trim().substring(1);
            long argb = Long.parseLong(hex, 16);
            // Six or fewer hex digits get an opaque alpha: "#336699" parses to 0x336699 and
            // becomes 0xFF336699, while eight digits keep their own alpha byte.
            if (hex.length() <= 6) argb |= 0xFF000000L;
            return new Color((int) argb, true);
        } catch (Throwable t) {
            return defValue;
        }
    }

    public static String[] split(String text, String separators) {
        // Null gives an empty array. StringTokenizer skips empty tokens, so "a, b,,c" split on ","
        // gives "a", "b", "c" after trimming.
        if (text == null) return new String[0];
        StringTokenizer tokenizer = new StringTokenizer(text, separators);
        String[] parts = new String[tokenizer.countTokens()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = tokenizer.nextToken().trim();
        }
        return parts;
    }
}
