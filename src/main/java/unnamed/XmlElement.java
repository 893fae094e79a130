/*
 * A tree node with a name, a parent link and ordered children. Attributes are kept as Property
 * objects in the inherited values map, keyed by name, so setting a name again replaces its value.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An element with its attributes (read through SettingsStore) and children.
 */
public class XmlElement extends SettingsStore {

    final String name;
    final XmlElement parent;
    final ArrayList children = new ArrayList();

    public XmlElement(String name, XmlElement parent) {
        this.name = name;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setAttribute(String name, String value) {
        values.put(name, new Property(name, value));
    }

    public void addChild(XmlElement child) {
        children.add(child);
    }

    public XmlElement[] getChildren() {
        // Returns a new array on each call, in the order the children were added.
        return (XmlElement[]) children.toArray(new XmlElement[children.size()]);
    }
}
