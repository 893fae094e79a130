// Stand-in for the Blu-ray player's BD-J platform: the proxy of a scarce resource.
package org.davic.resources;

public interface ResourceProxy {
    ResourceClient getClient();
}
