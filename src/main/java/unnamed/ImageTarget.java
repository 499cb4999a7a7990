/*
 * Interface for a target that gets lifecycle callbacks, loads a model with a result filter, and
 * holds request options, callbacks and placeholder, error and fallback drawables.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends LifecycleCallbacks {
    void setCallback(ResourceCallback callback);

    void loadModel(Object model, Filter2 result);

    void setRequestOptions(ImageRequest request);

    void setTransition(ResourceCallback callback);

    void setPlaceholder(Drawable drawable);

    void setErrorDrawable(Drawable drawable);

    ImageRequest getRequestOptions();

    void setFallbackDrawable(Drawable drawable);
}
