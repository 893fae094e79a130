/*
 * Calls that drive an xlet holder: init with the xlet and its context, then start, pause and
 * setActive, each of which may throw XletStateChangeException.
 */
package unnamed;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

public interface XletLifecycle {
    void initXlet(Xlet xlet, XletContext context);

    void startXlet() throws XletStateChangeException;

    void pauseXlet() throws XletStateChangeException;

    void setActive(boolean flag) throws XletStateChangeException;
}
