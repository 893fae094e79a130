/*
 * No-op action, ready only while MenuTitles.menuActive is true.
 */
package unnamed;

public class FlagProvider extends BasePlaybackObserver {

    public void execute() {
    }

    @Override
    public boolean isReady() {
        return MenuTitles.menuActive;
    }
}
