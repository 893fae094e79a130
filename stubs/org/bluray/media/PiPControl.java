// Stand-in for the Blu-ray player's BD-J platform: the control of the picture-in-picture video.
package org.bluray.media;

import javax.media.Control;

public interface PiPControl extends Control {
    int getCurrentStreamNumber();

    boolean getDisplay();

    boolean getFullScreen();
}
