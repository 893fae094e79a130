/*
 * Refreshes the player info about once a second, forever, on whatever thread runs it; an interrupt
 * during the sleep logs the exception and ends the loop.
 */
package unnamed;

class PeriodicUpdater implements Runnable
{
    private final PlayerInfo playerInfo;

    PeriodicUpdater(PlayerInfo playerInfo) { this.playerInfo = playerInfo; }

    public void run()
    {
        while(true)
        {
            playerInfo.refresh();

            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                Log.error(e);
                return;
            }
        }
    }
}
