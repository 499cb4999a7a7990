package unnamed;

/** Placeholder cache of a compressor built through its DeleteIconEvent constructor; holds nothing yet. */
public final class TempFileStore {
    public TempFileStore() {
    }
}
