/*
 * Key-release command that, when executed, hands its key to whichever screen has focus at that
 * moment rather than when it was queued; two commands are equal when their key codes match.
 */
package unnamed;

public class KeyUpCommand extends KeyCommand {

    public KeyUpCommand(RemoteKey key) {
        super(key);
    }

    public void execute() {
        Focusable focused = AppContext.getCurrentScreen();
        if (focused != null) {
            // With no focused screen the key is dropped.
            focused.handleKey(key);
        }
    }

    public boolean equals(Object object) {

        // Only another KeyUpCommand can be equal, so a press command with the same key code is
        // never equal from this side.
        if (object instanceof KeyUpCommand) {
            KeyCommand cmd = (KeyCommand) object;
            return getKeyCode() == cmd.getKeyCode();
        }

        return false;
    }

    public int hashCode() {
        // Depends only on the key code, so commands that are equal always share a hash.
        return 9 * getKeyCode();
    }

}
