/*
 * Builds ExoPlayer data sources that read media through a disk cache and fall back to an upstream
 * source that sends an app-specific user agent. The constructor prepares the upstream factory
 * once, from a bandwidth meter and the app name used in the user agent. Each createDataSource call
 * then wraps a fresh upstream source around the shared cache returned by BorderSettings.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.util.Util;

public final class CachingDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final DefaultDataSourceFactory upstreamFactory;

    public CachingDataSourceFactory(Context context) {
        this.context = context;
        String userAgent = Util.getUserAgent(context, context.getString(BgRemoverStringIds.app_name));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        this.upstreamFactory = new DefaultDataSourceFactory(context, bandwidthMeter, new UserAgentDataSourceFactory(userAgent, bandwidthMeter));
    }

    @Override
    public final DataSource createDataSource() {
        // the evictor is constructed but never attached to the cache
        new LeastRecentlyUsedCacheEvictor(52428800L);
        // Reads go to the cache first, cache files are read through FileDataSource, and data
        // fetched upstream is written back through a CacheDataSink over the same cache.
        return new CacheDataSource(BorderSettings.getCache(this.context), this.upstreamFactory.createDataSource(), new FileDataSource(), new CacheDataSink(BorderSettings.getCache(this.context), 52428800L), 3, null);
    }
}
