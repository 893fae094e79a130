/*
 * Launches the program once with lang=nld and region=B, capturing its output, then drives a menu
 * choice from start to finish and checks register values, the order of log lines and playlist
 * lookups in ResourceCache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sony.sandbox.event.TitleJump;

import standin.Launcher;

public class LanguageChoiceTest {

    @BeforeClass
    public static void launch() throws Exception {
        // Capture starts before the launch so that position can also find lines printed during
        // start-up.
        Wait.capture();
        System.setProperty("standin.playlist.ms", "300");
        Launcher.launch(new String[] { "unnamed.XletHolder", "lang=nld", "region=B" });
    }

    @AfterClass
    public static void close() {
        Launcher.close();
    }

    /**
     * Fails with the text as its message when the line never appeared; comparing the indexes
     * checks the order of log lines.
     */
    static int position(String text) {
        int index = Wait.output().indexOf(text);
        assertTrue(text, index >= 0);
        return index;
    }

    @Test
    public void enterPlaysTheWarningsThenStartsTheFeature() throws Exception {
        Wait.until("no jump under way", () -> !TitleJump.isJumping());
        // The test sets PSR 4 to the top menu title, shows menu_ao and focuses nld before sending
        // the ENTER release.
        RegisterAccess.getInstance().setPSR(4, MenuTitles.topMenuTitle);
        AppContext.findScreen("menu_ao").show();
        AppContext.findScreen("nld").gainFocus();
        new KeyInputListener().keyReleased(new KeyEvent(new Canvas(), KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        Wait.until("title started", () -> BluRayUtils.getPsr4() == MenuTitles.mainTitle);
        assertEquals(7236708, RegisterAccess.getInstance().getGPR(501));
        // The two playlists must be printed in this order, and both before the last jump to the
        // main title.
        int warning = position("PLAYLIST:01136");
        int age = position("PLAYLIST:01073");
        assertTrue(warning < age);
        assertTrue(age < Wait.output().lastIndexOf("jumping title: " + MenuTitles.mainTitle));
    }

    @Test
    public void theChoiceRunsItsStepsInOrderAndTime() throws Exception {
        Page menu = (Page) AppContext.findScreen("menu_ao");
        menu.show();
        Task ces = (Task) AppContext.findScreen("ces");
        Wait.until("no jump under way", () -> !TitleJump.isJumping());
        ces.gainFocus();
        long start = System.currentTimeMillis();
        ces.startPlayback();
        // The choice clears the focus, sets the button back to state 0 and then hides the menu, no
        // sooner than 100 ms after startPlayback.
        Wait.until("focus cleared", () -> AppContext.getCurrentScreen() == null);
        assertEquals(0, ces.state);
        Wait.until("menu hidden", () -> !menu.isVisible());
        assertTrue(System.currentTimeMillis() - start >= 100);
        Wait.until("ces_ND played", () -> PlaybackManager.getInstance().getCurrentPlayItem().id.equals("ces_ND"));
        // A missing playlist is only logged; the steps still reach ces_ND and the jump.
        assertTrue(Wait.output().contains("playlist not found: cesAge"));
        Wait.until("jump finished", () -> BluRayUtils.getPsr4() == MenuTitles.mainTitle && !TitleJump.isJumping());
    }

    @Test
    public void resourceCacheGivesTheDiscPlaylists() {
        Playlist loop = ResourceCache.getInstance().get("SUS_BKG");
        // numberText keeps the leading zeros that number drops.
        assertEquals("00399", loop.numberText);
        assertEquals(399, loop.number);
        Playlist intro = ResourceCache.getInstance().findPlaylist("Menu_Intro");
        assertEquals(171129, intro.duration);
        assertEquals("eng", intro.getLanguage(1));
        assertNull(ResourceCache.getInstance().findPlaylist("fraAgeX"));
        assertTrue(Wait.output().contains("playlist not found: fraAgeX"));
    }
}
