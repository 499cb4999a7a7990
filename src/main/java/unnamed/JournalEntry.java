/*
 * Describes the on-disk files for one cache key. For each of the cache's valueCount slots it holds
 * a clean file, a temporary dirty file and a length, plus an editor and a dirty flag that are set
 * elsewhere.
 */
package unnamed;

import java.io.File;

public final class JournalEntry {
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public DiskEditor editor;
    public boolean dirty;

    public JournalEntry(DiskCache journal, String key) {
        this.cache = journal;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        // One builder is reused and cut back to "key." each round. Key "a" with two values gives
        // a.0, a.0.tmp, a.1 and a.1.tmp in the cache directory.
        StringBuilder keyBuilder = new StringBuilder(key).append('.');
        int truncateTo = keyBuilder.length();
        for (int i = 0; i < cache.valueCount; ++i) {
            keyBuilder.append(i);
            this.cleanFiles[i] = new File(cache.directory, keyBuilder.toString());
            keyBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, keyBuilder.toString());
            keyBuilder.setLength(truncateTo);
        }
    }
    /**
     * Each length gets a leading space, so lengths 3 and 10 give " 3 10"; zero values give an
     * empty string.
     */
    public final String formatLengths() {
        StringBuilder lengthBuilder = new StringBuilder();
        long[] arr = this.lengths;
        int size = arr.length;
        for (int i = 0; i < size; ++i) {
            long length = arr[i];
            lengthBuilder.append(' ').append(length);
        }
        return lengthBuilder.toString();
    }
}
