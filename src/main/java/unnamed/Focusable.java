package unnamed;

import java.awt.Rectangle;

/**
 * A node of the scene that can be found by id and take the focus: a page or a button.
 */
public abstract class Focusable implements Renderable {

    String  id      = "";
    int     x, y, width, height;
    boolean visible = true;

    public void readArguments(XmlElement element) throws Throwable {
        id = element.getStringOrDefault("id", id);
        x = element.getInt("x", x);
        y = element.getInt("y", y);
        width = element.getInt("width", width);
        height = element.getInt("height", height);
        visible = element.getBoolean("visible", visible);
    }

    public String getId() {
        return id;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        refresh();
        this.y = y;
        refresh();
    }

    public int getHeight() {
        return height;
    }

    // vertical order: a lower rank is higher on the screen
    public int getRank() {
        return y;
    }

    // horizontal order: a lower column is further left
    public int getColumn() {
        return x;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        refresh();
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }

    // marks the node's area for redrawing
    public void refresh() {
        SceneManager.markDirty(new Rectangle(x, y, width, height));
    }

    public void gainFocus() {
        AppContext.setCurrentScreen(this);
    }

    public void onFocus() {
    }

    public void onLostFocus() {
    }

    public void keyPressed(RemoteKey key) {
    }

    public void handleKey(RemoteKey key) {
    }

    public void update() {
    }
}
