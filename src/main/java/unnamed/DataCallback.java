package unnamed;

/**
 * Told when a data fetcher has its data or has failed.
 */
public interface DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception exception);
}
