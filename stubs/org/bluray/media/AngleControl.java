// Stand-in for the Blu-ray player's BD-J platform: the control of the angle.
package org.bluray.media;

import javax.media.Control;

public interface AngleControl extends Control {
    int getCurrentAngle();

    void selectAngle(int angle);
}
