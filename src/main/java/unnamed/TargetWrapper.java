/*
 * Adapts a player listener to a target, forwarding close as onStop when a listener is set.
 */
package unnamed;

public class TargetWrapper extends BaseTarget
{
    final PlayerListener target;

    public TargetWrapper(PlayerListener target) { this.target = target; }

    public void close()
    {
        if(target != null)
            target.onStop();
    }
}
