/*
 * Adapts a compat animation listener to the platform Animatable2 callback type. Each start or end
 * event the framework reports is passed on with the same drawable to the wrapped Animatable2Compat
 * listener.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    /**
     * Receives every forwarded event. It is set once in the constructor and never replaced.
     */
    public final Animatable2Compat.AnimationCallback delegate;

    public AnimationCallbackAdapter(Animatable2Compat.AnimationCallback listener) {
        this.delegate = listener;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.delegate.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.delegate.onAnimationStart(drawable);
    }
}
