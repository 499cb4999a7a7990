package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * A screen's view model: kept across configuration changes in a store and cleared when its
 * owner is gone, closing what it holds.
 */
public abstract class Model {
    public volatile boolean cleared;
    // Values stored by key; those that are Closeable are closed on clear.
    public HashMap tags;
    public LinkedHashSet closeables;

    public static void closeValue(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Called once when the model is cleared; subclasses release their work here. */
    public void onCleared() {
    }
}
