// Stand-in for the Blu-ray player's BD-J platform: the event of a completed media selection.
package javax.tv.media;

import java.util.EventObject;

import javax.tv.locator.Locator;

public class MediaSelectEvent extends EventObject {
    private final Locator[] selection;

    public MediaSelectEvent(MediaSelectControl source, Locator[] selection) {
        super(source);
        this.selection = selection;
    }

    public Locator[] getSelection() {
        return selection;
    }
}
