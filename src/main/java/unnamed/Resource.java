package unnamed;

/**
 * Something loaded into memory and released again.
 */
public interface Resource {
    /**
     * Returns whether loading succeeded.
     */
    boolean load();

    void unload();

    boolean isLoaded();
}
