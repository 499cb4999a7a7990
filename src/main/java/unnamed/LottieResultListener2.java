/*
 * Delivers an animation load result to a LottieAnimationView held through a weak reference, so a
 * pending load does not keep the view alive. Mode 0 treats the result as a Throwable. It sets the
 * view's image from a resource id when that id is non-zero. It then passes the Throwable to a
 * callback read from the view, or to a static one when that callback is null. Any other mode
 * applies the result as the view's composition.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class LottieResultListener2 implements ResultCallback {
    public final int mode;
    public final WeakReference<LottieAnimationView> viewRef;

    public LottieResultListener2(LottieAnimationView view, int mode) {
        this.mode = mode;
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onResult(Object result) {
        LottieAnimationView view = viewRef.get();
        // If the view has already been collected, the result is dropped.
        if (view == null) {
            return;
        }
        switch (mode) {
            case 0:
                Throwable throwable = (Throwable) result;
                int fallbackResource = view.d;
                if (fallbackResource != 0) {
                    view.setImageResource(fallbackResource);
                }
                ResultCallback fallbackCallback = view.c;
                if (fallbackCallback == null) {
                    fallbackCallback = LottieAnimationView.y;
                }
                fallbackCallback.onResult(throwable);
                break;
            default:
                view.setComposition((ItemState) result);
                break;
        }
    }
}
