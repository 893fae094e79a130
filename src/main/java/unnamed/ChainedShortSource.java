package unnamed;

/** A ShortSource that holds another ShortSource as its source. */
public abstract class ChainedShortSource implements ShortSource
{
    ShortSource source;

    public void setSource(ShortSource source)
    {
        this.source=source;
    }

}
