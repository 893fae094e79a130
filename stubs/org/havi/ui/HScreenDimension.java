// Stand-in for the Blu-ray player's BD-J platform: a size as a fraction of the screen (HAVi).
package org.havi.ui;

public class HScreenDimension {
    public float width;
    public float height;

    public HScreenDimension(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
