package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A running job or a party waiting on one, which can be told to stop. Holders of a value that
 * nothing computes in the background have nothing to stop.
 */
public interface Listener {
    default void cancel(CancellationException cause) {
    }
}
