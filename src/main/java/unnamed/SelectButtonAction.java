package unnamed;

/**
 * Gives the focus to a button, or to a page, which then focuses its default button.
 */
public class SelectButtonAction extends BasePlaybackObserver {
    final String id;

    public SelectButtonAction(String id) {
        this.id = id;
    }

    public void execute() {
        Focusable node = AppContext.findScreen(id);
        if (node == null) Log.warn("invalid button id=" + id);
        else node.gainFocus();
    }
}
