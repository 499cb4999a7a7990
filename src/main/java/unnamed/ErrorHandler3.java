/*
 * An image-load callback whose behaviour is fixed by the integer kind passed at construction.
 * matches casts the incoming result to the Drawable, Bitmap or Resource type that kind expects and
 * returns false for every kind, so a type mismatch surfaces as a ClassCastException rather than as
 * an answer. consume returns without effect for every kind except 5, which only calls
 * PhotoFragment.getLogTag first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Objects;

public final class ErrorHandler3 implements ImageLoadCallback9 {
    /**
     * Chooses the branch in both matches and consume and cannot change after construction, so one
     * instance keeps one behaviour. Values 0 to 28 have their own cases in matches, and any other
     * value takes its default branch.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check; values outside 0 to 28 fall to the default
     * branches.
     */
    public ErrorHandler3(int i) {
        this.kind = i;
    }

    private final void onStart(LoadFailure loadFailure) {
    }

    private final void onStop(LoadFailure loadFailure) {
    }

    private final void onPause(LoadFailure loadFailure) {
    }

    private final void onResumeEvent(LoadFailure loadFailure) {
    }

    private final void onSaveEvent(LoadFailure loadFailure) {
    }

    private final void onRestoreEvent(LoadFailure loadFailure) {
    }

    private final void onCreateEvent(LoadFailure loadFailure) {
    }

    private final void onDestroyEvent(LoadFailure loadFailure) {
    }

    private final void onAttachEvent(LoadFailure loadFailure) {
    }

    private final void onDetachEvent(LoadFailure loadFailure) {
    }

    private final void onShowEvent(LoadFailure loadFailure) {
    }

    private final void onHideEvent(LoadFailure loadFailure) {
    }

    private final void onEnableEvent(LoadFailure loadFailure) {
    }

    private final void onDisableEvent(LoadFailure loadFailure) {
    }

    private final void onFocusEvent(LoadFailure loadFailure) {
    }

    private final void onBlurEvent(LoadFailure loadFailure) {
    }

    private final void onTouchEvent(LoadFailure loadFailure) {
    }

    private final void onDragEvent(LoadFailure loadFailure) {
    }

    private final void onDropEvent(LoadFailure loadFailure) {
    }

    private final void onScrollEvent(LoadFailure loadFailure) {
    }

    private final void onLayoutEvent(LoadFailure loadFailure) {
    }

    private final void onMeasureEvent(LoadFailure loadFailure) {
    }

    private final void onDrawEvent(LoadFailure loadFailure) {
    }

    // Each kind only checks the result type; none of them consumes the event.
    @Override
    public final boolean matches(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast is the only check: a non-Drawable result throws ClassCastException out
                // of matches, while null passes the cast and the method still returns false.
                obj = (Drawable) obj;
                return false;
            case 1:
                obj = (Bitmap) obj;
                return false;
            case 2:
                Bitmap bitmap = (Bitmap) obj;
                return false;
            case 3:
                obj = (Drawable) obj;
                return false;
            case 4:
                obj = (Bitmap) obj;
                return false;
            case 5:
                obj = (Bitmap) obj;
                // Kind 5 also calls PhotoFragment.getLogTag and discards the returned value before
                // returning false.
                PhotoFragment.getLogTag();
                return false;
            case 6:
                obj = (Bitmap) obj;
                return false;
            case 7:
                obj = (Bitmap) obj;
                return false;
            case 8:
                obj = (Drawable) obj;
                return false;
            case 9:
                obj = (Drawable) obj;
                return false;
            case 10:
                obj = (Drawable) obj;
                return false;
            case 11:
                obj = (Drawable) obj;
                return false;
            case 12:
                obj = (Bitmap) obj;
                return false;
            case 13:
                obj = (Bitmap) obj;
                return false;
            case 14:
                obj = (Drawable) obj;
                return false;
            case 15:
                // Kind 15, which PatternListFragment passes to loadImage, throws if handed a
                // Drawable and otherwise returns false, like the other Bitmap kinds.
                obj = (Bitmap) obj;
                return false;
            case 16:
                obj = (Drawable) obj;
                return false;
            case 17:
                obj = (Bitmap) obj;
                return false;
            case 18:
                obj = (Bitmap) obj;
                return false;
            case 19:
                obj = (Bitmap) obj;
                return false;
            case 20:
                obj = (Bitmap) obj;
                return false;
            case 21:
                obj = (Drawable) obj;
                return false;
            case 22:
                obj = (Drawable) obj;
                return false;
            case 23:
                // These kinds expect a Resource; a null result passes the cast and
                // Objects.toString gives "null" without throwing.
                Objects.toString((Resource) obj);
                return false;
            case 24:
                obj = (Drawable) obj;
                return false;
            case 25:
                obj = (Bitmap) obj;
                return false;
            case 26:
                // Kinds 26 and 27 handle a Resource in the same way as kind 23.
                Objects.toString((Resource) obj);
                return false;
            case 27:
                Objects.toString((Resource) obj);
                return false;
            case 28:
                obj = (Bitmap) obj;
                return false;
            default:
                // Any kind above 28 or below 0 lands here and must receive a Resource.
                Objects.toString((Resource) obj);
                return false;
        }
    }

    @Override
    public final void consume(ImageRequest2 loadFailure) {
        // Only kind 5 does anything on failure; every other kind, including unknown ones, returns
        // at once.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                return;
            // Kind 5 has no return of its own: after calling getLogTag and dropping the value, it
            // falls through into the return shared by kinds 3 and 4.
            case 5:
                PhotoFragment.getLogTag();
            case 3:
            case 4:
                return;
            case 6:
                return;
            default:
                return;
        }
    }
}
