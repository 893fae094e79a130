// Stand-in for the Blu-ray player's BD-J platform: the keys of the remote control (HAVi).
package org.havi.ui.event;

import java.awt.Color;

public class HRcCapabilities {
    private static final Color[] colors = { Color.red, Color.green, Color.yellow, Color.blue };

    private HRcCapabilities() {
    }

    /** Keys 403-406 are the remote's red, green, yellow and blue keys; other keys have no representation here. */
    public static HEventRepresentation getRepresentation(int keyCode) {
        if (keyCode < 403 || keyCode > 406) {
            return null;
        }
        return new HEventRepresentation(colors[keyCode - 403]);
    }
}
