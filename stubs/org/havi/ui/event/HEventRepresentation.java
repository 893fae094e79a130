// Stand-in for the Blu-ray player's BD-J platform: how the remote shows a key (HAVi).
package org.havi.ui.event;

import java.awt.Color;

public class HEventRepresentation {
    private final Color color;

    HEventRepresentation(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
