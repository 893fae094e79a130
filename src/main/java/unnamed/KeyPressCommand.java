/*
 * Delivers a remote key press to the current screen, or to the application when no screen is set.
 * Two commands are equal when their key codes match.
 */
package unnamed;

public class KeyPressCommand extends KeyCommand {

    public KeyPressCommand(RemoteKey key) {
        super(key);
    }

    public void execute() {
        Focusable screen = AppContext.getCurrentScreen();
        if (screen != null) {
            screen.keyPressed(this.key);
        } else {
            XletHolder app = AppContext.getApp();
            if (app != null) {
                app.keyPressed(this.key);
            }
        }

    }

    public boolean equals(Object other) {
        if (other instanceof KeyPressCommand) {
            KeyPressCommand command = (KeyPressCommand) other;
            return this.getKeyCode() == command.getKeyCode();
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Derived only from the key code so it agrees with equals; code 403 hashes to 2015.
        return 5 * this.getKeyCode();
    }
}
