/*
 * Loads an image from a path through the AWT toolkit on demand and keeps it until unload. load
 * blocks on a MediaTracker until the image is complete; getImage calls it when nothing is loaded
 * yet. load and unload lock on the instance, and the size getters return -1 while no image is
 * held.
 */
package unnamed;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class ImageResource implements Resource {

    private final String path;
    private Image        image;

    public ImageResource(String path) {
        this.path = path;
    }

    public Image getImage() {
        if (!isLoaded()) {
            Log.info("Image resource late load: " + path);
            load();
        }
        return image;
    }

    public int getWidth() {
        return image != null ? image.getWidth(null) : -1;
    }

    public int getHeight() {
        return image != null ? image.getHeight(null) : -1;
    }

    public boolean isLoaded() {
        return image != null;
    }

    public int getPixelCount() {
        if (image == null) return 0;
        try {
            return image.getWidth(null) * image.getHeight(null);
        } catch (Throwable t) {
            Log.error(t);
            return 0;
        }
    }

    public boolean load() {

        // Unlocked fast path; the null check is repeated inside the lock so two threads racing
        // here load the image only once.
        if (isLoaded()) {
            Log.debug("IMAGE ALREADY LOADED: " + path);
            return true;
        } else {
            Log.debug("LOADING IMAGE: " + path);
        }

        synchronized (this) {

            if (image == null) {

                Image newImage = Toolkit.getDefaultToolkit().createImage(path);
                // MediaTracker needs a component, so SceneManager.getScene() must already return
                // one when an image is loaded.
                MediaTracker tracker = new MediaTracker(SceneManager.getScene());
                tracker.addImage(newImage, 0);

                try {

                    tracker.waitForAll();

                    if (tracker.isErrorAny()) {
                        // A load error is turned into an InterruptedException so the single catch
                        // below logs both cases.
                        throw new InterruptedException("invalid image " + path);
                    }

                } catch (InterruptedException e) {
                    Log.error(e);
                }

                tracker.removeImage(newImage);
                // The image is stored even after an error or interruption, so load returns true
                // and later calls do not retry.
                image = newImage;
            }
        }

        return image != null;
    }

    public void unload() {

        synchronized (this) {

            if (image != null) {
                // flush releases the image's resources; the next getImage loads it again from the
                // path.
                image.flush();
                image = null;
            }
        }
    }

    public String toString() {
        return "[ImageResource '" + path + "']";
    }
}
