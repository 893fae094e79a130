// Stand-in for the Blu-ray player's BD-J platform: the control of the subtitle (PG) stream.
package org.bluray.media;

import org.davic.media.SubtitlingLanguageControl;

public interface SubtitlingControl extends SubtitlingLanguageControl {
    int getCurrentStreamNumber();

    void selectStreamNumber(int number) throws StreamNotAvailableException;

    boolean isPipSubtitleMode();
}
