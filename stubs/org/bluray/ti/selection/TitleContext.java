// Stand-in for the Blu-ray player's BD-J platform: the title context, which starts titles.
package org.bluray.ti.selection;

import javax.tv.service.selection.ServiceContext;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;

public class TitleContext implements ServiceContext {
    /** Makes the title the current one (PSR 4). */
    public void start(Title title, boolean startPlayback) {
        int number = ((BDLocator) title.getLocator()).getTitleNumber();
        RegisterAccess.getInstance().setPSR(4, number);
        System.out.println("[player] title " + number + " started");
    }
}
