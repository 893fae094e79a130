package unnamed;

import java.io.File;
import java.util.HashMap;

/**
 * Loads images and keeps their regions as named textures.
 */
public final class ImageDrawer {

    static final HashMap textures = new HashMap();

    private ImageDrawer() {
    }

    // vfs:// paths lie under the disc's root
    public static ImageResource loadImage(String path) {
        if (path.startsWith("vfs://")) {
            path = System.getProperty("bluray.vfs.root") + File.separator + path.substring("vfs://".length());
        }
        ImageResource image = new ImageResource(path);
        image.load();
        return image;
    }

    public static void drawImage(String name, ImageRegion region) {
        textures.put(name, region);
    }

    public static ImageRegion getRegion(String name) {
        return (ImageRegion) textures.get(name);
    }
}
