package unnamed;

public final class Geometry {

    private Geometry() {
    }

    // distance between the centres of two nodes
    public static double distance(Focusable a, Focusable b) {
        double dx = (a.x + a.width / 2.0) - (b.x + b.width / 2.0);
        double dy = (a.y + a.height / 2.0) - (b.y + b.height / 2.0);
        return Math.sqrt(dx * dx + dy * dy);
    }
}
