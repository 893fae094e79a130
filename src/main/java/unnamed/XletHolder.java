/*
 * initXlet stores the context and publishes it along with this holder. startXlet builds the scene,
 * shows the loading screen and the menu banner, starts the engine, requests playback and starts a
 * player-info updater thread. A failure at any step is logged and skips the steps after it.
 * destroyXlet stops the engine before it releases playback and the scene.
 */
package unnamed;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

/**
 * The xlet: builds the scene and its menus and sets the engine going.
 */
public class XletHolder implements Xlet {

    XletContext context;

    public void initXlet(XletContext context) {
        this.context = context;
        AppContext.setApp(this);
        MenuTitles.xletContext = context;
    }

    public void startXlet() {
        try {
            SceneManager.initScene();
            Log.info("scene " + SceneManager.getScene());
            ScreenLoader.showScreen("loading_screen");
            BannerDrawer.showBanner("menu_ao");
            EngineLoop.start();
            new PlaybackEventHandler().onPlayRequested(null);

            Thread updater = new Thread(new PeriodicUpdater(PlayerInfo.getInstance()), "PlayerInfo");
            // As a daemon thread the updater does not keep the virtual machine running.
            updater.setDaemon(true);
            updater.start();
        } catch (Throwable t) {
            Log.error(t);
        }
    }

    public void pauseXlet() {
    }

    public void destroyXlet(boolean unconditional) {
        EngineLoop.stop();
        PlaybackManager.getInstance().release();
        SceneManager.destroyScene();
    }

    public XletContext getXletContext() {
        return context;
    }

    // a key that no screen takes
    public void keyPressed(RemoteKey key) {
        Log.debug("key " + key.getCode() + " with no screen");
    }
}
