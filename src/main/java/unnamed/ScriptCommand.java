/*
 * Runs one scripted step, chosen by a case-insensitive name, using the value that readAttributes
 * read from the same element; readAttributes must run first, since execute dereferences name.
 * Numeric values go through PlayerInfo.parseValue. The steps cover sleeping, queuing a key press
 * and release, the playback rate, title jumps, chapter skips, saving and printing player state,
 * and taking a screenshot. Unknown names are logged as warnings.
 */
package unnamed;

/**
 * A scripted command, read from its name and value attributes.
 */
public class ScriptCommand implements Command
{
    String name;
    String value;

    public void execute()
    {
        Log.info("Executing command: " + name  + " with value " + value);

        if(name.equalsIgnoreCase("sleep"))
        {
            try
            {
                // Blocks the calling thread for the parsed number of milliseconds.
                Thread.sleep(PlayerInfo.getInstance().parseValue(value));
            }
            catch(InterruptedException t)
            {
                Log.error(t);
                // Restores the interrupt flag so callers further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }
        else
        if(name.equalsIgnoreCase("key"))
        {
            RemoteKey key = new RemoteKey(PlayerInfo.getInstance().parseValue(value));

            // A key step queues both a press and a release of the same key, in that order.
            AppContext.addAction(new KeyPressCommand(key));
            AppContext.addAction(new KeyUpCommand(key));
        }
        else
        if(name.equalsIgnoreCase("play"))
        {
            PlaybackManager mgr = PlaybackManager.getInstance();

            // The rate is parsed as a float, e.g. "1.0", and a bad value throws
            // NumberFormatException out of execute; nothing happens when there is no playback
            // manager.
            if(mgr != null)
                mgr.setRate(Float.parseFloat(value));
        }
        else
        if(name.equalsIgnoreCase("jump_title"))
        {
            BluRayUtils.startTitle(AppContext.getXletContext(), PlayerInfo.getInstance().parseValue(value), true);
        }
        else
        if(name.equalsIgnoreCase("delete"))
        {
            // Only the value "ada", in any case, is acted on; other values do nothing.
            if(value.equalsIgnoreCase("ada"))
                PlayerInfo.getInstance().deleteAda();
        }
        else
        if(name.equalsIgnoreCase("save_state"))
        {
            PlayerInfo.getInstance().saveState();
        }
        else
        if(name.equalsIgnoreCase("save_psr"))
        {
            // The raw value is passed as the key, together with its parsed number.
            PlayerInfo.getInstance().savePsr(value, PlayerInfo.getInstance().parseValue(value));
        }
        else
        if(name.equalsIgnoreCase("print"))
        {
            PlayerInfo.getInstance().print(value);
        }
        else
        if(name.equalsIgnoreCase("print_subs_flag"))
        {
            PlayerInfo.getInstance().print(String.valueOf(BluRayUtils.isPsr2TopBitSet()));
        }
        else
        if(name.equalsIgnoreCase("print_subs_lang"))
        {
            int stream_index = BluRayUtils.getPsr2Low12();
            PlayerInfo.getInstance().print("subtitle index: " + stream_index);
        }
        else
        if(name.equalsIgnoreCase("print_audio_lang"))
        {
            int stream_index = BluRayUtils.getPsr(1);
            PlayerInfo.getInstance().print("audio stream index: " + stream_index);
        }
        else
        if(name.equalsIgnoreCase("print_uo_mask"))
        {
        }
        else
        if(name.equalsIgnoreCase("print_orgid"))
        {
            PlayerInfo.getInstance().print(BluRayUtils.getOrgId(AppContext.getXletContext()));
        }
        else
        if(name.equalsIgnoreCase("print_appid"))
        {
            PlayerInfo.getInstance().print(BluRayUtils.getAppId(AppContext.getXletContext()));
        }
        else
        if(name.equalsIgnoreCase("print_discid"))
        {
            PlayerInfo.getInstance().print(BluRayUtils.getDiscId());
        }
        else
        if(name.equalsIgnoreCase("save_screenshot"))
        {
            PlayerInfo.getInstance().saveScreenshot(value);
        }
        else
        if(name.equalsIgnoreCase("chapter_skip"))
        {
            PlaybackManager mgr = PlaybackManager.getInstance();

            if(mgr != null)
                mgr.skipToNextMarkOne();
        }
        else
		if(name.equalsIgnoreCase("chapter_skip_to_end"))
        {
			PlaybackManager mgr = PlaybackManager.getInstance();
            // Parsed before the null check, so parseValue runs even when there is no manager.
            int mark = PlayerInfo.getInstance().parseValue(value);
            
            if(mgr != null)
                mgr.skipToMark(mark);
		}
        else
            Log.warn("unknown command: " + name);
    }

    public void readAttributes(XmlElement element)
    {
        // Both attributes are read as strings; each command converts its value itself in execute.
        name  = element.getString("name");
        value = element.getString("value");

    }
}
