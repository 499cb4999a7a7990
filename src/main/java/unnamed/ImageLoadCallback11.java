/*
 * Pairs an int selector with a callback that checks a loaded image resource and consumes a
 * request. The selector only picks which class matches casts its argument to, and consume reads
 * the selector without touching the request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class ImageLoadCallback11 implements ImageLoadCallback9 {
    /**
     * Selects the cast in matches: 0 to 2 use ImageResult, 3 and 5 use Bitmap, and 4 and 6 to 11
     * use Drawable.
     */
    public final int type;

    public ImageLoadCallback11(int i) {
        this.type = i;
    }

    private final void discardTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void dropTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void skipTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void releaseTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void clearTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void resetTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void ignoreTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void forgetTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void detachTarget(ImageCallbackTarget imageCallbackTarget) {}

    private final void abandonTarget(ImageCallbackTarget imageCallbackTarget) {}

    /**
     * A null resource passes every cast, so null never throws here and yields false like any other
     * input.
     */
    @Override
    public final boolean matches(Object resource) {
        // Each branch only casts resource, so a wrong object type for the given type throws
        // ClassCastException; the result is always false.
        switch (this.type) {
            case 0: {
                // The string Objects.toString returns is discarded; for null it gives "null" and
                // does not throw.
                Objects.toString((ImageResult) resource);
                return false;
            }
            case 1: {
                Objects.toString((ImageResult) resource);
                return false;
            }
            case 2: {
                Objects.toString((ImageResult) resource);
                return false;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) resource;
                return false;
            }
            case 4: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 5: {
                Bitmap bitmap = (Bitmap) resource;
                return false;
            }
            case 6: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 7: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 8: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 9: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 10: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            case 11: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
            // Any selector outside 0 to 11, negatives included, takes the Drawable cast.
            default: {
                Drawable drawable = (Drawable) resource;
                return false;
            }
        }
    }

    /**
     * The request passed in is neither read nor changed; only the selector is loaded into a local.
     */
    @Override
    public final void consume(ImageRequest2 imageCallbackTarget) {
        int type = this.type;
    }
}
