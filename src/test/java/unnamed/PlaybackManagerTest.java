/*
 * Tests PlaybackManager against the player that Launcher installs, with the engine loop started
 * once for the whole class. Each test hands the one shared manager a playlist, either fetched from
 * ResourceCache or built in place, together with a Recorder as the event handler. The Recorder
 * logs every callback as a string, so a test can wait for an event or compare the order of two
 * events. Waiting goes through Wait.until, which polls every 10 ms and fails the test after 10
 * seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import javax.media.ControllerEvent;

import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;

public class PlaybackManagerTest {

    /**
     * Callbacks arrive on other threads while the test thread reads, so every access to calls goes
     * through the synchronized helpers. The time field is volatile for the same reason.
     */
    static class Recorder extends PlaybackEventHandler implements SettingsListener {
        final ArrayList calls = new ArrayList();
        /**
         * Stays -1 until the first time update, which is why the wait on it checks for a value
         * above 0.
         */
        volatile long   time  = -1;

        synchronized void record(String call) {
            calls.add(call);
        }

        synchronized boolean has(String call) {
            return calls.contains(call);
        }

        synchronized int indexOf(String call) {
            return calls.indexOf(call);
        }

        public void onPlayerState(Playlist playlist) {
            record("state " + playlist.id);
        }

        public void onMarkReached(PlaybackMarkEvent event) {
            record("mark");
        }

        public void onPlayItemChanged(PlaybackPlayItemEvent event) {
            record("item");
        }

        public void onControllerEvent(ControllerEvent event) {
            // The base handler still sees the event before it is logged, so its own handling is
            // kept.
            super.onControllerEvent(event);
            // Logs the class name without its package, so javax.media.StartEvent is recorded as
            // "StartEvent".
            record(event.getClass().getName().substring("javax.media.".length()));
        }

        public void onStop() {
            record("stop");
        }

        public void onReset() {
            record("reset");
        }

        public void onTimeUpdate(long time) {
            this.time = time;
        }

        public void onAudioTrackChanged(int track) {
            record("audio " + track);
        }

        public void onSubtitleTrackChanged(int track) {
            record("subtitle " + track);
        }

        public void onEnabledChanged(boolean enabled) {
            record("subtitles " + enabled);
        }

        void waitFor(final String call) throws InterruptedException {
            Wait.until(call, () -> has(call));
        }
    }

    static final PlaybackManager manager = PlaybackManager.getInstance();

    @BeforeClass
    public static void startPlayer() {
        // The property is set before installPlayer and EngineLoop.start, so it is already in place
        // when they run.
        System.setProperty("standin.playlist.ms", "400");
        Launcher.installPlayer();
        EngineLoop.start();
    }

    static Recorder play(String name) throws InterruptedException {
        Recorder recorder = new Recorder();
        manager.play(ResourceCache.getInstance().get(name), recorder);
        // Returns only after StartEvent, so every caller starts with a started player.
        recorder.waitFor("StartEvent");
        return recorder;
    }

    @Test
    public void playerEventsReachTheListener() throws Exception {
        Recorder loop = play("SUS_BKG");
        assertTrue(loop.indexOf("PrefetchCompleteEvent") < loop.indexOf("StartEvent"));
        assertEquals(399, manager.getCurrentPlayListId());
        assertEquals(399, manager.getPlayList().getId());
        loop.waitFor("item");
        Wait.until("time update", () -> loop.time > 0);

        // Skipping to mark 2 must produce a mark callback. Flipping subtitling must produce a
        // reset, and the playlist then plays to its end.
        manager.skipToMark(2);
        loop.waitFor("mark");
        manager.setSubtitlingEnabled(!manager.isSubtitlingOn());
        loop.waitFor("reset");
        loop.waitFor("EndOfMediaEvent");

        // a new request tells the listener at once, then the next playlist is selected on the same player
        Recorder next = new Recorder();
        manager.play(ResourceCache.getInstance().get("deu_ND"), next);
        // Checked without waiting, so the earlier recorder must get the new playlist's state
        // inside the play call itself. The new recorder then sees stop before StartEvent, and the
        // id moves from 399 to 1114.
        assertTrue(loop.has("state deu_ND"));
        next.waitFor("stop");
        next.waitFor("StartEvent");
        assertEquals(1114, manager.getCurrentPlayListId());
    }

    @Test
    public void controlsReachThePlayerWithinTheirRanges() throws Exception {
        play("SUS_BKG");
        manager.selectAudioStream(2);
        // Streams 33 and 0 are out of range, so the stream stays at 2. Likewise 256 leaves the
        // subtitle stream at 255, and angle 10 is refused while 3 is kept.
        manager.selectAudioStream(33);
        manager.selectAudioStream(0);
        assertEquals(2, manager.getCurrentAudioStream());
        manager.selectSubtitleStream(255);
        manager.selectSubtitleStream(256);
        assertEquals(255, manager.getCurrentSubtitleStream());
        manager.setSubtitlingEnabled(true);
        assertTrue(manager.isSubtitlingOn());
        assertTrue(manager.selectAngle(3));
        assertFalse(manager.selectAngle(10));
        assertEquals(3, manager.getCurrentAngle());
        assertFalse(manager.isPiPDisplayed());

        manager.pause();
        // The player is paused, so the media time still reads 150 after 100 ms.
        manager.seekMillis(150);
        assertEquals(150, manager.getMediaTimeMillis());
        Thread.sleep(100);
        assertEquals(150, manager.getMediaTimeMillis());
        assertTrue(manager.skipToNextMark(1));
        manager.stopPlayer();
        assertFalse(manager.getPlayer().getState() == javax.media.Controller.Started);
    }

    @Test
    public void trackSelectionKeepsWhatThePlaylistHasAndAppliesIt() throws Exception {
        // Two audio languages and three subtitle languages, so audio 2 and subtitle 3 are in
        // range. Audio 3 and subtitle 0 are out of range because tracks count from 1.
        Playlist playlist = new Playlist("tracks", "00400", "tracks", null, null, "eng,deu", "eng,fra,spa", null, null,
                null, null, null, null, 0, 1000, -1, -1, 0, false, false, 0, true, null);
        TrackSelection selection = playlist.getState();
        Recorder settings = new Recorder();
        selection.setListener(settings);
        assertTrue(selection.setAudioTrack(2));
        assertFalse(selection.setAudioTrack(3));
        assertTrue(selection.setSubtitleTrack(3));
        assertFalse(selection.setSubtitleTrack(0));
        selection.setEnabled(true);
        // The listener gets exactly one call for each accepted change, and none for the refused
        // ones.
        assertEquals("[audio 2, subtitle 3, subtitles true]", settings.calls.toString());

        // the player gets the choices when the playlist is prefetched
        Recorder recorder = new Recorder();
        manager.play(playlist, recorder);
        recorder.waitFor("StartEvent");
        assertEquals(2, manager.getCurrentAudioStream());
        assertEquals(3, manager.getCurrentSubtitleStream());
        assertTrue(manager.isSubtitlingOn());
    }
}
