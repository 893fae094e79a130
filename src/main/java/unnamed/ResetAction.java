/*
 * Clears the current screen in AppContext when executed.
 */
package unnamed;

public class ResetAction extends BasePlaybackObserver {


    public void execute() {
        AppContext.clearCurrentScreen();
    }
}
