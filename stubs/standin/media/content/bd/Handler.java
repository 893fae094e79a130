// Stand-in for the Blu-ray player's BD-J platform: the JMF Player of bd:// playlists, with the player's BD controls.
package standin.media.content.bd;

import java.awt.Component;
import java.io.IOException;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.Vector;

import javax.media.ClockStartedError;
import javax.media.ClockStoppedException;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DeallocateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.IncompatibleTimeBaseException;
import javax.media.Manager;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;
import javax.tv.locator.Locator;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

import org.bluray.media.AngleControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

/**
 * Plays one playlist at a time; a playlist lasts standin.playlist.ms milliseconds (default 3000),
 * read when it starts playing. Events go to the listeners from the player's own thread.
 * The stream, angle and subtitle selections live in the PSRs (1, 2, 3, 14), as on a player.
 */
public class Handler implements Player {
    private final TimeBase timeBase = Manager.getSystemTimeBase();
    private final Vector<Object> controllerListeners = new Vector<Object>();
    private final Vector<Object> playbackListeners = new Vector<Object>();
    private final Vector<Object> selectListeners = new Vector<Object>();
    private final Vector<Object> subtitleListeners = new Vector<Object>();
    private final LinkedList<Object> events = new LinkedList<Object>();
    private final Playback playback = new Playback();
    private final PlayListChange playListChange = new PlayListChange();
    private final Subtitling subtitling = new Subtitling();
    private final Control[] controls = { playback, playListChange, new PrimaryAudio(), new SecondaryAudio(),
            subtitling, new Angle(), new PiP() };

    private BDLocator playlist;
    private int state = Unrealized;
    private int target = Unrealized;
    private boolean closed;
    private float rate = 1.0f;
    private long mediaNanos;          // media time at the anchor
    private long anchor;              // time base time of the anchor
    private long durationNanos = -1;  // of the current playlist; -1 until it plays
    private Time stopTime = RESET;
    private int mark;

