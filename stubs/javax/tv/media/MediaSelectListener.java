// Stand-in for the Blu-ray player's BD-J platform: listener for completed media selections.
package javax.tv.media;

import java.util.EventListener;

public interface MediaSelectListener extends EventListener {
    void selectionComplete(MediaSelectEvent event);
}
