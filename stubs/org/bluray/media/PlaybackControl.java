// Stand-in for the Blu-ray player's BD-J platform: the control of marks and play items.
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control {
    void addPlaybackControlListener(PlaybackListener listener);

    void removePlaybackControlListener(PlaybackListener listener);

    void skipToMark(int mark);

    boolean skipToNextMark(int type);
}
