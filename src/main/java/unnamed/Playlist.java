/*
 * Immutable playlist record whose fields are set once in the constructor, with number parsed from
 * numberText. The comma-separated languages, subtitles and tracks strings are split on first
 * request and cached, and getState creates one TrackSelection per playlist on first use. The
 * language and subtitle lookups take 1-based indices and return an empty string or false when out
 * of range. Extra Property entries from pairList are copied into a NameValue array.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class Playlist {

    public final String  id;
    public final String  numberText;
    public final String  key;
    public final String  label; 
    public final String  tracks;
    public final String  languages;
    public final String  subtitles;
    public final String  description;
    public final String  icon;
    public final String  url;
    public final String  image;
    public final String  thumbnail;
    public final String  info;
    public final int     sequence;
    public final int     duration;
    public final int     startPosition;
    public final int     endPosition;
    public final int     number;
    public final int     priority;
    public final int     version;
    public final boolean locked;
    public final boolean highlighted;    
    public final boolean visible;

    /**
     * These caches stay null until their getter runs, and stay null if splitting throws, so the
     * next call tries again.
     */
    private String[]        parsedLanguages;
    private String[]        parsedSubtitles;
    private String[]        parsedTracks;
    private TrackSelection  trackSelection;
    /**
     * Remains null when pairList is null or empty.
     */
    private NameValue[]     pairs;

    public Playlist(
            String id,
            String numberText,
            String key,
            String label, 
            String tracks,
            String languages,
            String subtitles,
            String description,
            String icon, 
            String url,
            String image,
            String thumbnail,
            String info,
            int sequence,
            int duration,
            int iStartPosition,
            int iEndPosition,
            int priority,
            boolean locked,
            boolean highlighted,
            int version,
            boolean visible,
            List pairList) {

        this.numberText     = numberText;
        this.id             = id;
        this.key            = key;
        this.label          = label; 
        this.tracks         = tracks;
        this.languages      = languages;
        this.subtitles      = subtitles;
        this.description    = description;
        this.icon           = icon;
        this.sequence       = sequence;
        this.duration       = duration;
        this.startPosition  = iStartPosition;
        this.endPosition    = iEndPosition;
        this.url            = url;
        this.image          = image;
        this.thumbnail      = thumbnail;
        this.info           = info;
        // Passes -1 to MathUtil.parseInt as the fallback for text it cannot parse.
        this.number         = MathUtil.parseInt(numberText, -1);
        this.priority       = priority;
        this.locked         = locked;
        this.highlighted    = highlighted;
        this.version        = version;
        this.visible        = visible;

        // Runs last, after every final field has been assigned.
        parsePairs(pairList);
    }

    private void parsePairs(List pairList) {

        try {

            if (pairList != null && !pairList.isEmpty()) {

                Iterator iterator = pairList.iterator();
                // Sized from the list; an element that is not a Property throws
                // ClassCastException, which the catch below logs, leaving later slots null.
                pairs = new NameValue[pairList.size()];
                int i = 0;
                while (iterator.hasNext()) {
                    Property param = (Property) iterator.next();
                    pairs[i] = new NameValue(param.getName(), param.getValue());
                    i++;
                }
            }
        } catch (Throwable t) {
            Log.error(t);
        }
    }

    public TrackSelection getState() {
        if (trackSelection == null) {
            // Created once and cached, so every call returns the same TrackSelection and its state
            // is shared.
            trackSelection = new TrackSelection(this);
        }
        return trackSelection;
    }

    public String[] getLanguages() {

        if (parsedLanguages == null) {
            try {
                // A failed split is logged and the cache stays null, so a later call retries.
                parsedLanguages = MathUtil.split(languages, ",");
            } catch (Throwable t) {
                Log.error(t);
            }
        }
        return parsedLanguages;
    }

    public String[] getTracks() {

        if (parsedTracks == null) {
            try {
                parsedTracks = MathUtil.split(tracks, ",");
            } catch (Throwable t) {
                Log.error(t);
            }
        }
        return parsedTracks;
    }

    public String[] getSubtitles() {

        if (parsedSubtitles == null) {
            try {
                parsedSubtitles = MathUtil.split(subtitles, ",");
            } catch (Throwable t) {
                Log.error(t);
            }
        }
        return parsedSubtitles;
    }

    public int getSubtitleCount() {
        String[] subs = getSubtitles();
        // A null subtitle array counts as zero subtitles.
        return subs != null ? subs.length : 0;
    }

    public String getLanguage(int index) {
        // Converts to a 0-based index: with languages "eng,fra", getLanguage(2) gives "fra" while
        // 0 or 3 give "".
        index--;
        if (index < 0 || index >= getLanguages().length) return "";
        return getLanguages()[index];
    }

    public boolean hasLanguage(int index) {
        index--;
        // Uses the same 1-based bounds as getLanguage.
        if (index < 0 || index >= getLanguages().length) return false;
        return true;
    }

    public String getSubtitle(int index) {
        index--;
        // 1-based like getLanguage: index 1 is the first subtitle, and 0 or anything past the
        // count gives "".
        if (index < 0 || index >= getSubtitles().length) return "";
        return getSubtitles()[index];
    }

    public boolean hasSubtitle(int index) {
        index--;
        if (index < 0 || index >= getSubtitles().length) return false;
        return true;
    }

    public String toString() {
        return "Playlist(" + id + "," + numberText + "," + key + ")";
    }

}
