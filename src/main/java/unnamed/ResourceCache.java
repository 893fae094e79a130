/*
 * Built once, when the class is initialised, from the playlist children of the metadata root. Each
 * becomes a Playlist keyed by its name attribute; looking up a missing name logs a warning and
 * returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The disc's playlists by name, read from PlaylistMetadataFactory.
 */
public class ResourceCache {

    static final ResourceCache instance  = new ResourceCache(PlaylistMetadataFactory.createPlaylistMetadata());
    final HashMap              playlists = new HashMap();

    public static ResourceCache getInstance() {
        return instance;
    }

    ResourceCache(MetadataDocument document) {
        XmlElement[] elements = document.getRoot().getChildren();
        for (int i = 0; i < elements.length; i++) {
            XmlElement e = elements[i];
            // Other children are skipped, but i still counts them, so the index given to Playlist
            // is the element's position among all the children.
            if (!e.getName().equals("playlist")) continue;

            String name = e.getString("name");
            // A repeated name replaces the earlier playlist. The element's attribute properties
            // are copied into a new list.
            playlists.put(name, new Playlist(name, e.getString("id"), name, null, null, e.getString("aud"), null, null,
                    null, null, null, null, null, i, e.getInt("duration_ms", 0), -1, -1, 0, false, false, 0, true,
                    new ArrayList(e.values.values())));
        }
    }

    public Playlist get(String name) {
        Playlist playlist = (Playlist) playlists.get(name);
        if (playlist == null) Log.warn("playlist not found: " + name);
        return playlist;
    }

    public Playlist findPlaylist(String name) {
        return get(name);
    }
}
