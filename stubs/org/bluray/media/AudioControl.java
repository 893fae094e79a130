// Stand-in for the Blu-ray player's BD-J platform: the control of an audio stream.
package org.bluray.media;

import javax.media.Control;

public interface AudioControl extends Control {
    int getCurrentStreamNumber();

    void selectStreamNumber(int number) throws StreamNotAvailableException;
}
