/*
 * Checks menu navigation without launching the program: which button a new menu focuses for a
 * given language and region, how arrow keys move the focus in the built menu and in a small
 * ButtonNavigator grid, how key events from a window reach the focus, and which codes RemoteKey
 * reads as colour keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

import com.sony.sandbox.event.EventSink;

public class MenuNavigationTest {

    static String focusedId() {
        return AppContext.getCurrentScreen().getId();
    }

    static String defaultFor(String language, boolean regionA) throws Throwable {
        // Packs the three letters into PSR 16, one byte each from high to low, so "deu" becomes
        // ('d' << 16) | ('e' << 8) | 'u'; PSR 20 becomes 1 for region A and 2 otherwise.
        RegisterAccess.getInstance().setPSR(16, (language.charAt(0) << 16) | (language.charAt(1) << 8) | language.charAt(2));
        RegisterAccess.getInstance().setPSR(20, regionA ? 1 : 2);
        AppContext.clearCurrentScreen();
        // Setting the new page as the current screen leaves its default button focused, and
        // focusedId then reads that button.
        AppContext.setCurrentScreen(MenuScreenBuilder.createMenu());
        return focusedId();
    }

    static String press(int code) {
        // Keys go to whatever holds the focus; a Button passes them on to its page.
        AppContext.getCurrentScreen().handleKey(new RemoteKey(code));
        return focusedId();
    }

    @Test
    public void audioLanguageChoosesTheDefaultButton() throws Throwable {
        assertEquals("deu", defaultFor("deu", true));
        assertEquals("eng_a", defaultFor("eng", true));
        assertEquals("eng_a", defaultFor("eng", false));
        // An unlisted language falls back to eng_a, "ger" gives the same button as "deu", and of
        // the languages checked only spa depends on the region.
        assertEquals("eng_a", defaultFor("fin", true));
        assertEquals("spa_b", defaultFor("spa", false));
        assertEquals("spa_a", defaultFor("spa", true));
        assertEquals("deu", defaultFor("ger", true));
    }

    @Test
    public void arrowsFollowMenuScreenRules() throws Throwable {
        defaultFor("zho", false);
        assertEquals("zho_b", focusedId());
        // From zho_b, right and left each switch between zho_b and hun, and down then up return to
        // zho_b.
        assertEquals("hun", press(KeyEvent.VK_RIGHT));
        assertEquals("zho_b", press(KeyEvent.VK_RIGHT));
        assertEquals("hun", press(KeyEvent.VK_LEFT));
        assertEquals("zho_b", press(KeyEvent.VK_LEFT));
        assertEquals("ces", press(KeyEvent.VK_DOWN));
        assertEquals("zho_b", press(KeyEvent.VK_UP));
        // up past the first button wraps to the lowest button of the next row
        assertEquals("kor", press(KeyEvent.VK_UP));
        assertEquals("jpn", press(KeyEvent.VK_LEFT));
        assertEquals("kor", press(KeyEvent.VK_DOWN));
        assertEquals("tha", press(KeyEvent.VK_RIGHT));
        // down past the last button wraps to the lowest button of an earlier row
        assertEquals("kor", press(KeyEvent.VK_DOWN));
    }

    @Test
    public void buttonNavigatorTakesTheNearestButtonAndLoops() throws Throwable {
        ButtonNavigator page = new ButtonNavigator();
        XmlElement config = new XmlElement("menu", null);
        config.setAttribute("id", "grid");
        page.configure(config);
        // Four 100 by 50 buttons in a 2 by 2 grid, with centres at (50,25), (250,25), (50,125) and
        // (250,125).
        String[][] grid = { { "a", "0", "0" }, { "b", "200", "0" }, { "c", "0", "100" }, { "d", "200", "100" } };
        for (int i = 0; i < grid.length; i++) {
            Button button = new Button();
            XmlElement element = new XmlElement("button", null);
            element.setAttribute("id", grid[i][0]);
            element.setAttribute("x", grid[i][1]);
            element.setAttribute("y", grid[i][2]);
            element.setAttribute("width", "100");
            element.setAttribute("height", "50");
            button.readArguments(element);
            page.addCommand(button);
        }
        AppContext.findScreen("a").gainFocus();
        // Inside the grid each arrow reaches the one neighbour in that direction: a to b, b to d,
        // d to c.
        assertEquals("b", press(KeyEvent.VK_RIGHT));
        assertEquals("d", press(KeyEvent.VK_DOWN));
        assertEquals("c", press(KeyEvent.VK_LEFT));
        // past an edge: the far button of the other side
        assertEquals("b", press(KeyEvent.VK_LEFT));
        assertEquals("d", press(KeyEvent.VK_DOWN));
        assertEquals("b", press(KeyEvent.VK_DOWN));
        assertEquals("d", press(KeyEvent.VK_UP));

        config.setAttribute("loop", "false");
        // Configuring again with loop false stops wrapping, so right from d, already at the right
        // edge, keeps d.
        page.configure(config);
        assertEquals("d", press(KeyEvent.VK_RIGHT));
    }

    @Test
    public void aKeyOfTheWindowMovesTheFocusOnce() throws Throwable {
        defaultFor("deu", true);
        final StringBuffer events = new StringBuffer();
        AppContext.setEventSink(new EventSink() {
            public void onEvent(Object source, int type) {
                events.append(((Focusable) source).getId()).append(' ').append(type).append(';');
            }
        });
        KeyInputListener listener = new KeyInputListener();
        Canvas window = new Canvas();
        KeyEvent down = new KeyEvent(window, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
        // Two presses and a release of DOWN move the focus by one step, and only once
        // Dispatcher.dispatchPending runs the queued work.
        listener.keyPressed(down);
        listener.keyPressed(down);
        listener.keyReleased(new KeyEvent(window, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
        assertEquals("deu", focusedId());
        Dispatcher.dispatchPending();
        assertEquals("ell", focusedId());
        // The sink records one event for deu and one for ell, in that order, with the types shown.
        assertEquals("deu 5;ell 4;", events.toString());
    }

    @Test
    public void colourKeysAnswerThroughTheRemote() {
        // RemoteKey reads codes 403 to 406 as red, green, yellow and blue.
        assertTrue(new RemoteKey(403).isRedKey());
        assertTrue(new RemoteKey(404).isGreenKey());
        assertTrue(new RemoteKey(405).isYellowKey());
        assertTrue(new RemoteKey(406).isBlueKey());
        assertFalse(new RemoteKey(404).isRedKey());
        assertFalse(new RemoteKey(KeyEvent.VK_ENTER).isGreenKey());
    }
}
