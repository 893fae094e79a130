package unnamed;

/**
 * Handles showing the loading screen while app or menu is preparing.
 */
public class ScreenLoader {

    /**
     * Displays a loading screen immediately.
     */
    public static void showScreen(String debugName) throws Throwable {
        // prepare and finish both run before the loading page is built and added.
        prepareScreen(debugName);
        finishPreparing();
        loadLoadingScreen(debugName);
    }

    /**
     * Loads the loading screen immediately.
     */
    public static void loadLoadingScreen(String debugName) throws Throwable {
        Page loading = LoadingScreenBuilder.createLoadingScreen();
        // init runs before the page is added to SceneManager, and each call builds a new page.
        loading.init();
        SceneManager.addRenderable(loading);
    }

    /**
     * Placeholder for preparing loading content.
     */
    public static void prepareScreen(String debugName) throws Throwable {
    }

    /**
     * Placeholder for completing loading sequence.
     */
    public static void finishPreparing() throws Throwable {
    }
}
