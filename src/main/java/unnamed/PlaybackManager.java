/*
 * Shared single controller for one media Player. play creates the player on its first call and
 * registers this object on the player and its playback, subtitle and media-select controls; later
 * calls switch the playlist on the same player. Every player callback is forwarded to an
 * EventDispatcher, which play resets to hold just the caller's listener. play, stopPlayer and
 * release change the three volatile fields under the object lock, while most getters read them
 * unlocked and turn failures into a logged default such as -1 or false.
 */
package unnamed;

import java.util.EventObject;

import javax.media.Clock;
import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Player;
import javax.media.Time;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

import org.bluray.media.AngleControl;
import org.bluray.media.AudioControl;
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
import org.davic.media.MediaLocator;
import org.davic.media.SubtitlingLanguageControl;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

public class PlaybackManager implements ControllerListener, MediaSelectListener, PlaybackListener, SubtitleListener {
    /**
     * Created eagerly; addListeners and removeListeners always register and remove this same
     * instance.
     */
    static PlaybackManager instance = new PlaybackManager();

    // 事件处理器
    private final EventDispatcher eventHandler = new EventDispatcher();

    //播放器
    private volatile Player player = null;

    // 当前播放列表
    private volatile PlayListInfo currentPlayList = null;

    // 正在播放的播放项目
    private volatile Playlist currentPlayItem = null;


    public static PlaybackManager getInstance() {
        return instance;
    }

    private PlaybackManager() {
    }

    /**
     * 检索当前有效的播放列表，并更新currentPlayList成员变量
     * 返回最近一次取得的PlayList，否则返回null
     */
    public PlayListInfo getPlayList() {
        try {
            // Refreshes the cache only once the player is prefetched; before that, or after
            // release, the last cached value, possibly null, is returned.
            if (isPrefetched()) {
                PlayListInfo tmpPlayList = PlayListInfo.current();
                if (tmpPlayList != null) {
                    currentPlayList = tmpPlayList; //更新
                }
            }
        } catch (Throwable e) {
            Log.logException(e);
        }

        return currentPlayList;
    }

    // 选个音频流
    public void selectAudioStream(int number) {
        try {
            // Accepts 1 to 32; 0 or 33 is logged and ignored without touching the player.
            if (number < 1 || number > 32) {
                Log.logWarning("invalid stream number, must be between 1-32");
                return;
            }

            if (player == null) {
                return;
            }

            // Only StreamNotAvailableException is caught here, so any other exception from the
            // lookup or the call reaches the caller.
            getPrimaryAudioControl(player).selectStreamNumber(number);
        } catch (StreamNotAvailableException e) {
            Log.logException(e);
        }
    }

    // 选哥字母流
    public void selectSubtitleStream(int number) {
        try {
            // Accepts 1 to 255. There is no player check here, so with no player the lookup throws
            // and the exception is only logged.
            if (number < 1 || number > 255) {
                Log.logWarning("invalid subtitle stream number, must be between 1-255");
                return;
            }
            getSubtitlingControl(player).selectStreamNumber(number);
        } catch (Throwable e) {
            Log.logException(e);
        }
    }

    // 设置字母流状态如true为打开，false为关闭。
    public void setSubtitlingEnabled(boolean isEnabled) {
        try {
            getSubtitlingControl(player).setSubtitling(isEnabled);
        } catch (Throwable e) {
            Log.logException(e);
        }
    }

    /**
     * Each getter asks the player for a control by its interface's class name and casts the
     * result; a player without that control yields null, and a null player throws.
     */
    public static PrimaryAudioControl getPrimaryAudioControl(Player player) {
        return (PrimaryAudioControl) player.getControl(PrimaryAudioControl.class.getName());
    }

    public static AngleControl getAngleControl(Player player) {
        return (AngleControl) player.getControl(AngleControl.class.getName());
    }

    public static SecondaryAudioControl getSecondaryAudioControl(Player player) {
        return (SecondaryAudioControl) player.getControl(SecondaryAudioControl.class.getName());
    }

    public static SubtitlingControl getSubtitlingControl(Player player) {
        return (SubtitlingControl) player.getControl(SubtitlingControl.class.getName());
    }

    public static PlaybackControl getPlaybackControl(Player player) {
        return (PlaybackControl) player.getControl(PlaybackControl.class.getName());
    }

    public static MediaSelectControl getMediaSelectControl(Player player) {
        return (MediaSelectControl) player.getControl(MediaSelectControl.class.getName());
    }

    public static PlayListChangeControl getPlayListChangeControl(Player player) {
        return (PlayListChangeControl) player.getControl(PlayListChangeControl.class.getName());
    }

    public static PiPControl getPiPControl(Player player) {
        return (PiPControl) player.getControl(PiPControl.class.getName());
    }

    public int getCurrentAngle() {
        try {
            AngleControl angleControl = getAngleControl(player);
            return angleControl.getCurrentAngle();
        } catch (Throwable e) {
            Log.logException(e);
            return -1;
        }
    }

