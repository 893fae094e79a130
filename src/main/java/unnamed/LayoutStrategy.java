/*
 * Picks a layout for a page from an orientation string. "horizontal" and "vertical", matched
 * case-sensitively, each get a new layout, and null or any other value returns the given default.
 */
package unnamed;

public abstract class LayoutStrategy {
    abstract void arrange(Page page);

    public static LayoutStrategy forOrientation(String orientation, LayoutStrategy defaultStrategy)
    {
        if(orientation==null)
            return defaultStrategy;

        if(orientation.equals("horizontal"))
            return new HorizontalLayout();

        else
        if(orientation.equals("vertical"))
            return new VerticalLayout();

        return defaultStrategy;
    }


}
