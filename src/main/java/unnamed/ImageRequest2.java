package unnamed;

import java.util.List;

/**
 * The failure of an image load that the load callbacks receive, with the causes that the
 * fallback fetchers gathered on the way.
 */
public final class ImageRequest2 extends Exception {
    public final List<Throwable> causes;

    public ImageRequest2(String message, List<Throwable> causes) {
        super(message);
        this.causes = causes;
    }

    public List<Throwable> getCauses() {
        return causes;
    }
}
