package unnamed;

/**
 * Source of 16-bit values.
 */
public interface ShortSource
{
    /**
     * Each call returns the next value as a signed Java short, from -32768 to 32767.
     */
    short nextShort();
}
