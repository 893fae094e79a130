/*
 * Holds title numbers, timings and a playitem name, each read once from Config when the class
 * loads and each with a built-in default, plus two mutable globals. The title checks compare a
 * number with player status register 4, the current title number, read through BluRayUtils.
 */
package unnamed;

import javax.tv.xlet.XletContext;

public class MenuTitles {
    /**
     * With the defaults, topMenuTitle and mainTitle are both 84, so isTopMenu is also true while
     * the main title plays unless the config sets them apart.
     */
    public static final int    topMenuTitle = Config.getInt("topmenu.title", 84);
    public static final int    mainTitle = Config.getInt("main.title", 84);
    public static final int    alt1Title = Config.getInt("alt1.title", 2);
    public static final int    alt2Title = Config.getInt("alt2.title", 3);
    public static final int    bdjTitle = Config.getInt("bdj.title", 4);
    public static final int    hdmvTitle01 = Config.getInt("hdmv.01.title", 5);
    public static final int    hdmvTitle02 = Config.getInt("hdmv.02.title", 6);
    public static final int    hdmvTitle03 = Config.getInt("hdmv.03.title", 7);
    public static final int    hdmvTitle04 = Config.getInt("hdmv.04.title", 8);
    public static final int    hdmvTitle05 = Config.getInt("hdmv.05.title", 9);
    public static final int    hdmvIgTitle = Config.getInt("hdmv.ig.title", 10);
    public static final int    firstPlayTitle = Config.getInt("firstplay.title", 83);
    /**
     * Read through getInt and widened to long.
     */
    public static final long popupTimeout = Config.getInt("popup.timeout", 20000);
    public static final int    animationDuration = Config.getInt("animation.duration", 250);
    public static final int    buttonClickDuration = Config.getInt("button.click.duration", 250);
    public static final int    topMenuFadeInDuration = Config.getInt("topmenu.fadein.duration", 500);
    public static final int    topMenuGfxShowDelay = Config.getInt("topmenu.gfx.show.delay", 500);

    public static final String menuLoopPlayItem = Config.getString("menuloop.playitem", "SUS_BKG");

    public static boolean menuActive = false;
    public static XletContext xletContext = null;

    /**
     * All three checks read the register on each call, so they follow title changes without
     * caching anything.
     */
    public static boolean isTopMenu() { return BluRayUtils.getPsr4() == topMenuTitle; }
    public static boolean isBdjTitle() { return BluRayUtils.getPsr4() == bdjTitle; }
    public static boolean isCurrentTitle(int title_id) { return BluRayUtils.getPsr4() == title_id; }
}
