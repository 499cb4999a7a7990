package unnamed;

import com.bumptech.glide.load.Options;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Loads a resource given by id: the id becomes an "android.resource" uri for the delegate loader.
 * Ids that are not found load nothing.
 */
public class ResourceSourceLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceSourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    public Uri toUri(int resourceId) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + resources.getResourcePackageName(resourceId) + '/'
                    + resources.getResourceTypeName(resourceId) + '/'
                    + resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            // buildLoadData turns this null into a null result instead of an error.
            return null;
        }
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The cast expects isHandled to have accepted the model first; any other type throws
        // ClassCastException.
        Uri uri = toUri((Integer) model);
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean isHandled(Object model) {
        return model instanceof Integer;
    }
}
