/*
 * Single shared host whose Xlet lifecycle hooks do nothing. It creates media players through the
 * Java Media Framework Manager for a locator and closes them, ignoring a null player.
 */
package unnamed;

import java.io.IOException;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

public class MediaPlayerHost implements XletLifecycle {
    static final MediaPlayerHost factory = new MediaPlayerHost();
    public static MediaPlayerHost getPlayerFactory() { return factory; }
    public void initXlet(Xlet xlet, XletContext context) {}
    public void startXlet() throws XletStateChangeException {}
    public void pauseXlet() throws XletStateChangeException {}
    public void setActive(boolean flag) throws XletStateChangeException {}
    /**
     * Exceptions from Manager.createPlayer, such as there being no player for the locator, pass
     * straight to the caller.
     */
    public Player createPlayer(MediaLocator locator) throws NoPlayerException, IOException { return Manager.createPlayer(locator); }

    public void closePlayer(Player player)
    {
        if(player != null)
            player.close();
    }
}
