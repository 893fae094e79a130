package unnamed;

import java.awt.Graphics;

/**
 * A button of a page: normal, highlighted (focused) or selected.
 */
public class Button extends Focusable {

    Page   page;
    int    state = 0;
    float  scale = 1.0f;
    String selectTexture;

    public void readArguments(XmlElement element) throws Throwable {
        super.readArguments(element);
        selectTexture = element.getString("selecttexture");
    }

    // the buttons stacked at one x form a row of the menu
    public int getRow() {
        return x;
    }

    public void setScale(float scale) {
        this.scale = scale;
        refresh();
    }

    public boolean isFocused() {
        return AppContext.getCurrentScreen() == this;
    }

    public void select() {
        gainFocus();
    }

    public void setNormal() {
        setState(0);
    }

    public void setHighlighted() {
        setState(1);
    }

    public void setSelected() {
        setState(2);
    }

    void setState(int state) {
        this.state = state;
        refresh();
    }

    public void onFocus() {
        setHighlighted();
    }

    public void onLostFocus() {
        setNormal();
    }

    // a button hands its keys to its page
    public void handleKey(RemoteKey key) {
        if (page != null) page.handleKey(key);
    }

    public void draw(Graphics g) {
        if (!visible || state == 0 || selectTexture == null) return;

        ImageRegion texture = ImageDrawer.getRegion(selectTexture);
        if (texture != null) texture.draw(g, x, y, (int) (width * scale), (int) (height * scale));
    }
}
