/*
 * Builds platform back callbacks through the shared INSTANCE: each of the four handlers is passed
 * with its name to Logger.checkNotNullParameter, then all four go to BackCallbackImpl in the same
 * order.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {

    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    /**
     * OnBackInvokedCallback exists only from Android 13, so callers need that API level.
     */
    public final OnBackInvokedCallback createCallback(CancelCallback onBackStarted,
                                                     CancelCallback onBackProgressed,
                                                     Function0 onBackInvoked,
                                                     Function0 onBackCancelled) {
        Logger.checkNotNullParameter(onBackStarted, "onBackStarted");
        Logger.checkNotNullParameter(onBackProgressed, "onBackProgressed");
        Logger.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        Logger.checkNotNullParameter(onBackCancelled, "onBackCancelled");

        return new BackCallbackImpl(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
