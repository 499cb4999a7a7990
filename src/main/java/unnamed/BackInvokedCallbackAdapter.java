package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Platform back callback that runs the handler given to BackInvokedCompat.createCallback; mode is
 * kept as the caller passed it.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final Function0 onBackInvoked;
    public final int mode;

    public BackInvokedCallbackAdapter(Function0 onBackInvoked, int mode) {
        this.onBackInvoked = onBackInvoked;
        this.mode = mode;
    }

    @Override
    public void onBackInvoked() {
        onBackInvoked.invoke();
    }
}
