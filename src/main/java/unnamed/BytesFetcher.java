package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

/**
 * Hands image bytes that are already in memory to the loader: kind 0 as a ByteBuffer, any
 * other kind as an InputStream.
 */
public final class BytesFetcher implements DataFetcher {
    public final int kind;
    public final byte[] bytes;
    public final DeleteIconEvent source;

    public BytesFetcher(int kind, byte[] bytes, DeleteIconEvent source) {
        this.kind = kind;
        this.bytes = bytes;
        this.source = source;
    }

    @Override
    public void loadData(LoadPriority priority, DataCallback callback) {
        callback.onDataReady(kind == 0 ? ByteBuffer.wrap(bytes) : new ByteArrayInputStream(bytes));
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return kind == 0 ? ByteBuffer.class : java.io.InputStream.class;
    }

    @Override
    public DataSource2 getDataSource() {
        return DataSource2.LOCAL;
    }
}
