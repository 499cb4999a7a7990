package unnamed;

/**
 * Callback for a data fetch outcome: failure, success with data, or cancellation.
 */
public interface ResultCallback8 {
    void onFailure(EntryKey key, Exception e, DataFetcher dataFetcher, DataSource2 dataSource);

    void onSuccess(EntryKey sourceKey, Object data, DataFetcher dataFetcher, DataSource2 dataSource, EntryKey attemptedKey);

    void onCancel();

    // Data to be written to the disk cache first: the load runs again on the cache's thread.
    void reschedule();
}
