/*
 * Delivers data to a DataCallback in one of two modes chosen by kind. Kind 0 treats source as a
 * File and hands the callback the ByteBuffer from FileBuffers.mapFile; any other kind hands source
 * back unchanged. cancel and cleanup do nothing in either mode, and getDataSource reports LOCAL
 * for both.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataFetcher {
    public final Object source;
    public final int kind;

    public ByteBufferFetcher(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            default:
                // Pass-through mode reports the runtime class of source, so source must not be
                // null here.
                return this.source.getClass();
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void loadData(LoadPriority loadPriority, DataCallback dataCallback) {
        switch (this.kind) {
            case 0:
                try {
                    // Kind 0 requires source to be a File, or the cast throws ClassCastException.
                    dataCallback.onDataReady(FileBuffers.mapFile((File) this.source));
                    return;
                } catch (IOException e) {
                    // A failed mapping goes to onLoadFailed instead of being thrown; the debug log
                    // is written only when the tag is loggable at DEBUG.
                    if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    dataCallback.onLoadFailed(e);
                    return;
                }
            default:
                dataCallback.onDataReady(this.source);
                return;
        }
    }

    @Override
    public final DataSource2 getDataSource() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        return DataSource2.LOCAL;
    }
}
