/*
 * Turns a model into an InputStream for a DataFetcher caller. loadData builds the stream, keeps it
 * in data and hands it to the callback, and cleanup later closes that same stream, so cleanup
 * belongs after the caller has finished reading.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a model as a stream: kind 0 a data uri ("data:image/png;base64,..."), kind 1 a file.
 */
public final class ModelFetcher implements DataFetcher {
    public final int kind;
    public final Object model;
    public final Object source;
    public InputStream data;

    public ModelFetcher(int kind, Object model, Object source) {
        this.kind = kind;
        this.model = model;
        this.source = source;
    }

    @Override
    public void loadData(LoadPriority priority, DataCallback callback) {
        try {
            // Any kind other than 0 takes the file branch, where model must be a File for the cast
            // to succeed.
            if (kind == 0) {
                String uri = (String) model;
                int comma = uri.indexOf(',');
                if (!uri.startsWith("data:image") || comma == -1) {
                    throw new IllegalArgumentException("Not a valid image data URL.");
                }
                // Only the header before the first comma is checked, e.g.
                // data:image/png;base64,... passes while data:image/svg+xml,... is rejected here.
                if (!uri.substring(0, comma).endsWith(";base64")) {
                    throw new IllegalArgumentException("Not a base64 image data URL.");
                }
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch below reports through onLoadFailed.
                data = new ByteArrayInputStream(Base64.decode(uri.substring(comma + 1), Base64.DEFAULT));
            } else {
                data = new FileInputStream((File) model);
            }
            callback.onDataReady(data);
        } catch (IOException | IllegalArgumentException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        Closeable stream = data;
        // data is still null when loadData never ran or failed before a stream was opened.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // Nothing is left to release.
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource2 getDataSource() {
        return DataSource2.LOCAL;
    }
}
