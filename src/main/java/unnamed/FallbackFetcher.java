/*
 * Tries a list of fetchers one at a time and passes the first non-null result to the caller's
 * callback. A fetcher that reports failure or delivers null moves the work on to the next one.
 * loadData saves the priority and callback, takes an exception list from the pool, and starts the
 * fetcher at index with this object as its callback. onLoadFailed and onDataReady then call
 * tryNextFetcher, which raises index and calls loadData again. When the last fetcher fails, the
 * gathered exceptions go to the caller as one failure, and cleanup hands the list back to the
 * pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FallbackFetcher implements DataFetcher, DataCallback {
    public final List fetchers;
    public final ObjectPool pool;
    public LoadPriority priority;
    public DataCallback callback;
    /**
     * Comes from the pool in loadData and is null before the first load and after cleanup;
     * onLoadFailed requires it to be set.
     */
    public List exceptions;
    public int index;
    public boolean cancelled;

    public FallbackFetcher(ArrayList arrayList, ObjectPool pool) {
        this.pool = pool;
        if (arrayList.isEmpty()) {
            // Rejecting an empty list keeps index 0 valid, which getDataClass and getDataSource
            // rely on.
            throw new IllegalArgumentException("Must not be empty.");
        } else {
            this.fetchers = arrayList;
            this.index = 0;
        }
    }

    @Override
    public final Class getDataClass() {
        // Reports the first fetcher's class, whichever fetcher is currently running.
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    public final void tryNextFetcher() {
        // Once cancelled, no further fetcher is started and no failure is reported to the caller.
        if (!this.cancelled) {
            // With three fetchers, failures move index from 0 to 1 and then to 2; a failure at 2
            // fails the test 2 < 2 and reports the overall failure.
            if (this.index < this.fetchers.size() - 1) {
                ++this.index;
                loadData(this.priority, this.callback);
            } else {
                MatrixUtils.requireNonNull(this.exceptions);
                // The exceptions are copied into a new list, so the pooled list can be released in
                // cleanup without changing the reported failure.
                this.callback.onLoadFailed(new ImageRequest2("Fetch failed", new ArrayList(this.exceptions)));
            }
        }
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        List exceptions = this.exceptions;
        MatrixUtils.checkNotNull(exceptions, "Argument must not be null");
        exceptions.add(exception);
        this.tryNextFetcher();
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        List localList = this.fetchers;
        Iterator iterator = localList.iterator();
        while (iterator.hasNext()) {
            DataFetcher fetcher = (DataFetcher) iterator.next();
            fetcher.cancel();
        }
    }

    @Override
    public final void cleanup() {
        if (this.exceptions != null) {
            this.pool.release(this.exceptions);
        }
        this.exceptions = null;
        List localList = this.fetchers;
        Iterator iterator = localList.iterator();
        while (iterator.hasNext()) {
            DataFetcher fetcher = (DataFetcher) iterator.next();
            fetcher.cleanup();
        }
    }

    @Override
    public final void loadData(LoadPriority priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) this.pool.acquire();
        DataFetcher fetcher = (DataFetcher) this.fetchers.get(this.index);
        fetcher.loadData(priority, this);
        // If cancel ran while the fetcher was starting, it is repeated so that the fetcher just
        // started is cancelled too.
        if (this.cancelled) {
            this.cancel();
        }
    }

    @Override
    public final DataSource2 getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void onDataReady(Object data) {
        // A null result is handled like a failure but adds no exception to the list.
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            this.tryNextFetcher();
        }
    }
}
