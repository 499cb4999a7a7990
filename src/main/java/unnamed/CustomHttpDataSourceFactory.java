/*
 * Builds ExoPlayer HTTP data sources that all send the user agent given to the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

public final class CustomHttpDataSourceFactory implements HttpDataSource.Factory {
    public TransferListener transferListener;
    public final String userAgent;

    @Override
    public final HttpDataSource createDataSource() {
        // Each call returns a new DefaultHttpDataSource, so no connection state is shared between
        // the sources this factory creates.
        return new DefaultHttpDataSource(userAgent);
    }

    public CustomHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }

    @Override
    public final HttpDataSource.Factory setDefaultRequestProperties(Map map) {
        return null;
    }
}
