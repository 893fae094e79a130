// Stand-in for the Blu-ray player's BD-J platform: a bd:// locator of a disc, title or playlist.
package org.bluray.net;

import javax.tv.locator.Locator;

/**
 * Form: bd://[disc_id.][title.]PLAYLIST:nnnnn; disc and title may be left out.
 * The title number is written in decimal here.
 */
public class BDLocator implements Locator {
    private String disc;
    private int title = -1;
    private int playlist = -1;

    public BDLocator(String url) {
        if (url == null || !url.startsWith("bd://")) {
            throw new IllegalArgumentException("not a bd:// locator: " + url);
        }
        String[] parts = url.substring(5).split("\\.");
        try {
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                if (part.startsWith("PLAYLIST:")) {
                    playlist = Integer.parseInt(part.substring(9));
                } else if (i == 0 && part.length() == 32) {
                    disc = part;
                } else if (part.length() > 0) {
                    title = Integer.parseInt(part);
                }
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad bd:// locator: " + url);
        }
    }

    public BDLocator(String disc, int title, int playlist) {
        this.disc = disc;
        this.title = title;
        this.playlist = playlist;
    }

    /** The playlist number, or -1 when the locator names none. */
    public int getPlayListId() {
        return playlist;
    }

    /** The title number, or -1 when the locator names none. */
    public int getTitleNumber() {
        return title;
    }

    public String toExternalForm() {
        StringBuffer sb = new StringBuffer("bd://");
        if (disc != null) {
            sb.append(disc).append('.');
        }
        if (title >= 0) {
            sb.append(title).append('.');
        }
        if (playlist >= 0) {
            sb.append(playListName());
        } else if (sb.charAt(sb.length() - 1) == '.') {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /** "PLAYLIST:00399", the way the player names the playlist in its log. */
    public String playListName() {
        String n = "0000" + playlist;
        return "PLAYLIST:" + n.substring(n.length() - 5);
    }

    public String toString() {
        return toExternalForm();
    }
}
