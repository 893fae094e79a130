/*
 * DAVIC resource client that agrees to every release request and ignores the release and
 * notifyRelease callbacks, so a reservation made with it yields to any other requester.
 */
package unnamed;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

public class NullResourceClient implements ResourceClient {

    // always agree to give up the resource
    public boolean requestRelease(ResourceProxy proxy, Object requestData) {
        return true;
    }

    public void release(ResourceProxy proxy) {
    }

    public void notifyRelease(ResourceProxy proxy) {
    }
}
