// Stand-in for the Blu-ray player's BD-J platform: the disc manager, knowing the disc in the drive.
package org.bluray.ti;

public class DiscManager {
    private static final DiscManager instance = new DiscManager();

    private DiscManager() {
    }

    public static DiscManager getDiscManager() {
        return instance;
    }

    /** The disc whose id is the system property standin.disc.id (the launcher sets it). */
    public Disc getCurrentDisc() {
        final String id = System.getProperty("standin.disc.id", "88000000000000000000000000000000");
        return new Disc() {
            public String getId() {
                return id;
            }
        };
    }
}
