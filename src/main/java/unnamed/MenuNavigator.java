/*
 * Drives menu transitions by queuing ActionBatch entries on AppContext and plays the menu loop
 * item through PlaybackManager. openMenuAo and openMenu do nothing while their page is visible;
 * otherwise they queue a batch that waits topMenuGfxShowDelay, shows the page and selects a
 * button. The static pendingMenuId and menuOpened fields carry state between openMenuAo calls.
 */
package unnamed;

/**
 * Handles menu navigation and transitions between menu screens.
 */
public class MenuNavigator {

    // State
    public static String lastMenuId = null;
    public static String lastTitleId = null;
    /**
     * Button id to select on the next openMenuAo call; that call clears it, so it applies once.
     */
    public static String pendingMenuId = null;
    public static MediaTrack menuTrack = null;
    private static boolean activeFlag = false;
    /**
     * False until the first openMenuAo call queues its batch; chooses fade-in versus plain show.
     */
    private static boolean menuOpened = false;

    public static void resetMenus() {
    }

    public static void clearMenuState() {
    }
    
    /**
     * Plays the menu loop play item.
     */
    public static void openStartMenu() {
         // resolveMenuName returns its argument unchanged, so the cache key is
         // MenuTitles.menuLoopPlayItem itself.
         PlaybackManager.getInstance().play(ResourceCache.getInstance().get(MenuNavigator.resolveMenuName(MenuTitles.menuLoopPlayItem)), new PlaybackCallback());
    }

    /**
     * Opens menu_ao unless it is already visible.
     */
    public static void openMenuAo() {
        Page menu = (Page) AppContext.findScreen("menu_ao");
        if (menu.isVisible()) {
            return;
        }

        ActionBatch batch = new ActionBatch();
        batch.add(new ResetAction());
        batch.add(new CountdownTimer(MenuTitles.topMenuGfxShowDelay));

        // A pending id, when set, is the button selected; otherwise the menu_ao id itself is
        // passed to SelectButtonAction.
        if (pendingMenuId != null) {
            batch.add(new SelectButtonAction(pendingMenuId));
            pendingMenuId = null;
        } else {
            batch.add(new SelectButtonAction("menu_ao"));
        }

        // The first open fades menu_ao in over topMenuFadeInDuration; every later open shows it at
        // once.
        if (menuOpened) {
            batch.add(new SetVisibleAction("menu_ao", true));
        } else {
            batch.add(new AnimateAction("menu_ao", 0, MenuTitles.topMenuFadeInDuration));

        }

        menuOpened = true;
        AppContext.addEntry(batch);
    }


    /**
     * Opens the given menu unless it is already visible.
     */
    public static void openMenu(String menu) {
        Page menuObj = (Page) AppContext.findScreen(menu);
        if (menuObj.isVisible()) {
            return;
        }

        ActionBatch batch = new ActionBatch();
        // Unlike openMenuAo there is no ResetAction or fade, and the menu id is also the button id
        // selected.
        batch.add(new CountdownTimer(MenuTitles.topMenuGfxShowDelay));
        batch.add(new SetVisibleAction(menu, true));
        batch.add(new SelectButtonAction(menu));

        AppContext.addEntry(batch);
    }

    /**
     * Hides all buttons across all pages.
     */
    public static void hideButtons() {
        Page[] pages = AppContext.getRefreshables();
        if (pages != null) {
            for (int i = 0; i < pages.length; i++) {
                pages[i].setButtonsVisible(false);
            }
        } else {
            return;
        }
    }

    /**
     * Hides all pages except for "menu_ao".
     */
    public static void hideExceptMenu() {
        Page[] pages = AppContext.getRefreshables();
        for (int i = 0; i < pages.length; i++) {
            Page page = pages[i];
            // Pages are matched by id, so every page except menu_ao is hidden.
            if (!page.getId().equals("menu_ao")) {
                page.hide();
            }
        }
    }

    public static void stopMenus() {
    }

    /**
     * Returns the menu name unchanged.
     */
    public static String resolveMenuName(String name) {
        return name;
    }
}
