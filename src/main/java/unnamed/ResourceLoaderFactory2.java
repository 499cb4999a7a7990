/*
 * Builds a ModelLoader whose kind is picked by resourceType, and also serves as a StickerLoader
 * that opens raw resources as InputStreams and closes them. Type 0 wraps this object in a
 * ContextModelLoader, and type 1 returns a ThumbnailUriLoaderFactory. Any other type looks up the
 * loader registered for Integer to AssetFileDescriptor and wraps that in a ContextModelLoader.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoaderFactory2 implements SourceFactory, StickerLoader {
    public final Context resourceContext;
    public final int resourceType;

    @Override
    public Class getResourceClass() {
        return InputStream.class;
    }

    @Override
    public Object load(Resources resources, int id, Resources.Theme theme) {
        // The theme is not used; the raw resource is opened by id alone.
        return resources.openRawResource(id);
    }

    @Override
    public void dispose(Object resource) throws IOException {
        ((InputStream) resource).close();
    }

    @Override
    public final ModelLoader build(ImageLoader2 imageLoader2) {
        Context context;
        ModelLoader factory;

        switch (this.resourceType) {

            case 0:
                context = resourceContext;
                factory = new ContextModelLoader(context,
                        this);
                break;

            case 1:
                context = resourceContext;
                factory = new ThumbnailUriLoaderFactory(context, 1);
                break;

            default:
                factory = imageLoader2.findMatchingFactory(Integer.class, AssetFileDescriptor.class);
                context = resourceContext;
                factory = new ContextModelLoader(context,
                        factory);
                break;

        }
        return factory;
    }

    public ResourceLoaderFactory2(Context context, int type) {
        this.resourceType = type;
        this.resourceContext = context;
    }
}
