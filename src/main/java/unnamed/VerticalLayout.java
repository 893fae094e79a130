package unnamed;

/**
 * Stacks a page's buttons from top to bottom, under the first one.
 */
public class VerticalLayout extends LayoutStrategy {
    void arrange(Page page) {
        Button[] buttons = page.getButtons();
        for (int i = 1; i < buttons.length; i++) {
            buttons[i].x = buttons[0].x;
            buttons[i].y = buttons[i - 1].y + buttons[i - 1].height;
        }
    }
}
