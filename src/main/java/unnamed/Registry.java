/*
 * A static map from node id to node. A second node with the same id replaces the first; null nodes
 * are ignored.
 */
package unnamed;

import java.util.HashMap;

/**
 * The scene's nodes by id.
 */
public final class Registry {

    static final HashMap nodes = new HashMap();

    private Registry() {
    }

    public static void register(Focusable node) {
        if (node != null) nodes.put(node.getId(), node);
    }

    public static Focusable find(String name) {
        return (Focusable) nodes.get(name);
    }
}
