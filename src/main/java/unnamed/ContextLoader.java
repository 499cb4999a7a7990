/*
 * Turns an Integer resource id into Glide load data. With an opener, it fetches the resource
 * through a ResourceDataFetcher keyed by the id. Otherwise it rewrites the id as an
 * android.resource uri and hands that to the delegate loader.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Loads drawable/raw resources given by id. With an opener the resource is opened directly;
 * otherwise the id becomes an "android.resource" uri for the delegate loader.
 */
public class ContextLoader implements ModelLoader {
    public final Context context;
    public final StickerLoader opener;
    public final ModelLoader delegate;

    public ContextLoader(Context context, StickerLoader opener) {
        // The application context is kept so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.opener = opener;
        this.delegate = null;
    }

    public ContextLoader(Context context, ModelLoader delegate) {
        this.context = context.getApplicationContext();
        this.opener = null;
        this.delegate = delegate;
    }

    public Uri toUri(int resourceId) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getResources().getResourcePackageName(resourceId))
                .appendPath(context.getResources().getResourceTypeName(resourceId))
                .appendPath(context.getResources().getResourceEntryName(resourceId))
                .build();
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        // isHandled accepts only Integer models, so this cast holds for any model it approved.
        int resourceId = (Integer) model;
        if (opener != null) {
            return new LoadData(new ObjectKey(model),
                    new ResourceDataFetcher(context.getTheme(), context.getResources(), opener, resourceId));
        }
        return delegate.buildLoadData(toUri(resourceId), width, height, options);
    }

    @Override
    public boolean isHandled(Object model) {
        return model instanceof Integer;
    }
}
