// Stand-in for the Blu-ray player's BD-J platform: a JMF MediaLocator made from a locator.
package org.davic.media;

import javax.tv.locator.Locator;

public class MediaLocator extends javax.media.MediaLocator {
    public MediaLocator(Locator locator) {
        super(locator.toExternalForm());
    }
}
