package unnamed;

/** A track of a playlist; the code names it and sets nothing on it. */
public class Track {
}
