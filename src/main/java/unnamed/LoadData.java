package unnamed;

/**
 * What a model loader hands back for one model: the key the loaded data is cached under and
 * the fetcher that loads it.
 */
public class LoadData {
    public final EntryKey sourceKey;
    public final DataFetcher fetcher;

    public LoadData(EntryKey sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
