/*
 * Button menu that, on focus, selects the button whose id matches the audio language or an
 * override, allowing for a region suffix. layoutButtons scales every button and stacks each run of
 * same-row buttons below the first one of that run. Left and right move by row and vertical
 * position, and focusNext and focusPrevious wrap across rows. configure reads the override, auto
 * layout and sub-loop flags, and setVisible mirrors visibility into MenuTitles.menuActive.
 */
package unnamed;

import java.util.HashMap;

public class MenuScreen extends ButtonNavigator {

    HashMap buttons = new HashMap();

    String defaultOverride = "";
    boolean autoLayout = true;
    boolean subLoop = false;

    public void configure(XmlElement xml) throws Throwable {
        super.configure(xml);
        defaultOverride = xml.getStringOrDefault("default_override", "");
        autoLayout = xml.getBoolean("auto_layout", true);
        // A missing "bSubLoop" attribute gives true, so the field's initial false holds only until
        // configure runs.
        subLoop = xml.getBoolean("bSubLoop", true);
        Log.debug("Override= " + defaultOverride);
    }

    // menu_ao is up while it is visible
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        MenuTitles.menuActive = visible;
    }

    public void onFocus() {

        Log.debug("MainMenu OnGetFocus");

        String language = LocaleSettings.getInstance().getAudioLanguage();
        Button defItem = null;
        Button[] items = getButtons();
        // The first button is the fallback unless a button whose id starts with "eng" turns up; an
        // empty button array throws here.
        Button engItem = items[0];

        // A non-empty default_override takes the place of the player's audio language.
        if (!(defaultOverride.equals(""))) {
            language = defaultOverride;
        }
        Log.debug("Audio language is = " + language);


        for (int bCount = 0; bCount < items.length; bCount++) {
            String id = items[bCount].getId();

            Log.debug("Checking ID " + id);
            // With language "fra" in region A, a button "fra" or "fra_a" is selected at once,
            // "fra_b" is kept as a fallback, and "eng…" buttons are the last resort.
            if (id.equals(language) ||
                    id.equals(language + ((BluRayUtils.isRegionA()) ? "_a" : "_b"))) {
                Log.debug("Match found!");
                items[bCount].select();
                return;
            }
            else if (id.equals(language + ((BluRayUtils.isRegionA()) ? "_b" : "_a"))) {
                Log.debug("Found an alternate default");
                defItem = items[bCount];
            }
            else if (id.startsWith("eng")) {
                Log.debug("This is our english default");
                engItem = items[bCount];
            }
        }

        // The other region's variant is preferred over the English fallback.
        if (defItem == null) {
            Log.debug("No Default found we are going to use english instead");
            defItem = engItem;
        }
        defItem.select();
    }

    public void layoutButtons() {

        int margin = 7;

        Button[] items = getButtons();

        Button firstButton = items[0];
        // Every button is scaled to 0.6 whether or not autoLayout is on.
        firstButton.setScale(.6f);

        if (items.length > 1) {
            Log.debug("POS " + items[0].getId() + " " + items[0].getY());

            int count = 1;
            for (int bCount = 1; bCount < items.length; bCount++) {
                items[bCount].setScale(.6f);
                if (autoLayout) {
                    // Same-row buttons are shifted by margin + head Y + head height × count: with
                    // the head at Y 100 and height 40, a button at Y 0 moves to 147 and the next
                    // to 187. A row change makes that button the new head, unmoved, and resets
                    // count.
                    if (items[bCount].getRow() == firstButton.getRow()) {
                        items[bCount].setY(items[bCount].getY() + margin + (firstButton.getY() + (firstButton.getHeight() * count)));
                        count++;
                    }
                    else {
                        count = 1;
                        firstButton = items[bCount];
                    }
                    Log.debug("POS " + items[bCount].getId() + " " + items[bCount].getY());
                }
            }
        }
        // Called after the positions are adjusted, so the base layout sees the new Y values.
        super.layoutButtons();
    }


    public boolean moveLeft() {

        Button current = getFocusedButton();
        // Assumes a button has focus; with none, current is null and the Y comparison below
        // throws.
        int pos = indexOf(current);
        Button[] items = getButtons();
        Button prev = null;

        for (int i = 0; i < items.length; i++) {
                if (i == pos) continue;
                // Any other button at the same Y is selected at once, the first in array order,
                // whatever its row. Otherwise the candidates are buttons in an earlier row and
                // higher up, keeping the one with the largest Y, the closest above.
                if (items[i].getY() == current.getY()) {
                    items[i].select();
                    return true;
                } else if (items[i].getRow() < current.getRow() && items[i].getY() < current.getY()) {
                    if (prev == null || (items[i].getY() >= prev.getY())) {
                        prev = items[i];
                    }
                }
        }
        // Returns true whether or not focus moved.
        if (prev != null) { prev.select(); }
        return true;
    }

    public boolean moveRight() {

        Button current = getFocusedButton();
        int pos = indexOf(current);
        Button[] items = getButtons();
        Button next = null;

        for (int i = 0; i < items.length; i++) {
                if (i == pos) continue;
                if (items[i].getY() == current.getY()) {
                    items[i].select();
                    return true;
                } else if (items[i].getRow() > current.getRow() && items[i].getY() < current.getY()) {
                    if (next == null || (items[i].getY() >= next.getY())) {
                        next = items[i];
                    }
                }
        }
        if (next != null) { next.select(); }
        return true;
    }

    public boolean focusNext() {

        Button current = getFocusedButton();
        int pos = indexOf(current);
        Button[] items = getButtons();

        int index = (pos + 1) % items.length;
        // wrapping past the last button jumps to a button in an earlier row
        if(subLoop && index == 0 && pos+1 == items.length){
            Button next = items[0];
            for(int i=0; i < items.length; i++){
                 if(items[i].getRow() < current.getRow()
                        && (items[i].getRow() > next.getRow() || (items[i].getRow() == next.getRow()
                        && next.getY() < items[i].getY())))
                    next = items[i];                 
            }
            next.select();
            return true;
        }
        else{
            // Taken when subLoop is off or the move does not wrap; the modulo sends the last
            // button to index 0.
            items[index].select();
            return true;
        }
    }

    public boolean focusPrevious() {
        Button current = getFocusedButton();
        int pos = indexOf(current);
        Button[] items = getButtons();

        // wrapping before the first button jumps to a button in a later row
        if (pos == 0) {
            // Starting from the last button, it picks among buttons in later rows the one in the
            // lowest such row and, within it, the one with the largest Y. Setting pos one past
            // that button makes the shared select below land on it; if nothing qualifies the last
            // button is selected.
            Button next = items[items.length - 1];
            for (int i = 0; i < items.length; i++) {
                if (items[i].getRow() > current.getRow()
                        && (items[i].getRow() < next.getRow() || (items[i].getRow() == next.getRow() && items[i].getY() > next.getY())))
                    next = items[i];
            }
            pos = indexOf(next) + 1;
        }

        items[pos - 1].select();
        return true;
    }
  
    /**
     * Returns the first focused button in array order, or null if none has focus.
     */
    private Button getFocusedButton() {
  
        Button[] items = getButtons();
        for (int i = 0; i < items.length; i++) {
            Button item = items[i];
            if(item.isFocused()) return item;
        }
        return null;
    }

}
