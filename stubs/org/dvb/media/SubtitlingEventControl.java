// Stand-in for the Blu-ray player's BD-J platform: the control reporting subtitle status changes.
package org.dvb.media;

import javax.media.Control;

public interface SubtitlingEventControl extends Control {
    void addSubtitleListener(SubtitleListener listener);

    void removeSubtitleListener(SubtitleListener listener);
}
