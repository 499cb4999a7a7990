/*
 * Creates loaders that turn a Uri into LoadData, choosing a behaviour by kind. Kind 0 accepts any
 * Uri that ActivityAliveUtils accepts and fetches it with UriFetcher. Kind 1 takes non-video Uris
 * and kind 2 takes Uris with a "video" path segment, and both serve only thumbnail-sized requests
 * from a MediaStoreFetcher.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public final class ThumbnailUriLoaderFactory implements ModelLoaderFactory {

    public final int kind;
    public final Context context;

    /**
     * Kinds 1 and 2 keep the application context instead of the given one. Kind 0 and any other
     * value keep the context as passed.
     */
    public ThumbnailUriLoaderFactory(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.context = context;
                break;
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                return;
        }
    }

    /**
     * Kind 1 accepts a valid Uri without a "video" path segment, while any kind other than 0 or 1
     * requires one.
     */
    @Override
    public boolean handles(Object model) {
        switch (kind) {
            case 0:
                return ActivityAliveUtils.isValid((Uri) model);
            case 1: {
                Uri uri = (Uri) model;
                return ActivityAliveUtils.isValid(uri) && !uri.getPathSegments().contains("video");
            }
            default: {
                Uri uri = (Uri) model;
                return ActivityAliveUtils.isValid(uri) && uri.getPathSegments().contains("video");
            }
        }
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) model;
                ObjectKey key = new ObjectKey(uri);
                UriFetcher fetcher = new UriFetcher(0, context, uri);
                return new LoadData(key, fetcher);
            }
            case 1: {
                Uri uri = (Uri) model;
                LoadData result = null;
                // Only thumbnail-sized requests are served from MediaStore.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    ObjectKey key = new ObjectKey(uri);
                    ContentResolver resolver = context.getContentResolver();
                    CatalogSyncRepository repo = new CatalogSyncRepository(resolver);
                    MediaStoreFetcher fetcher = MediaStoreFetcher.create(context, uri, repo);
                    result = new LoadData(key, fetcher);
                }
                return result;
            }
            default: {
                Uri uri = (Uri) model;
                LoadData result = null;
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long duration = (Long) options.get(VideoFrameOptions.DURATION);
                    // The video path also needs the DURATION option to be exactly -1; when it is
                    // absent or has any other value, the method returns null.
                    if (duration != null && duration == -1L) {
                        ObjectKey key = new ObjectKey(uri);
                        ContentResolver resolver = context.getContentResolver();
                        JsonIdSource repo = new JsonIdSource(resolver);
                        MediaStoreFetcher fetcher = MediaStoreFetcher.create(context, uri, repo);
                        result = new LoadData(key, fetcher);
                    }
                }
                return result;
            }
        }
    }
}
