// Stand-in for the Blu-ray player's BD-J platform: the graphics plane device (HAVi), 1920x1080.
package org.havi.ui;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

public class HGraphicsDevice implements ResourceProxy {
    private HGraphicsConfiguration current = new HGraphicsConfiguration(new HGraphicsConfigTemplate());
    private ResourceClient client;

    HGraphicsDevice() {
    }

    public synchronized HGraphicsConfiguration getCurrentConfiguration() {
        return current;
    }

    /** The player has one configuration, full HD; it answers every template with it. */
    public HGraphicsConfiguration getBestConfiguration(HGraphicsConfigTemplate template) {
        return new HGraphicsConfiguration(template);
    }

    public synchronized boolean setGraphicsConfiguration(HGraphicsConfiguration configuration) {
        current = configuration;
        return true;
    }

    public synchronized boolean reserveDevice(ResourceClient client) {
        this.client = client;
        return true;
    }

    public synchronized ResourceClient getClient() {
        return client;
    }
}
