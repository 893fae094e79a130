package unnamed;

/**
 * The disc's playlist metadata, under one root element.
 */
public class MetadataDocument {
    final XmlElement root;

    public MetadataDocument(XmlElement root) {
        this.root = root;
    }

    public XmlElement getRoot() {
        return root;
    }
}
