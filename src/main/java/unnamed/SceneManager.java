/*
 * Owns the full-screen HAVi scene, a 1920x1080 back buffer, the ordered list of renderable layers
 * and a dirty rectangle. Callers mark regions dirty; renderFrame wipes that part of the back
 * buffer, lets every layer draw into it clipped to the region, and copies just that rectangle to
 * the scene. initScene must run before any rendering, because the back buffer is created by the
 * scene and paint uses both. Layers are kept in a list that is copied to an array on each change,
 * and updates and painting walk that array.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;

import org.havi.ui.HGraphicsConfigTemplate;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenDimension;
import org.havi.ui.HScreenPoint;

public final class SceneManager
{
    static final Color        transparentColor = new Color(0, 0, 0, 0);
    static final Rectangle     sceneBounds = new Rectangle(0, 0, 1920, 1080);
    /**
     * Union of all regions marked since the last paint; an empty rectangle means there is nothing
     * to redraw.
     */
    static final Rectangle     dirtyRegion = new Rectangle();
    static final ArrayList   layers = new ArrayList();
    static HScene               scene = null;
    static Image            backBuffer = null;
    /**
     * Array copy of layers, rebuilt by rebuildRenderables; it starts empty, so updates and paints
     * before any layer is added do nothing.
     */
    static Renderable[]     renderables = new Renderable[0];

    private SceneManager() {}

    public static Renderable[] getRenderables() { return renderables; }
    public static void invalidateAll() { markDirty(sceneBounds); }
    public static boolean hasDirtyRegion() { return !dirtyRegion.isEmpty(); }
    public static HScene getScene() { return scene; }

    public static void destroyScene()
    {
        try
        {
            if(scene != null)
            {
                HSceneFactory.getInstance().dispose(scene);
                scene = null;
            }

            releaseBackBuffer();
        }
        catch(Throwable t)
        {
            Log.error(t);
        }
    }

    /**
     * Grows the dirty rectangle to cover the region; null and empty regions are ignored.
     */
    public static void markDirty(Rectangle regionToDraw)
    {
        if(regionToDraw == null || regionToDraw.isEmpty())
            return;

        // An empty dirty region is replaced rather than unioned, because Rectangle.add would
        // otherwise stretch it to take in its old zero-size position. Marking (100,100,50,50) then
        // (300,100,20,20) gives (100,100,220,50).
        if(dirtyRegion.isEmpty())
            dirtyRegion.setBounds(regionToDraw);
        else
            dirtyRegion.add(regionToDraw);
    }

    public static Rectangle getDirtyRegion()
    {
        // Returns the live rectangle, so changes made by the caller alter what gets painted.
        return dirtyRegion;
    }

    public static boolean configureScreen()
    {
        try
        {
            HScreen device = HScreen.getDefaultHScreen();
            HGraphicsDevice gdev = device.getDefaultHGraphicsDevice();
            HGraphicsConfiguration gconf = gdev.getCurrentConfiguration();
            HGraphicsConfigTemplate gtemp = gconf.getConfigTemplate();

            // Prefer full-HD 1920x1080
            gtemp.setPreference(8, new Dimension(1920, 1080), 1);
            // Asks for the configuration closest to the template's 1920x1080 preference; a null
            // result makes the method report false.
            gconf = gdev.getBestConfiguration(gtemp);

            // Always reserve the graphics device for our exclusive use
            gdev.reserveDevice(new NullResourceClient());

            if(gconf == null)
                return false;

            gdev.setGraphicsConfiguration(gconf);

            return true;
        }
        catch(Throwable t)
        {
            Log.error(t);
        }

        return false;
    }

    private static HScene createScene()
    {
        HScene hscene = null;

        try
        {
            // Request a full-size scene
            HSceneTemplate template = new HSceneTemplate();

            // Size and position are fractions of the screen: 1.0 by 1.0 at 0,0 covers all of it.
            template.setPreference(HSceneTemplate.SCENE_SCREEN_DIMENSION, new HScreenDimension(1.0f, 1.0f), 1);
            template.setPreference(HSceneTemplate.SCENE_SCREEN_LOCATION, new HScreenPoint(0.0f, 0.0f), 1);

            hscene = HSceneFactory.getInstance().getBestScene(template);
        }
        catch(Throwable t)
        {
            Log.error(t);

            // Reached only when building the preferred scene throws; the default scene is then
            // sized to 1920x1080 by hand.
            hscene = HSceneFactory.getInstance().getDefaultHScene();

            try
            {
                hscene.setSize(1920, 1080);
            }
            catch(Throwable t1)
            {
                Log.error(t1);
            }
        }

        return hscene;
    }

    public static void initScene()
    {
        try
        {
            // The result is not checked, so the scene is created on whatever configuration the
            // device is left with.
            configureScreen();

            scene = createScene();

            scene.setBackgroundMode(0);
            scene.setBackground(transparentColor);
            scene.setVisible(true);
            scene.requestFocus();

            // Must come after the scene exists, because the back buffer image is created by the
            // scene.
            ensureBackBuffer();

            scene.addFocusListener(new FocusHandler());
            scene.addKeyListener(new KeyInputListener());

            // Marks the whole screen dirty so the first frame paints everything.
            invalidateAll();
        }
        catch(Throwable t)
        {
            Log.error(t);
        }
    }

    public static Image createBackBuffer(int w, int h)
    {
        return scene.createImage(w, h);
    }

    public static void ensureBackBuffer()
    {
        // Created once at the full 1920x1080 scene size and reused until releaseBackBuffer.
        if(backBuffer == null)
            backBuffer = createBackBuffer(sceneBounds.width, sceneBounds.height);
    }

    public static void releaseBackBuffer()
    {
        if(backBuffer != null)
        {
            backBuffer.flush();
            backBuffer = null;
        }
    }


    /**
     * Copies layers into a new array so code walking renderables sees a fixed set while layers
     * changes.
     */
    static void rebuildRenderables()
    {
        if(!layers.isEmpty())
            renderables = (Renderable[]) layers.toArray(new Renderable[layers.size()]);
        else
            renderables = new Renderable[0];
    }

    public static void addRenderable(Renderable layer)
    {
        Registry.register((Focusable) layer);

        // Later layers are painted after earlier ones and so appear above them.
        if(layer != null)
            layers.add(layer);

        rebuildRenderables();
    }

    // adds the page and gives it the focus
    public static void showPage(Page page)
    {
        addRenderable(page);
        AppContext.setCurrentScreen(page);
    }

    public static Image getBackBuffer() { return backBuffer; }
    /**
     * Resets to an empty rectangle, so the next markDirty replaces it rather than unioning.
     */
    public static void clearDirty() { dirtyRegion.setBounds(0, 0, 0, 0); }

    public static void clearRegion(Image img, Rectangle region)
    {
        try
        {
            Graphics2D g2d = (Graphics2D) img.getGraphics();

            // The Clear composite writes fully transparent pixels instead of blending, wiping
            // earlier content in the region; any failure here is ignored and painting continues.
            g2d.setComposite(AlphaComposite.Clear);
            g2d.setColor(transparentColor);
            g2d.fillRect(region.x, region.y, region.width, region.height);
            g2d.dispose();
        }
        catch(Throwable t)
        {
        }
    }

    public static void renderFrame() { paint(renderables); }

    private static void paint(Renderable[] components)
    {
        try
        {
            // Only the part of the dirty region inside the 1920x1080 screen is painted; e.g. a
            // dirty (1900,0,100,50) becomes (1900,0,20,50).
            Rectangle canvasRegion = sceneBounds.intersection(dirtyRegion);

            // The area to redraw
            if(canvasRegion.isEmpty())
            {
                clearDirty();
                return;
            }

            // Wipe the rectangle.
            clearRegion(backBuffer, canvasRegion);

            Graphics g = backBuffer.getGraphics();
            // The clip keeps each layer's drawing inside the region that was just wiped.
            g.setClip(canvasRegion.x, canvasRegion.y, canvasRegion.width, canvasRegion.height);

            // Layers draw in list order, so later ones cover earlier ones.
            for(int i = 0; i < components.length; i++)
            {
                Renderable component = components[i];
                component.draw(g);
            }

            Log.debug(g);

            g.dispose();

            Graphics g2 = scene.getGraphics();

            Graphics2D g2d = (Graphics2D) g2;

            AlphaComposite savedComposite = (AlphaComposite) g2d.getComposite();

            // Copy only the dirty rectangle to the screen, the back buffer will have the entire screen.
            // Cache the previous alpha composite object and set the 'source' before doing the image copy

            g2d.setComposite(AlphaComposite.Src);
            // Source and destination rectangles are the same, so the back buffer region lands at
            // the same screen position; with Src composite its transparent pixels replace the
            // screen's rather than blend.
            g2.drawImage(backBuffer, canvasRegion.x, canvasRegion.y, canvasRegion.x + canvasRegion.width, canvasRegion.y + canvasRegion.height,
                                     canvasRegion.x, canvasRegion.y, canvasRegion.x + canvasRegion.width, canvasRegion.y + canvasRegion.height, scene);
            g2.dispose();

            // Pushes pending drawing through the toolkit so the copy reaches the display.
            Toolkit.getDefaultToolkit().sync();
        }
        catch(Throwable t)
        {
            Log.error(t);
        }

        // Runs even after an exception, so a failing frame is dropped rather than retried on every
        // tick.
        clearDirty();
    }

    /**
     * Calls update on each layer; a layer that throws is logged and the rest still update.
     */
    public static void updateRenderables()
    {
        for(int i = 0; i < renderables.length; i++)
        {
            Renderable renderable = renderables[i];

            try
            {
                renderable.update();
            }
            catch(Throwable t)
            {
                Log.error(t);
            }
        }
    }


}
