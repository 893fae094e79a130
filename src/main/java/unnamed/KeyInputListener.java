/*
 * Turns AWT key presses and releases into KeyPressCommand and KeyUpCommand objects carrying the
 * key code and queues them through AppContext.addEvent; typed-key events are ignored.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyInputListener implements KeyListener {

    public void keyTyped(KeyEvent event) {
    }

    public void keyPressed(KeyEvent event) {

        if(event == null) return;

        AppContext.addEvent(new KeyPressCommand(new RemoteKey(event.getKeyCode())));
    }

    public void keyReleased(KeyEvent event) {

        if(event == null) return;

        AppContext.addEvent(new KeyUpCommand(new RemoteKey(event.getKeyCode())));
    }
}
