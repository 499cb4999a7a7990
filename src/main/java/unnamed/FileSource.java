/*
 * Emits a single held file. Subscribers receive it through a ValueSubscription passed to
 * onSubscribe, and call() returns the same object synchronously.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileSource extends BufferSize implements Callable {
    public final Object file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public void subscribeActual(ValueObserver s) {
        ValueSubscription d = new ValueSubscription(s, file);
        s.onSubscribe(d);
    }

    @Override
    public Object call() {
        return file;
    }
}
