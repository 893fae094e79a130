// Stand-in for the Blu-ray player's BD-J platform: the factory of service contexts (on a disc: the title context).
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

import org.bluray.ti.selection.TitleContext;

public class ServiceContextFactory {
    private static final ServiceContextFactory instance = new ServiceContextFactory();
    private final TitleContext titleContext = new TitleContext();

    private ServiceContextFactory() {
    }

    public static ServiceContextFactory getInstance() {
        return instance;
    }

    /** The context the xlet runs in: the player has one, the title context. */
    public ServiceContext getServiceContext(XletContext context) {
        return titleContext;
    }
}
