/*
 * Plays a Media's playlists in turn through PlaybackManager, moving to the next one at each
 * EndOfMediaEvent. When none is left, it starts its batch of follow-up actions and ticks that
 * batch until it is ready. StartTitleAction entries get the media's title id when the action is
 * built.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.EndOfMediaEvent;

/**
 * Plays each playlist of a Media to its end, then runs its actions.
 */
public class PlayListAction extends BasePlaybackObserver {
    final Media       media;
    final ActionBatch actions = new ActionBatch();
    final int         playMode;
    boolean           done;

    public PlayListAction(Media media, Action[] actions, int playMode) {
        this.media = media;
        this.playMode = playMode;
        for (int i = 0; i < actions.length; i++) {
            if (actions[i] instanceof StartTitleAction) ((StartTitleAction) actions[i]).titleId = media.titleId;
            this.actions.add(actions[i]);
        }
    }

    public void execute() {
        done = false;
        media.prepare();
        playNext();
    }

    void playNext() {
        Playlist next = media.next();
        if (next == null) {
            done = true;
            // The batch starts here, from the end-of-media handler of the last playlist or from
            // execute when the media has none.
            ActionBatch.start(actions);
            return;
        }
        PlaybackManager.getInstance().play(next, new PlaybackEventHandler() {
            public void onControllerEvent(ControllerEvent event) {
                super.onControllerEvent(event);
                if (event instanceof EndOfMediaEvent) playNext();
            }
        });
    }

    public void onTick(long time) {
        // Ticks that come before done are ignored, since the batch has not started yet.
        if (done) actions.onTick(time);
    }

    public boolean isReady() {
        return done && actions.isReady();
    }
}
