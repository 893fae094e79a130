/*
 * Starts a title and, ticked as an Action, jumps again while PSR 4 differs and tries remain;
 * TitleJump's flag is true from execute until the action is done.
 */
package unnamed;

import com.sony.sandbox.event.TitleJump;

/**
 * Starts a title, again each frame up to retryLimit times, until PSR 4 shows it.
 */
public class StartTitleAction extends BasePlaybackObserver {
    final int retryLimit;
    int       titleId = MenuTitles.mainTitle;
    int       tries;
    boolean   done;

    public StartTitleAction(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public void execute() {
        done = false;
        tries = 0;
        TitleJump.setJumping(true);
        jump();
    }

    void jump() {
        tries++;
        BluRayUtils.startTitle(AppContext.getXletContext(), titleId, true);
    }

    public void onTick(long time) {
        if (done) return;
        // With retryLimit 3, execute jumps (tries 1), the next two ticks jump again (tries 2 and
        // 3), and the tick after that warns and finishes.
        if (BluRayUtils.getPsr4() != titleId && tries < retryLimit) {
            jump();
            return;
        }
        if (BluRayUtils.getPsr4() != titleId) Log.warn("title " + titleId + " not started after " + tries + " tries");
        done = true;
        TitleJump.setJumping(false);
    }

    public boolean isReady() {
        return done;
    }
}
