package unnamed;

public class FlagProvider extends BasePlaybackObserver {

    public void onLoaded() {
    }

    @Override
    public boolean isReady() {
        return MenuTitles.menuActive;
    }
}
