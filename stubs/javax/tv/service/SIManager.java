// Stand-in for the Blu-ray player's BD-J platform: the service information manager (on a disc: its titles).
package javax.tv.service;

import javax.tv.locator.Locator;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;

public class SIManager {
    private SIManager() {
    }

    public static SIManager createInstance() {
        return new SIManager();
    }

    /** The title a bd:// locator with a title number names. */
    public Service getService(Locator locator) {
        if (!(locator instanceof BDLocator) || ((BDLocator) locator).getTitleNumber() < 0) {
            throw new IllegalArgumentException("no title at " + locator);
        }
        final BDLocator title = (BDLocator) locator;
        return new Title() {
            public Locator getLocator() {
                return title;
            }
        };
    }
}
