// Stand-in for the Blu-ray player's BD-J platform: the control of the secondary audio stream.
package org.bluray.media;

public interface SecondaryAudioControl extends AudioControl {
}
