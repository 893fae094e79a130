package unnamed;

/**
 * Lines a page's buttons up from left to right, at the first one's height.
 */
public class HorizontalLayout extends LayoutStrategy {
    void arrange(Page page) {
        Button[] buttons = page.getButtons();
        for (int i = 1; i < buttons.length; i++) {
            buttons[i].x = buttons[i - 1].x + buttons[i - 1].width;
            buttons[i].y = buttons[0].y;
        }
    }
}
