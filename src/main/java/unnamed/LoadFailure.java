package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Why an image load failed: a message and the exceptions of every source that was tried.
 */
public class LoadFailure extends Exception {
    public final List<Throwable> causes;

    public LoadFailure(String message) {
        this(message, new ArrayList<>());
    }

    public LoadFailure(String message, List<Throwable> causes) {
        super(message);
        this.causes = causes;
    }

    public List<Throwable> getCauses() {
        return causes;
    }
}
