// Stand-in for the Blu-ray player's BD-J platform: the error of selecting a stream the playlist lacks.
package org.bluray.media;

public class StreamNotAvailableException extends Exception {
    public StreamNotAvailableException(String message) {
        super(message);
    }
}
