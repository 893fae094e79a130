// Stand-in for the Blu-ray player's BD-J platform: a context in which services are presented.
package javax.tv.service.selection;

public interface ServiceContext {
}
