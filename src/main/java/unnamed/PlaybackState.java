/*
 * Mutable public holder of the current playlist, media selection, pending track, mode and index;
 * reset clears the references and sets mode to MenuTitles.mainTitle and index to -1.
 */
package unnamed;

public class PlaybackState {

    public Playlist playlist;
    public Media    selection;
    public Track    pending;
    public int      mode;
    public int      index;

    public void reset() {

        playlist  = null;
        selection = null;
        pending   = null;
        mode      = MenuTitles.mainTitle;
        index     = -1;
    }

}
