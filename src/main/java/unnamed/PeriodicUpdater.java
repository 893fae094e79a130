package unnamed;

class PeriodicUpdater implements Runnable
{
    private final PlayerInfo updater;

    PeriodicUpdater(PlayerInfo updater) { this.updater = updater; }

    public void run()
    {
        while(true)
        {
            updater.refresh();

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
