// Stand-in for the Blu-ray player's BD-J platform: the screen (HAVi).
package org.havi.ui;

public class HScreen {
    private static final HScreen instance = new HScreen();
    private final HGraphicsDevice graphics = new HGraphicsDevice();

    private HScreen() {
    }

    public static HScreen getDefaultHScreen() {
        return instance;
    }

    public HGraphicsDevice getDefaultHGraphicsDevice() {
        return graphics;
    }
}
