// Stand-in for the Blu-ray player's BD-J platform: the control that selects media of a player.
package javax.tv.media;

import javax.media.Control;

public interface MediaSelectControl extends Control {
    void addMediaSelectListener(MediaSelectListener listener);

    void removeMediaSelectListener(MediaSelectListener listener);
}
