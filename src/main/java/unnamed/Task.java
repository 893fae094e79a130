package unnamed;

/**
 * A button that starts a command when chosen.
 */
public class Task extends Button {

    protected Playlist playItem;
    protected Media    playList;
    protected int      titleId;
    protected int      playMode;

    public String getName() {
        return getId();
    }

    public boolean startPlayback() {
        return false;
    }
}
