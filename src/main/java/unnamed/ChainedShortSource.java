package unnamed;

/** A ShortSource that holds another ShortSource as its source. */
public abstract class ChainedShortSource implements ShortSource
{
    /**
     * Upstream source. It stays null until setSource is called.
     */
    ShortSource source;

    public void setSource(ShortSource source)
    {
        this.source=source;
    }

    // a source takes no settings of its own
    public void applyConfig(XmlElement config)
    {
    }

}
