/*
 * Launches the xlet with lang=deu and checks the screens it shows first, which button has focus
 * and that the engine thread ends after close. Separately, builds a scene by hand to check that a
 * frame repaints only the regions marked dirty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

import standin.Launcher;

public class StartTest {

    static Thread engineThread() {
        // Eight spare slots cover threads started between the two calls, because enumerate
        // silently drops any threads that don't fit. Returns null when no thread is named
        // SandboxEngine.
        Thread[] threads = new Thread[Thread.activeCount() + 8];
        int count = Thread.enumerate(threads);
        for (int i = 0; i < count; i++) {
            if (threads[i].getName().equals("SandboxEngine")) return threads[i];
        }
        return null;
    }

    @Test
    public void theXletComesUpWithMenuAoShown() throws Exception {
        Launcher.launch(new String[] { "unnamed.XletHolder", "lang=deu" });
        Thread engine = engineThread();
        try {
            assertNotNull(engine);
            assertNotNull(AppContext.findScreen("loading_screen"));
            Page menu = (Page) AppContext.findScreen("menu_ao");
            assertTrue(menu.isVisible());
            assertEquals(25, menu.getButtons().length);
            Button focused = (Button) AppContext.getCurrentScreen();
            assertEquals("deu", focused.getId());
            assertSame(menu, focused.page);
            assertEquals(5, MenuTitles.mainTitle);
        } finally {
            Launcher.close();
        }
        engine.join(1000);
        assertFalse(engine.isAlive());
    }

    @Test
    public void aFrameRedrawsOnlyTheDirtyRegion() throws Throwable {
        SceneManager.initScene();
        // Caches a 508x56 region of Sample.png as composite1.png. The button has the same size and
        // sits at (100,200).
        ImageDrawer.drawImage("composite1.png", new ImageRegion(ImageDrawer.loadImage("disc/Sample/Sample.png"), 0, 0, 508, 56));
        Page page = new Page();
        Button button = new Button();
        XmlElement element = new XmlElement("button", null);
        element.setAttribute("x", "100");
        element.setAttribute("y", "200");
        element.setAttribute("width", "508");
        element.setAttribute("height", "56");
        element.setAttribute("selecttexture", "composite1.png");
        button.readArguments(element);
        page.addCommand(button);
        SceneManager.addRenderable(page);
        SceneManager.renderFrame();

        button.state = 1;
        // Marks only x 100 to 299 dirty. The pixel at x 150 gets the selected texture, and the
        // pixel at x 400 stays transparent even though the button covers it.
        SceneManager.markDirty(new Rectangle(100, 200, 200, 56));
        SceneManager.renderFrame();
        BufferedImage buffer = (BufferedImage) SceneManager.getBackBuffer();
        assertEquals(0xFFFFC800, buffer.getRGB(150, 220));
        assertEquals(0, buffer.getRGB(400, 220) >>> 24);
        // Rendering a frame clears the dirty region.
        assertFalse(SceneManager.hasDirtyRegion());

        button.setNormal();
        // No markDirty comes before this frame, so setNormal must cause the repaint by itself for
        // the pixel to turn transparent.
        SceneManager.renderFrame();
        assertEquals(0, buffer.getRGB(150, 220) >>> 24);
        SceneManager.destroyScene();
    }
}
