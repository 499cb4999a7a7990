/*
 * Factory that lets ExoPlayer open HTTP sources with a fixed user agent.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

/**
 * Specialized Factory for ExoPlayer
 */
public final class UserAgentDataSourceFactory implements HttpDataSource.Factory {
    public final String userAgent;
    public TransferListener transferListener;

    /**
     * Each call builds a new DefaultHttpDataSource that carries only userAgent, so every source it
     * makes sends that agent.
     */
    @Override
    public final HttpDataSource createDataSource() {
        return new DefaultHttpDataSource(userAgent);
    }

    @Override
    public final HttpDataSource.Factory setDefaultRequestProperties(Map defaultRequestProperties) {
        return null;
    }

    public UserAgentDataSourceFactory(String userAgent, DefaultBandwidthMeter defaultBandwidthMeter) {
        this.userAgent = userAgent;
    }
}
