/*
 * An iterable source that can be stopped by passing a CancellationException to cancel.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancelableIterable {
    void cancel(CancellationException exception);

    CancelIterator iterator();
}
