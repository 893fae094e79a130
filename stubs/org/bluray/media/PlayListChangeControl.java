// Stand-in for the Blu-ray player's BD-J platform: the control that changes the playlist of a player.
package org.bluray.media;

import javax.media.Control;

import org.bluray.net.BDLocator;

public interface PlayListChangeControl extends Control {
    void selectPlayList(BDLocator playlist);

    BDLocator getCurrentPlayList();
}
