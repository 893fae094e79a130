package unnamed;

import javax.media.ControllerEvent;
import javax.media.StartEvent;

/**
 * The menu loop's listener: once the loop has started it opens menu_ao, in place of the popup.
 */
public class PlaybackCallback extends PlaybackEventHandler {

    public void onControllerEvent(ControllerEvent event) {
        if (event instanceof StartEvent) MenuNavigator.openMenuAo();
        else super.onControllerEvent(event);
    }
}
