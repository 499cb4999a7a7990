package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.Options;

/**
 * Loader for local uris (content, file and android.resource): the content source makes the
 * fetcher that reads the data behind the uri.
 */
public final class ThumbnailModelLoader implements ModelLoader {
    public final ContentSource source;

    public ThumbnailModelLoader(ContentSource source) {
        this.source = source;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new LoadData(new ObjectKey(uri), this.source.createFetcher(uri));
    }

    @Override
    public boolean isHandled(Object model) {
        String scheme = ((Uri) model).getScheme();
        return ContentResolver.SCHEME_FILE.equals(scheme) || ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }
}
