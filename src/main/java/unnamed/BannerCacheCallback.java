/*
 * Bitmap-load target that, once an image is ready, flags an app entry as cached and hands it to a
 * background task. cacheType 0 sets the banner-cache flag, and any other value sets the logo-cache
 * flag. The loaded drawable itself is not used. The entry goes to a ContentResolverTask on
 * AsyncTask's executor, with a mode of 0 or 1 matching the flag that was set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

public final class BannerCacheCallback extends BitmapTarget {
    public final int cacheType;
    public final CacheSource source;
    public final AppInfo view;

    public BannerCacheCallback(CacheSource catalogCacheSource, AppInfo catalogAppInfo, int i) {
        this.cacheType = i;
        this.source = catalogCacheSource;
        this.view = catalogAppInfo;
    }

    @Override
    public final void onResourceReady(Object obj, Filter2 resultEmitter) {
        switch (this.cacheType) {
            case 0:
                Drawable drawable = (Drawable) obj;
                AppInfo catalogAppInfo = this.view;
                SingleElement.clear();
                try {
                    catalogAppInfo.setIsBannerCache(1);
                    CatalogMapper catalog = this.source.catalog;
                    // With no catalog mapper, the flag stays set only on the in-memory AppInfo and
                    // no task is scheduled.
                    if (catalog != null) {
                        AsyncTask.execute(new ContentResolverTask(catalog, catalogAppInfo, 0));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            default:
                Drawable drawable2 = (Drawable) obj;
                AppInfo catalogAppInfo2 = this.view;
                SingleElement.clear();
                try {
                    catalogAppInfo2.setIsLogoCache(1);
                    CatalogMapper catalog2 = this.source.catalog;
                    if (catalog2 != null) {
                        AsyncTask.execute(new ContentResolverTask(catalog2, catalogAppInfo2, 1));
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
        }
    }
}
