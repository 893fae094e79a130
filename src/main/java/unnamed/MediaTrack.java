package unnamed;

/** The menu's media track; the code names it and sets nothing on it. */
public class MediaTrack {
}
