/*
 * Launches the program with title=84 and lang=deu and the playlist time property at 60000, then
 * checks the start menu, the delayed fade-in of menu_ao, opening a page by id and the two hiding
 * helpers; all tests share the one menu_ao page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.bluray.system.RegisterAccess;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;

public class MenuNavigatorTest {

    static Page menu;

    @BeforeClass
    public static void launch() throws Exception {
        Wait.capture();
        System.setProperty("standin.playlist.ms", "60000");
        Launcher.launch(new String[] { "unnamed.XletHolder", "title=84", "lang=deu" });
        menu = (Page) AppContext.findScreen("menu_ao");
    }

    @AfterClass
    public static void close() {
        Launcher.close();
    }

    @Test
    public void theStartMenuPlaysTheLoopBehindMenuAoOrJumpsToTheTopMenu() throws Exception {
        // The loop playlist's line is printed once the start menu plays it behind menu_ao with deu
        // focused.
        Wait.printed("PLAYLIST:00399");
        assertTrue(menu.isVisible());
        assertTrue(MenuTitles.menuActive);
        assertEquals("deu", AppContext.getCurrentScreenName());

        // With PSR 4 at 83, a play request sets PSR 4 to 84 and logs the jump.
        RegisterAccess.getInstance().setPSR(4, 83);
        new PlaybackEventHandler().onPlayRequested(null);
        assertEquals(84, BluRayUtils.getPsr4());
        assertTrue(Wait.output().contains("jumping title: 84"));
    }

    @Test
    public void openMenuAoWaitsThenFadesInWithItsDefault() throws Exception {
        menu.hide();
        AppContext.clearCurrentScreen();
        long start = System.currentTimeMillis();
        MenuNavigator.openMenuAo();
        Wait.until("shown", () -> menu.isVisible());
        assertTrue(System.currentTimeMillis() - start >= MenuTitles.topMenuGfxShowDelay);
        ArrayList alphas = new ArrayList();
        // Alpha is sampled every 5 ms until it reaches 1; more than five distinct values show a
        // gradual fade rather than a single step.
        while (menu.alpha < 1.0f) {
            Float alpha = new Float(menu.alpha);
            if (!alphas.contains(alpha)) alphas.add(alpha);
            Thread.sleep(5);
        }
        assertTrue(alphas.size() > 5);
        // The fade ends no sooner than the show delay plus the fade duration after the call.
        assertTrue(System.currentTimeMillis() - start >= MenuTitles.topMenuGfxShowDelay + MenuTitles.topMenuFadeInDuration);
        assertEquals("deu", AppContext.getCurrentScreenName());

        // already visible: nothing to do
        MenuNavigator.openMenuAo();
        // A second call on a menu that is already visible queues nothing.
        assertFalse(Dispatcher.hasPending());
    }

    @Test
    public void openMenuShowsAndFocusesAPage() throws Exception {
        Page loading = (Page) AppContext.findScreen("loading_screen");
        assertFalse(loading.isVisible());
        MenuNavigator.openMenu("loading_screen");
        Wait.until("loading_screen focused", () -> AppContext.getCurrentScreen() == loading);
        assertTrue(loading.isVisible());
        loading.hide();
    }

    @Test
    public void hidingLeavesOnlyWhatTheNameSays() throws Exception {
        Page loading = (Page) AppContext.findScreen("loading_screen");
        loading.show();
        menu.show();
        MenuNavigator.hideExceptMenu();
        assertFalse(loading.isVisible());
        assertTrue(menu.isVisible());

        MenuNavigator.hideButtons();
        // hideButtons hides the buttons but keeps the same page registered; the last line makes
        // them visible again for the other tests.
        assertFalse(menu.getButtons()[0].isVisible());
        assertSame(menu, AppContext.findScreen("menu_ao"));
        menu.setButtonsVisible(true);
    }
}
