// Stand-in for the Blu-ray player's BD-J platform: the control of the primary audio stream.
package org.bluray.media;

public interface PrimaryAudioControl extends AudioControl {
}
