/*
 * Ordered list of Playlist objects with a cursor for stepping through them. The string constructor
 * fills it by resolving comma-separated names through ResourceCache, logging and skipping names
 * that do not resolve.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class PlayList {
    private final String source;

    // 播放列表集合
    private final ArrayList items;

    // 光标
    private int cursor;

    public PlayList() {
        this.items = new ArrayList();
        this.cursor = 0;
        this.source = null;
    }

    public PlayList(String value) {
        this.items = new ArrayList();
        this.cursor = 0;
        this.source = null;
        this.parse(value);
    }

    public String toString() {
        String items = "";

        for (int i = 0; i < this.size(); ++i) {

            Playlist item = this.getItem(i);
            // Items are joined with no separator and null entries print as null, so items printing
            // as a and b give PlayList(ab).
            items = items + (item != null ? item.toString() : "null");
        }

        return "PlayList(" + items + ")";
    }

    // 添加一个元素
    public void add(Playlist item) {
        this.items.add(item);
    }

    // 获取第一个元素
    public Playlist getFirstItem() {
        return this.items.isEmpty() ? null : (Playlist) this.items.get(0);
    }

    // 获取一个特定的元素
    public Playlist getItem(int index) {
        // Out-of-range indexes, negatives included, return null instead of throwing.
        return index >= 0 && index < this.items.size()
                ? (Playlist) this.items.get(index)
                : null;
    }

    public int getCursor() {
        return this.cursor;
    }

    // 获取下一个元素
    public Playlist next() {
        // Once the cursor passes the last item this keeps returning null until reset() is called;
        // with three items, three calls return them and the fourth returns null.
        if (this.cursor > this.items.size() - 1) {
            return null;
        } else {
            Playlist item = (Playlist) this.items.get(this.cursor);
            ++this.cursor;
            return item;
        }
    }

    public void reset() {
        this.cursor = 0;
    }

    public int size() {
        return this.items.size();
    }


    final void parse(String value) {
        // Empty tokens are dropped, so "a,,b" yields a and b, but spaces are kept, so "a, b" looks
        // up " b".
        StringTokenizer tokenizer = new StringTokenizer(value, ",", false);

        while (tokenizer.hasMoreTokens()) {
            String playlistName = tokenizer.nextToken();
            if (playlistName != null) {
                ResourceCache cache = ResourceCache.getInstance();
                Playlist playlist = cache.get(playlistName);
                if (playlist != null) {
                    this.items.add(playlist);
                } else {
                    Log.logError("invalid playlist name: " + playlistName);
                }
            }
        }
    }
}
