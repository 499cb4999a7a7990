package unnamed;

/**
 * Fetches the data of one image source in the background and reports it to a DataCallback.
 */
public interface DataFetcher {
    void loadData(LoadPriority priority, DataCallback callback);

    void cleanup();

    void cancel();

    Class getDataClass();

    DataSource2 getDataSource();
}
