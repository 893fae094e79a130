/*
 * Reads values by key as strings, colors, booleans, shorts, ints or floats; every getter but
 * getString takes a default value.
 */
package unnamed;

import java.awt.Color;

/**
 * Reads typed values by key.
 */
public interface PropertyReader {
    String getString(String key);

    String getStringOrDefault(String key, String defaultValue);

    Color getColor(String key, Color defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    short getShort(String key, short defaultValue);

    int getInt(String key, int defaultValue);

    float getFloat(String key, float defaultValue);
}
