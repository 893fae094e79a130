package unnamed;

/**
 * Playlists played one after the other, then a title.
 */
public class Media {
    final String   name;
    final int      titleId;
    final PlayList playlists = new PlayList();

    public Media(String name, int titleId) {
        this.name = name;
        this.titleId = titleId;
    }

    public void addPlaylist(Playlist playlist) {
        playlists.add(playlist);
    }

    // back to the first playlist
    public void prepare() {
        playlists.reset();
    }

    public Playlist next() {
        return playlists.next();
    }

    public String getDescription() {
        return "Media(" + name + ", title " + titleId + ", " + playlists + ")";
    }
}
