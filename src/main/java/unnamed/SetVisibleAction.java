/*
 * An engine action that looks a node up by id and sets its visibility, logging a warning when no
 * node has that id.
 */
package unnamed;

public class SetVisibleAction extends BasePlaybackObserver {
    final String  id;
    final boolean visible;

    public SetVisibleAction(String id, boolean visible) {
        this.id = id;
        this.visible = visible;
    }

    public void execute() {
        Focusable node = AppContext.findScreen(id);
        if (node == null) Log.warn("unable to show node '" + id + "'");
        else node.setVisible(visible);
    }
}
