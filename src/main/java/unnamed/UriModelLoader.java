/*
 * Converts string or URL models and passes them to a wrapped loader. isHandled accepts every model
 * of the configured kind. buildLoadData converts the model and forwards it to the delegate with
 * the requested size and options. A string that cannot become a usable URI yields no load data.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

// Kind 0 turns string paths into URIs, any other kind wraps URLs; both hand the result to the delegate.
public final class UriModelLoader implements ModelLoader {
    public final int kind;
    public final ModelLoader delegate;
    public UriModelLoader(ModelLoader delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Both kinds return true right after the cast, so a model of the wrong type throws
     * ClassCastException rather than returning false.
     */
    @Override
    public final boolean isHandled(Object model) {
        switch (kind) {
            case 0:
            String text = (String)model;
            return true;

            default:
            URL link = (URL)model;
            return true;

        }
    }
    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (kind) {
            case 0:
            String path = (String) model;
            LoadData loadData;
            Uri uri;
            // TextUtils.isEmpty covers both null and "", giving a null URI and therefore null load
            // data.
            if (TextUtils.isEmpty(path)) {
                uri = null;
            } else if (path.charAt(0) == '/') {
                uri = Uri.fromFile(new File(path));
            } else {
                uri = Uri.parse(path);
                String scheme = uri.getScheme();
                if (scheme == null) {
                    uri = Uri.fromFile(new File(path));
                }
            }

            ModelLoader loader;
            lookup: {
                // Null is returned both for a null URI and for a URI the delegate rejects, so
                // callers cannot tell these two cases apart.
                if (uri != null) {
                    loader = this.delegate;
                    if (loader.isHandled(uri)) {
                        loadData = loader.buildLoadData(uri, width, height, options);
                        break lookup;
                    }
                }

                loadData = null;
            }

            return loadData;

            default:
                // Unlike the string kind, this path skips the delegate's isHandled check and
                // always asks the delegate for load data.
                URL url = (URL) model;
                GlideUrl glideUrl = new GlideUrl(url);
                return this.delegate.buildLoadData(glideUrl, width, height, options);
        }
    }
}
