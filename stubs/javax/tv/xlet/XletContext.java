// Stand-in for the Blu-ray player's BD-J platform: the context the player gives an xlet.
package javax.tv.xlet;

public interface XletContext {
    Object getXletProperty(String key);
}
