/*
 * Builds a hidden Page from an in-memory menu element with id loading_screen; ScreenLoader then
 * calls init on it and adds it to SceneManager.
 */
package unnamed;

/**
 * Constructs the loading screen structure.
 */
public class LoadingScreenBuilder {

    public static Page createLoadingScreen() throws Throwable {
        Page loadingScreen = new Page();

        XmlElement config = new XmlElement("menu", null);
        config.setAttribute("id", "loading_screen");
        config.setAttribute("visible", "false");

        // --- Apply to screen ---
        loadingScreen.configure(config);
        return loadingScreen;
    }
}
