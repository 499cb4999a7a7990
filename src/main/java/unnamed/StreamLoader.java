/*
 * Maps uri models onto a loader keyed by url.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * Loads http and https uris through the url loader it wraps, as GlideUrl models.
 */
public final class StreamLoader implements ModelLoader {
    public final ModelLoader urlLoader;

    public StreamLoader(ModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean isHandled(Object model) {
        // Only the exact lowercase schemes match; a model that is not a Uri throws
        // ClassCastException.
        String scheme = ((Uri) model).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The whole uri string becomes the GlideUrl, and size and options pass through unchanged.
        return urlLoader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }
}
