package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Two jobs under one name. As the pattern list adapter's tracker (kind 29) it hands the retry row's
 * tap and the back-to-top switch to DispatchListener's pattern list kind. As a stream state holder
 * it wraps an image stream so that the decoders can read its header and start again from the
 * beginning.
 */
public final class StockSettingsListener implements Callback2, StateHolder {
    // Enough for any image header the decoders peek at.
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    public final PatternListFragment fragment;
    public final int kind;
    public final BufferedInputStream stream;
    public final ArrayPool streamCache;

    public StockSettingsListener(PatternListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.stream = null;
        this.streamCache = null;
    }

    public StockSettingsListener(InputStream stream, ArrayPool streamCache) {
        this.fragment = null;
        this.kind = 0;
        this.streamCache = streamCache;
        this.stream = new BufferedInputStream(stream);
        this.stream.mark(MARK_LIMIT);
    }

    @Override
    public void accept(Integer page) {
        new DispatchListener(fragment, kind).onProgress(page);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        new DispatchListener(fragment, kind).onEnabledChanged(enabled);
    }

    /**
     * The stream, rewound to its start.
     */
    @Override
    public Object getState() {
        if (stream == null) {
            return null;
        }
        try {
            stream.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }

    @Override
    public void reset() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
