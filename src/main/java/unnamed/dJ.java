package unnamed;

import com.bumptech.glide.load.Options;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Loads "android.resource://package/type/name" (or ".../id") uris of this app's own resources:
 * the uri is turned back into the resource id and opened as in AlarmScheduler's mode.
 */
public final class dJ extends ContextLoader {
    public final int mode;

    public dJ(Context context, int mode) {
        super(context, (StickerLoader) new AlarmScheduler(context, mode));
        this.mode = mode;
    }

    public int toResourceId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 1) {
            return Integer.parseInt(segments.get(0));
        }
        return context.getResources().getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return super.buildLoadData(toResourceId((Uri) model), width, height, options);
    }

    @Override
    public boolean isHandled(Object model) {
        return model instanceof Uri && ContentResolver.SCHEME_ANDROID_RESOURCE.equals(((Uri) model).getScheme())
                && context.getPackageName().equals(((Uri) model).getAuthority());
    }
}
