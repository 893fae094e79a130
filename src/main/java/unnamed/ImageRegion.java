/*
 * Draws a fixed source rectangle of an ImageResource, scaled into a destination rectangle.
 */
package unnamed;

import java.awt.Graphics;

/**
 * A rectangle of an image.
 */
public class ImageRegion {

    final ImageResource image;
    final int           x, y, width, height;

    public ImageRegion(ImageResource image, int x, int y, int width, int height) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void draw(Graphics g, int dx, int dy, int dw, int dh) {
        // Both rectangles are given as corner pairs, so the source is stretched to dw by dh; no
        // image observer is passed.
        g.drawImage(image.getImage(), dx, dy, dx + dw, dy + dh, x, y, x + width, y + height, null);
    }
}
