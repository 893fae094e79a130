/*
 * A unit of work with a single execute method.
 */
package unnamed;

public interface Command {
    void execute();
}
