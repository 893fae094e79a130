package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Redraws the whole scene when it gets the focus back.
 */
public class FocusHandler implements FocusListener {

    public void focusGained(FocusEvent event) {
        SceneManager.invalidateAll();
    }

    public void focusLost(FocusEvent event) {
    }
}