    public boolean selectAngle(int number) {
        try {
            // Accepts 1 to 9; true means only that selectAngle returned without throwing.
            if (number < 1 || number > 9) {
                Log.logWarning("invalid angle number, must be between 1-9");
                return false;
            }

            getAngleControl(player).selectAngle(number);
            return true;
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public int getCurrentPiPStream() {
        try {
            // The local copy keeps the null check and the control lookup on the same player.
            Player player = this.player;
            if (player == null) {
                return -1;
            }
            PiPControl pip = getPiPControl(player);
            if (pip == null) {
                return -1;
            }
            return pip.getCurrentStreamNumber();
        } catch (Throwable e) {
            Log.logException(e);
            return -1;
        }
    }

    public boolean isPiPDisplayed() {
        try {
            PiPControl pip = getPiPControl(player);
            if (pip == null) {
                return false;
            }
            return pip.getDisplay();
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public boolean isPiPFullScreen() {
        try {
            PiPControl pip = getPiPControl(player);
            if (pip == null) {
                return false;
            }
            return pip.getFullScreen();
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public boolean isPipSubtitleMode() {
        try {
            return getSubtitlingControl(player).isPipSubtitleMode();
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    // 获得当前 音频流数
    public int getCurrentAudioStream() {
        try {
            return getPrimaryAudioControl(player).getCurrentStreamNumber();
        } catch (Throwable e) {
            Log.logException(e);
            return -1;
        }
    }

    // 获得当前 辅助音频流数
    public int getCurrentSecondaryAudioStream() {
        try {

            SecondaryAudioControl sac = getSecondaryAudioControl(player);
            if (sac == null) {
                // 0xFF rather than -1 marks a missing control or a failure here, so callers must
                // test for that value.
                return 0xFF;
            }
            return sac.getCurrentStreamNumber();
        } catch (Throwable e) {
            Log.logException(e);
            return 0xFF;
        }
    }

    // 获得当前 字母文件流数
    public int getCurrentSubtitleStream() {
        try {
            return getSubtitlingControl(player).getCurrentStreamNumber();
        } catch (Throwable e) {
            Log.logException(e);
            return -1;
        }
    }

    // 获得字母是否打开状态
    public boolean isSubtitlingOn() {
        try {
            return getSubtitlingControl(player).isSubtitlingOn();
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public void skipToMark(int mark) {
        try {
            getPlaybackControl(player).skipToMark(mark);
        } catch (Throwable e) {
            Log.logException(e);
        }

    }

    public boolean skipToNextMark(int mark) {
        try {
            return getPlaybackControl(player).skipToNextMark(mark);
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public boolean skipToNextMarkOne() {
        try {
            // skipToNextMark already catches its own errors, so this returns false on failure.
            return this.skipToNextMark(1);
        } catch (Throwable e) {
            Log.logException(e);
            return false;
        }
    }

    public boolean isPrefetched() {
        // 600 是 Controller 的 Prefetched 状态
        Player player = this.player;
        // The comparison also admits Started, which ranks above Prefetched in the controller state
        // order.
        return player != null && player.getState() >= Controller.Prefetched;
    }

    public synchronized void stopPlayer() {
        try {
            Player player = this.player;
            if (player == null) {
                return;
            }

            // stop is called only from Prefetched or Started; a player still realizing or
            // prefetching is left as it is.
            if (player.getState() >= Controller.Prefetched) {
                player.stop();
            }
        } catch (Throwable e) {
            Log.logException(e);
        }

    }

    public synchronized void release() {
        // 检索当前有效的播放列表，并更新currentPlayList成员变量
        this.getPlayList();
        Player player = this.player;

        // Stopping sits in its own try so that a failure there does not skip the cleanup below.
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Throwable e) {
            Log.logException(e);
        }


        try {
            this.eventHandler.clearListeners();

            this.currentPlayItem = null;
            // Fields are cleared before the player is detached and closed, so other methods
            // already see no player while it closes; the next play then creates a fresh one.
            this.player = null;

            if (player != null) {
                removeListeners(player);
                MediaPlayerHost.getPlayerFactory().closePlayer(player);
            }
        } catch (Throwable e) {
            Log.logException(e);
        }

    }

    public Player getPlayer() {
        return this.player;
    }

    public void setRate(float rate) {
        try {
            // Player extends Clock, so the rate goes straight to the player; pause uses rate 0.
            Clock clock = this.player;
            if (clock != null) {
                clock.setRate(rate);
            }
        } catch (Throwable e) {
            Log.logException(e);
        }

    }

    public int getCurrentPlayListId() {
        try {
            PlayListChangeControl control = getPlayListChangeControl(this.player);
            // Any failure, including no player or no current playlist, gives -1.
            return control.getCurrentPlayList().getPlayListId();
        } catch (Throwable e) {
            Log.logException(e);
            return -1;
        }
    }

    public Playlist getCurrentPlayItem() {
        return this.currentPlayItem;
    }

    public PlayerListener getCurrentListener() {
        return this.eventHandler.getListener(0);
    }

    public synchronized void play(Playlist item, PlayerListener listener, BDLocator locator) {
        // Null items, and calls made while TitleJump reports a jump, are refused with a warning
        // and change nothing.
        if (item == null) {
            Log.logWarning("trying to play null playitem.");
            return;
        } else if (com.sony.sandbox.event.TitleJump.isJumping()) {
            Log.logWarning("cant play " + item + " while title jumping.");
            return;
        }


        // Identity comparison: replaying the same item object skips the state dispatch, while an
        // equal but distinct object triggers it.
        if (item != this.currentPlayItem) {
            try {
                this.eventHandler.dispatchPlayerState(item);
            } catch (Throwable e) {
                Log.logException(e);
            }

        }

        // Stops the old playback and swaps in the new listener before switching, so the previous
        // listener gets no events from the new playlist.
        stopPlayer();
        this.eventHandler.clearListeners();
        this.eventHandler.addListener(listener);

        // Set before the player call and kept even if that call fails, so controller events are
        // paired with this item.
        this.currentPlayItem = item;

        try {
            // The first call builds a player for the locator and registers this manager on it;
            // later calls reuse that player and change its playlist.
            if (player == null) {
                // 创建播放器，播放指定locator
                player = MediaPlayerHost.getPlayerFactory().createPlayer(new MediaLocator(locator));
                addListeners(player);
            } else {
                // 播放指定的播放列表
                getPlayListChangeControl(this.player).selectPlayList(locator);
            }

            // Only prefetches; playback begins when start() is called.
            player.prefetch();
        } catch (Throwable e) {
            Log.logException(e);
        }

    }


    public synchronized void play(Playlist item, PlayerListener listener) {
        try {
            // Appends the item's numberText to the playlist locator prefix. A null item throws
            // here and is logged, so the three-argument null check is never reached.
            play(item, listener, new BDLocator("bd://PLAYLIST:" + item.numberText));
        } catch (Throwable e) {
            Log.logException(e);
        }

    }

    public void pause() {
        this.setRate(0.0F);
    }

    public void start() {

        try {
            Player player = this.player;
            if (player != null) {
                player.start();
            }
        } catch (Throwable e) {
            Log.logException(e);
        }

    }

    public void seekMillis(int millis) {
        // The long literal makes the multiplication 64-bit, so 3000 ms becomes 3,000,000,000 ns
        // without int overflow.
        long nanos = millis * 1000000L;
        this.setMediaTime(nanos);
    }

    public void setMediaTime(long nanos) {
        Clock clock = this.player;
        if (clock == null) {
            return;
        }
        clock.setMediaTime(new Time(nanos));
    }

    public int getMediaTimeMillis() {
        Clock clock = this.player;
        // Nanoseconds are divided down and truncated, so 2,500,999,999 ns reads as 2500 ms; with
        // no player it reads as 0.
        return clock != null ? (int) (clock.getMediaNanoseconds() / 1000000L) : 0;
    }

    private static void removeListeners(Player player) {
        try {
            player.removeControllerListener(instance);
            // One try covers all four removals, so an exception stops the remaining ones and is
            // only logged.
            getPlaybackControl(player).removePlaybackControlListener(instance);
            ((SubtitlingEventControl) getSubtitlingControl(player)).removeSubtitleListener(instance);
            getMediaSelectControl(player).removeMediaSelectListener(instance);
        } catch (Throwable e) {
            Log.logException(e);
        }

    }


    private static void addListeners(Player player) {
        try {
            // The playback and subtitle controls are used without a null check, while the media
            // select control is optional.
            player.addControllerListener(instance);
            getPlaybackControl(player).addPlaybackControlListener(instance);
            ((SubtitlingEventControl) getSubtitlingControl(player)).addSubtitleListener(instance);
            MediaSelectControl control = getMediaSelectControl(player);
            if (control != null) {
                control.addMediaSelectListener(instance);
            }
        } catch (Throwable e) {
            Log.logException(e);
        }

    }


    public void controllerUpdate(ControllerEvent event) {
        // Controller events are passed on with the item that is current when they arrive; the
        // other callbacks pass their events on unchanged.
        this.eventHandler.dispatchController(event, currentPlayItem);
    }

    public void markReached(PlaybackMarkEvent event) {
        this.eventHandler.dispatchMark(event);
    }

    public void playItemReached(PlaybackPlayItemEvent event) {
        this.eventHandler.dispatchPlayItem(event);
    }

    public void subtitleStatusChanged(EventObject event) {
        this.eventHandler.dispatchEvent(event);
    }

    public void selectionComplete(MediaSelectEvent event) {
        this.eventHandler.dispatchMediaSelect(event);
    }

}
