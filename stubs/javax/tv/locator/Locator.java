// Stand-in for the Blu-ray player's BD-J platform: a locator of content.
package javax.tv.locator;

public interface Locator {
    String toExternalForm();
}
