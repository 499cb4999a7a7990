/*
 * Lets subclasses implement ImageTarget while inheriting no-op lifecycle and drawable callbacks;
 * the request is stored in one public field by setRequestOptions and read back by
 * getRequestOptions, and onDestroy is final, so subclasses cannot change it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class RequestTargetBase implements ImageTarget {

    public ImageRequest request;

    @Override
    public void onStart() {
        // No-op
    }

    @Override
    public void onStop() {
        // No-op
    }

    @Override
    public final void onDestroy() {
        //No-op
    }

    @Override
    public void setPlaceholder(Drawable drawable) {
        // No-op
    }

    @Override
    public void setFallbackDrawable(Drawable drawable) {
        // No-op
    }

    @Override
    public void setErrorDrawable(Drawable drawable) {
        // No-op
    }

    @Override
    public void setRequestOptions(ImageRequest request) {
        this.request = request;
    }

    @Override
    public ImageRequest getRequestOptions() {
        return request;
    }
}
