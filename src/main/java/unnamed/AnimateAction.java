/*
 * Engine action that fades a page in. execute looks the page up by id, sets its starting alpha and
 * shows it. Each tick adds the elapsed time and raises the alpha linearly. The action is ready
 * once the duration has passed, or at once when no page was found.
 */
package unnamed;

/**
 * Shows a page and fades it in from an alpha (0-255) to opaque over a duration.
 */
public class AnimateAction extends BasePlaybackObserver {
    final String id;
    final int    fromAlpha;
    final long   duration;
    Page         page;
    long         elapsed;

    public AnimateAction(String id, int fromAlpha, long duration) {
        this.id = id;
        this.fromAlpha = fromAlpha;
        this.duration = duration;
    }

    public void execute() {
        elapsed = 0;
        page = (Page) AppContext.findScreen(id);
        if (page == null) {
            Log.warn("unable to animate node '" + id + "'");
            return;
        }
        page.setAlpha(fromAlpha / 255.0f);
        page.setVisible(true);
    }

    public void onTick(long time) {
        elapsed += time;
        if (page == null) return;
        float start = fromAlpha / 255.0f;
        // With fromAlpha 51 the start is 0.2; after 500 of 1000 ms the alpha is 0.2 + 0.8 * 0.5 =
        // 0.6, capped at 1.0 once elapsed reaches duration.
        page.setAlpha(start + (1.0f - start) * Math.min(1.0f, (float) elapsed / duration));
    }

    public boolean isReady() {
        return page == null || elapsed >= duration;
    }
}
