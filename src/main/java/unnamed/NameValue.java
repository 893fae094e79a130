/*
 * Immutable holder of a name string and a value string.
 */
package unnamed;

public class NameValue {
    private final String name;
    private final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
