/*
 * A node the size of the screen, 1920 by 1080 unless the XML says otherwise. It owns its buttons,
 * arranges them with a layout chosen from the orientation attribute and draws them with its alpha.
 * Every move and blocked query answers false here, so nothing is blocked unless a subclass
 * overrides them.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

/**
 * A screen of buttons.
 */
public class Page extends Focusable {

    final ArrayList buttons = new ArrayList();
    LayoutStrategy  layout;
    float           alpha   = 1.0f;

    public Page() {
        width = 1920;
        height = 1080;
    }

    public void configure(XmlElement xml) throws Throwable {
        readArguments(xml);
        Log.info("page " + id + ": " + buttons.size() + " buttons");
    }

    public void readArguments(XmlElement element) throws Throwable {
        super.readArguments(element);
        // When forOrientation returns null, layout stays null and layoutButtons leaves the buttons
        // where their own XML placed them.
        layout = LayoutStrategy.forOrientation(element.getString("orientation"), null);
    }

    public void init() {
        layoutButtons();
    }

    public void layoutButtons() {
        if (layout != null) layout.arrange(this);
    }

    public void addCommand(Button button) {
        buttons.add(button);
        // Setting the page lets the button pass its keys here. Registering by id means a later
        // button with the same id replaces the earlier one in the Registry.
        button.page = this;
        Registry.register(button);
    }

    public Button[] getButtons() {
        // Builds a new array on each call; layouts move the buttons themselves through it.
        return (Button[]) buttons.toArray(new Button[buttons.size()]);
    }

    public int indexOf(Button button) {
        return buttons.indexOf(button);
    }

    public void setButtonsVisible(boolean visible) {
        for (int i = 0; i < buttons.size(); i++) {
            ((Button) buttons.get(i)).setVisible(visible);
        }
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        // Only marks the area dirty; the new alpha takes effect when draw next runs.
        refresh();
    }

    // a page that takes a move itself answers true
    public boolean moveLeft() {
        return false;
    }

    public boolean moveRight() {
        return false;
    }

    public boolean focusPrevious() {
        return false;
    }

    public boolean focusNext() {
        return false;
    }

    public boolean isLeftBlocked() {
        return moveLeft();
    }

    public boolean isRightBlocked() {
        return moveRight();
    }

    public boolean isUpBlocked() {
        return focusPrevious();
    }

    public boolean isDownBlocked() {
        return focusNext();
    }

    public void handleKey(RemoteKey key) {
        Focusable focused = AppContext.getCurrentScreen();
        // The focused node comes from AppContext and need not belong to this page; only ENTER on a
        // Task does anything.
        if (key.getCode() == KeyEvent.VK_ENTER && focused instanceof Task) {
            ((Task) focused).startPlayback();
        }
    }

    public void draw(Graphics g) {
        if (!visible) return;

        // Drawing works on a copy of the graphics, so the composite set here does not carry over
        // to the caller; the copy is disposed afterwards.
        Graphics2D g2d = (Graphics2D) g.create();
        // At full alpha the composite is left unchanged.
        if (alpha < 1.0f) g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));

        for (int i = 0; i < buttons.size(); i++) {
            ((Button) buttons.get(i)).draw(g2d);
        }
        g2d.dispose();
    }
}