    public void setSource(DataSource source) throws IOException, IncompatibleSourceException {
        try {
            playlist = new BDLocator(source.getLocator().toExternalForm());
        } catch (IllegalArgumentException e) {
            throw new IncompatibleSourceException(e.getMessage());
        }
        if (playlist.getPlayListId() < 0) {
            throw new IncompatibleSourceException("no playlist in " + playlist);
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                runEvents();
            }
        }, "standin-player");
        thread.setDaemon(true);
        thread.start();
    }

    // ---- Controller ----

    public synchronized int getState() {
        return state;
    }

    public synchronized int getTargetState() {
        return target;
    }

    public synchronized void realize() {
        if (closed) {
            return;
        }
        target = Math.max(target, Realized);
        if (state == Unrealized) {
            state = Realized;
            post(new RealizeCompleteEvent(this, Unrealized, Realized, target));
        } else {
            post(new RealizeCompleteEvent(this, state, state, target));
        }
    }

    public synchronized void prefetch() {
        if (closed) {
            return;
        }
        if (state == Unrealized) {
            realize();
        }
        target = Math.max(target, Prefetched);
        if (state == Realized) {
            state = Prefetched;
            post(new PrefetchCompleteEvent(this, Realized, Prefetched, target));
        } else {
            post(new PrefetchCompleteEvent(this, state, state, target));
        }
    }

    public synchronized void deallocate() {
        if (closed) {
            return;
        }
        if (state == Started) {
            throw new ClockStartedError("deallocate while started");
        }
        int previous = state;
        state = Math.min(state, Realized);
        target = state;
        post(new DeallocateEvent(this, previous, state, target, getMediaTime()));
    }

    public synchronized void close() {
        if (closed) {
            return;
        }
        if (state == Started) {
            anchorNow();
            log("stop");
        }
        closed = true;
        state = Unrealized;
        target = Unrealized;
        log("close");
        post(new ControllerClosedEvent(this));
    }

    public Time getStartLatency() {
        return new Time(0L);
    }

    public Control[] getControls() {
        return controls.clone();
    }

    public Control getControl(String className) {
        try {
            Class<?> wanted = Class.forName(className, false, getClass().getClassLoader());
            for (int i = 0; i < controls.length; i++) {
                if (wanted.isInstance(controls[i])) {
                    return controls[i];
                }
            }
        } catch (ClassNotFoundException e) {
            // no such control
        }
        return null;
    }

    public void addControllerListener(ControllerListener listener) {
        if (!controllerListeners.contains(listener)) {
            controllerListeners.addElement(listener);
        }
    }

    public void removeControllerListener(ControllerListener listener) {
        controllerListeners.removeElement(listener);
    }

    // ---- Player ----

    public Component getVisualComponent() {
        return null; // the video goes to the video plane, behind the graphics
    }

    public GainControl getGainControl() {
        return null;
    }

    public Component getControlPanelComponent() {
        return null;
    }

    public void start() {
        syncStart(null);
    }

    /**
     * Every controller is refused here, whereas a JMF Player can take other controllers under its
     * control and drive them with its own clock.
     */
    public void addController(Controller controller) throws IncompatibleTimeBaseException {
        throw new IncompatibleTimeBaseException("the player drives no other controller");
    }

    public void removeController(Controller controller) {
    }

    // ---- Clock ----

    public synchronized void syncStart(Time at) {
        if (closed || state == Started) {
            return;
        }
        if (state < Prefetched) {
            prefetch();
        }
        boolean fresh = durationNanos < 0;
        if (!fresh) {
            log("start", getMediaNanoseconds());
        }
        anchor = timeBase.getNanoseconds();
        state = Started;
        target = Started;
        post(new StartEvent(this, Prefetched, Started, Started, getMediaTime(), new Time(anchor)));
        if (fresh) {
            beginPlaylist();
        }
        notifyAll();
    }

    public synchronized void stop() {
        if (state != Started) {
            return;
        }
        anchorNow();
        state = Prefetched;
        target = Prefetched;
        log("stop", mediaNanos);
        post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
        notifyAll();
    }

    /**
     * A time base of the same class as the system one is accepted but never used, so the player
     * keeps running on the system time base; a JMF Clock switches to the time base it is given.
     */
    public synchronized void setTimeBase(TimeBase base) throws IncompatibleTimeBaseException {
        if (base != null && base.getClass() != timeBase.getClass()) {
            throw new IncompatibleTimeBaseException("the player runs on the system time base");
        }
    }

    public TimeBase getTimeBase() {
        return timeBase;
    }

    public synchronized void setStopTime(Time time) {
        stopTime = time == null ? RESET : time;
        notifyAll();
    }

    public synchronized Time getStopTime() {
        return stopTime;
    }

    public synchronized void setMediaTime(Time time) {
        anchorNow();
        mediaNanos = Math.max(0L, Math.min(time.getNanoseconds(), duration()));
        log("seek", mediaNanos);
        post(new MediaTimeSetEvent(this, new Time(mediaNanos)));
        notifyAll();
    }

    public Time getMediaTime() {
        return new Time(getMediaNanoseconds());
    }

    public synchronized long getMediaNanoseconds() {
        if (state != Started) {
            return mediaNanos;
        }
        long t = mediaNanos + (long) ((timeBase.getNanoseconds() - anchor) * (double) rate);
        return Math.max(0L, Math.min(t, duration()));
    }

    public Time getSyncTime() {
        return getMediaTime();
    }

    public synchronized Time mapToTimeBase(Time t) throws ClockStoppedException {
        if (state != Started || rate == 0.0f) {
            throw new ClockStoppedException();
        }
        return new Time(anchor + (long) ((t.getNanoseconds() - mediaNanos) / (double) rate));
    }

    public synchronized float getRate() {
        return rate;
    }

    public synchronized float setRate(float newRate) {
        anchorNow();
        rate = newRate;
        System.out.println("[player] rate " + newRate);
        post(new RateChangeEvent(this, newRate));
        notifyAll();
        return rate;
    }

    public synchronized Time getDuration() {
        return new Time(duration());
    }

    // ---- inside the player ----

    private long duration() {
        return durationNanos >= 0 ? durationNanos : Long.getLong("standin.playlist.ms", 3000L).longValue() * 1000000L;
    }

    private void anchorNow() {
        mediaNanos = getMediaNanoseconds();
        anchor = timeBase.getNanoseconds();
    }

    /** The current playlist starts playing from its beginning. */
    private void beginPlaylist() {
        durationNanos = duration();
        mark = 0;
        System.out.println("[player] play " + playlist.playListName());
        RegisterAccess.getInstance().setPSR(6, playlist.getPlayListId());
        RegisterAccess.getInstance().setPSR(7, 0);
        post(new PlaybackPlayItemEvent(playback, 0));
    }

    private void log(String what) {
        System.out.println("[player] " + what + " " + playlist.playListName());
    }

    private void log(String what, long nanos) {
        System.out.println("[player] " + what + " " + playlist.playListName() + " at " + nanos / 1000000L + " ms");
    }

    private synchronized void post(Object event) {
        events.addLast(event);
        notifyAll();
    }

    /** The player's thread: ends the playlist when its time is up and hands the events to the listeners. */
    private void runEvents() {
        while (true) {
            Object event;
            synchronized (this) {
                while (events.isEmpty()) {
                    if (closed) {
                        return;
                    }
                    long wait = checkEnd();
                    if (!events.isEmpty()) {
                        break;
                    }
                    try {
                        wait(wait);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                event = events.removeFirst();
            }
            deliver(event);
        }
    }

    /** Stops at the end of the playlist or at the stop time; returns how long to wait (ms, 0 = until woken). */
    private long checkEnd() {
        if (state != Started || rate <= 0.0f) {
            return 0L;
        }
        long end = duration();
        long limit = stopTime == RESET ? end : Math.min(end, stopTime.getNanoseconds());
        long now = getMediaNanoseconds();
        if (now < limit) {
            return Math.max(1L, (long) ((limit - now) / rate / 1000000.0) + 1L);
        }
        mediaNanos = limit;
        anchor = timeBase.getNanoseconds();
        state = Prefetched;
        target = Prefetched;
        if (limit == end) {
            log("end");
            post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, new Time(limit)));
        } else {
            stopTime = RESET;
            log("stop", limit);
            post(new StopAtTimeEvent(this, Started, Prefetched, Prefetched, new Time(limit)));
        }
        return 0L;
    }

    private void deliver(Object event) {
        Vector<Object> list = event instanceof ControllerEvent ? controllerListeners
                : event instanceof MediaSelectEvent ? selectListeners
                : event instanceof PlaybackMarkEvent || event instanceof PlaybackPlayItemEvent ? playbackListeners
                : subtitleListeners;
        Object[] listeners = list.toArray();
        for (int i = 0; i < listeners.length; i++) {
            try {
                if (event instanceof ControllerEvent) {
                    ((ControllerListener) listeners[i]).controllerUpdate((ControllerEvent) event);
                } else if (event instanceof MediaSelectEvent) {
                    ((MediaSelectListener) listeners[i]).selectionComplete((MediaSelectEvent) event);
                } else if (event instanceof PlaybackMarkEvent) {
                    ((PlaybackListener) listeners[i]).markReached((PlaybackMarkEvent) event);
                } else if (event instanceof PlaybackPlayItemEvent) {
                    ((PlaybackListener) listeners[i]).playItemReached((PlaybackPlayItemEvent) event);
                } else {
                    ((SubtitleListener) listeners[i]).subtitleStatusChanged((EventObject) event);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private static int psr(int number) {
        return RegisterAccess.getInstance().getPSR(number);
    }

    private static void setPsr(int number, int value) {
        RegisterAccess.getInstance().setPSR(number, value);
    }

    private static void checkStream(int number, int last) throws StreamNotAvailableException {
        if (number < 1 || number > last) {
            throw new StreamNotAvailableException("no stream " + number);
        }
    }

    // ---- the BD controls ----

    abstract static class BaseControl implements Control {
        public Component getControlComponent() {
            return null;
        }
    }

    class Playback extends BaseControl implements PlaybackControl {
        public void addPlaybackControlListener(PlaybackListener listener) {
            if (!playbackListeners.contains(listener)) {
                playbackListeners.addElement(listener);
            }
        }

        public void removePlaybackControlListener(PlaybackListener listener) {
            playbackListeners.removeElement(listener);
        }

        /**
         * Only the mark number is kept and an event posted, so media time does not move and any
         * non-negative number is accepted; a BD-J player instead jumps playback to that mark of
         * the playlist.
         */
        public void skipToMark(int number) {
            if (number < 0) {
                throw new IllegalArgumentException("no mark " + number);
            }
            synchronized (Handler.this) {
                mark = number;
                System.out.println("[player] mark " + number);
                post(new PlaybackMarkEvent(this, number));
            }
        }

        /**
         * The mark type is ignored and the next number is always taken, whatever marks the
         * playlist has.
         */
        public boolean skipToNextMark(int type) {
            synchronized (Handler.this) {
                if (state < Prefetched) {
                    return false;
                }
                skipToMark(mark + 1);
                return true;
            }
        }
    }

    class PlayListChange extends BaseControl implements PlayListChangeControl, MediaSelectControl {
        public void selectPlayList(BDLocator locator) {
            if (locator == null || locator.getPlayListId() < 0) {
                throw new IllegalArgumentException("no playlist in " + locator);
            }
            synchronized (Handler.this) {
                playlist = locator;
                mediaNanos = 0L;
                anchor = timeBase.getNanoseconds();
                durationNanos = -1;
                stopTime = RESET;
                post(new MediaSelectEvent(this, new Locator[] { locator }));
                if (state == Started) {
                    beginPlaylist();
                }
                Handler.this.notifyAll();
            }
        }

        public BDLocator getCurrentPlayList() {
            synchronized (Handler.this) {
                return playlist;
            }
        }

        public void addMediaSelectListener(MediaSelectListener listener) {
            if (!selectListeners.contains(listener)) {
                selectListeners.addElement(listener);
            }
        }

        public void removeMediaSelectListener(MediaSelectListener listener) {
            selectListeners.removeElement(listener);
        }
    }

    /** PSR 1: primary audio stream number. */
    class PrimaryAudio extends BaseControl implements PrimaryAudioControl {
        public int getCurrentStreamNumber() {
            return psr(1) & 0xFF;
        }

        /**
         * Only the range is checked, not whether the playlist has such a stream, so any number
         * from 1 to 32 is taken; a BD-J player throws StreamNotAvailableException for a stream the
         * current play item lacks.
         */
        public void selectStreamNumber(int number) throws StreamNotAvailableException {
            checkStream(number, 32);
            setPsr(1, number);
        }
    }

    /** PSR 14 bits 0-7: secondary audio stream number. */
    class SecondaryAudio extends BaseControl implements SecondaryAudioControl {
        public int getCurrentStreamNumber() {
            return psr(14) & 0xFF;
        }

        /**
         * As with primary audio, only the 1 to 32 range is checked, not whether the play item
         * carries that stream.
         */
        public void selectStreamNumber(int number) throws StreamNotAvailableException {
            checkStream(number, 32);
            setPsr(14, (psr(14) & ~0xFF) | number);
        }
    }

    /** PSR 2: subtitle stream number in bits 0-11, shown when bit 31 is set. */
    class Subtitling extends BaseControl implements SubtitlingControl, SubtitlingEventControl {
        public int getCurrentStreamNumber() {
            return psr(2) & 0xFFF;
        }

        /**
         * Any number from 1 to 255 is taken, without checking the play item's subtitle streams.
         */
        public void selectStreamNumber(int number) throws StreamNotAvailableException {
            checkStream(number, 255);
            setPsr(2, (psr(2) & ~0xFFF) | number);
            post(new EventObject(this));
        }

        public boolean isSubtitlingOn() {
            return (psr(2) & 0x80000000) != 0;
        }

        public boolean setSubtitling(boolean on) {
            boolean was = isSubtitlingOn();
            setPsr(2, on ? psr(2) | 0x80000000 : psr(2) & 0x7FFFFFFF);
            post(new EventObject(this));
            return was;
        }

        public boolean isPipSubtitleMode() {
            return false; // the disc's PiP has no subtitles of its own
        }

        public void addSubtitleListener(SubtitleListener listener) {
            if (!subtitleListeners.contains(listener)) {
                subtitleListeners.addElement(listener);
            }
        }

        public void removeSubtitleListener(SubtitleListener listener) {
            subtitleListeners.removeElement(listener);
        }
    }

    /** PSR 3: angle number. */
    class Angle extends BaseControl implements AngleControl {
        public int getCurrentAngle() {
            return psr(3);
        }

        public void selectAngle(int angle) {
            if (angle < 1 || angle > 9) {
                throw new IllegalArgumentException("no angle " + angle);
            }
            setPsr(3, angle);
        }
    }

    /** PSR 14: PiP video stream number in bits 8-15, shown when bit 31 is set. */
    class PiP extends BaseControl implements PiPControl {
        public int getCurrentStreamNumber() {
            return (psr(14) >> 8) & 0xFF;
        }

        public boolean getDisplay() {
            return (psr(14) & 0x80000000) != 0;
        }

        public boolean getFullScreen() {
            return false; // PiP, when shown, is shown in its window
        }
    }
}
