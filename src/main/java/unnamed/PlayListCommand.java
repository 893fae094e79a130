package unnamed;

/**
 * Task that plays a menu playlist, optionally followed by an age-rating playlist. It writes GPRs
 * 501 to 504 before queuing playback.
 */
public class PlayListCommand extends Task
{
    protected int     retryLimit = 5;
    protected int     gprValue501 = 0;
    protected int     gprValue502 = 0;
    protected int     gprValue503 = 0;
    protected int     gprValue504 = 0;
	boolean   warningMode = false;

    public PlayListCommand() { }

    public void readArguments(XmlElement element) throws Throwable
    {
        super.readArguments(element);

		// Get the menu name from the element. If attribute "warning" is present, use this value for the menu name.
        String menu_name = MenuNavigator.resolveMenuName(getName() + (warningMode ? "_Warning" : "_ND"));		

		// The "warning" attribute replaces the base name with its own value, keeping the same
		// suffix.
		if(element.hasEntry("warning"))
			menu_name = MenuNavigator.resolveMenuName(element.getString("warning") + (warningMode ? "_Warning" : "_ND"));
		
		// Always plays under the main title, whatever titleId held before.
		titleId = MenuTitles.mainTitle;
		
		// Attempt to find the playlist for the Menu.
		Log.info("Attemting to get: " + menu_name);
		super.playItem = ResourceCache.getInstance().findPlaylist(menu_name);
		// playList is non-null from here on, even when no playlist was found, so it may be queued
		// empty.
		playList = new Media("", titleId);
		
		// Add the playlist to our playlist container
		if(super.playItem != null)
		{		
			playList.addPlaylist(super.playItem);

			// Try to add the age rating if there is one.
			String age_menu = "";
			
			// Names containing "fra" get the age playlist only if they also contain "Ben". Other
			// names use their base name plus "Age", and the "warning" attribute takes precedence.
			if(menu_name.indexOf("fra") >= 0)
			{
				if(menu_name.indexOf("Ben") >= 0)
				{
					age_menu = MenuNavigator.resolveMenuName("fraAge");
				}
			}
			else
			{
				// Otherwise try to use the playlist notation + "Age"
				age_menu = MenuNavigator.resolveMenuName(getName() + "Age");

				if(element.hasEntry("warning"))
					age_menu = MenuNavigator.resolveMenuName(element.getString("warning") + "Age");										
			}
			
			// If an age menu name was found, add a second component to the main playlist playitem
			if(age_menu.length() > 0)
			{			
				// The age playlist is optional. If it is missing, only the main playlist plays.
				Playlist playItemAge = ResourceCache.getInstance().findPlaylist(age_menu);
				
				if(playItemAge != null)
					playList.addPlaylist(playItemAge);
			}			
		}

        // Each GPR defaults to 0, and that 0 is still written at playback.
        gprValue501 = element.getInt("gpr_501", 0);
        gprValue502 = element.getInt("gpr_502", 0);
        gprValue503 = element.getInt("gpr_503", 0);
        gprValue504 = element.getInt("gpr_504", 0);
    }

    /**
     * Returns false only when neither playlist exists. Otherwise the batch runs in order: reset,
     * button to normal, a 100 countdown, cleanup, then the playlist action.
     */
    public boolean startPlayback()
    {
        if(super.playItem == null && playList == null)
        {
            Log.warn(getName() + ": playItem and playList are both null!");

            return false;
        }

        MenuNavigator.pendingMenuId = getName();

        ActionBatch batch = new ActionBatch();

        batch.add(new ResetAction());
        batch.add(new SetButtonStateAction(this, 0));
        batch.add(new CountdownTimer(100));  // quick delay
        batch.add(new CleanupAction());

        queueActions(batch);

        return true;
    }

    /**
     * The GPRs are set right away, before the batch runs, not when the playlist starts.
     */
    protected void queueActions(ActionBatch batch)
    {
        playList.prepare();
        
		Log.info("playPlayList(): playItem: " + playList.getDescription());

        BluRayUtils.setGprAlias(501, gprValue501);
        BluRayUtils.setGprAlias(502, gprValue502);
        BluRayUtils.setGprAlias(503, gprValue503);
        BluRayUtils.setGprAlias(504, gprValue504);

        // StartTitleAction runs as the playlist's follow-up action and is given retryLimit, which
        // is 5 unless changed.
        batch.add(new PlayListAction(playList, new Action[]
        {
            new StartTitleAction(retryLimit),
        }, super.playMode));

        AppContext.addEntry(batch);
    }
}
