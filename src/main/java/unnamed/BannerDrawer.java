/*
 * Shows a start-up banner and then the menu: showBanner runs initialize, drawBanner and
 * startService in that order. drawBanner draws a 508 by 56 region of a loaded image, and
 * startService builds the menu page, shows it and hands it to SceneManager.
 */
package unnamed;

public class BannerDrawer {

    public static void showBanner(String name) throws Throwable {
        initialize(name);
        drawBanner();
        startService(name);
    }

    public static void startService(String name) throws Throwable {
        Page menu = MenuScreenBuilder.createMenu();
        menu.show();
        SceneManager.showPage(menu);
    }

    public static void initialize(String name) throws Throwable {

    }

    public static void drawBanner() throws Throwable {
        ImageResource image = ImageDrawer.loadImage("vfs://Sample/Sample.png");
        ImageDrawer.drawImage("composite1.png", new ImageRegion(image, 0, 0, 508, 56));
    }
}
