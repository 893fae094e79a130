/*
 * Wraps the locator of the playlist the player currently has. current returns null when there is
 * no player or no current playlist.
 */
package unnamed;

import javax.media.Player;

import org.bluray.net.BDLocator;

/**
 * The playlist the player has.
 */
public class PlayListInfo {
    final BDLocator locator;

    PlayListInfo(BDLocator locator) {
        this.locator = locator;
    }

    public int getId() {
        // This is -1 when the locator names no playlist.
        return locator.getPlayListId();
    }

    public static PlayListInfo current() {
        Player player = PlaybackManager.getInstance().getPlayer();
        if (player == null) return null;
        BDLocator locator = PlaybackManager.getPlayListChangeControl(player).getCurrentPlayList();
        return locator != null ? new PlayListInfo(locator) : null;
    }

    public String toString() {
        return "PlayListInfo(" + locator.toExternalForm() + ")";
    }
}
