/*
 * A name with a string value. getInt parses the trimmed value and gives 0 when it is null or not
 * an integer.
 */
package unnamed;

/**
 * A named value of a SettingsStore.
 */
public class Property {
    final String name;
    public final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getInt() {
        return MathUtil.parseInt(value, 0);
    }
}
