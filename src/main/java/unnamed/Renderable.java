package unnamed;

import java.awt.Graphics;

/**
 * A layer of the scene: updated and drawn each frame.
 */
public interface Renderable {
    /**
     * Advances this layer's state for one frame.
     */
    void update();

    void draw(Graphics g);
}
