package unnamed;

/**
 * Takes the menus' graphics off the screen.
 */
public class CleanupAction extends BasePlaybackObserver {

    public void execute() {
        Page[] pages = AppContext.getRefreshables();
        if (pages == null) return;
        for (int i = 0; i < pages.length; i++) {
            pages[i].hide();
        }
    }
}
