// Stand-in for the Blu-ray player's BD-J platform: the disc in the drive.
package org.bluray.ti;

public interface Disc {
    String getId();
}
