/*
 * Adapts the platform's animated back callback to four handlers. Start and progress events are
 * wrapped in BackEventCompat before being passed on. Invoke and cancel call their handlers with no
 * argument.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

/**
 * Platform back callback (API 34) that hands each back event to its handler from
 * BackCallbackFactory.createCallback; progress events arrive as BackEventCompat.
 */
public final class BackCallbackImpl implements OnBackAnimationCallback {
    /**
     * Handlers are fixed at construction and called without a null check.
     */
    public final CancelCallback onBackStarted;
    public final CancelCallback onBackProgressed;
    public final Function0 onBackInvoked;
    public final Function0 onBackCancelled;

    public BackCallbackImpl(CancelCallback onBackStarted, CancelCallback onBackProgressed,
                            Function0 onBackInvoked, Function0 onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        // A new BackEventCompat is built for each event, so handlers never receive the platform
        // BackEvent itself.
        onBackStarted.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        onBackProgressed.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackInvoked() {
        onBackInvoked.invoke();
    }

    @Override
    public void onBackCancelled() {
        onBackCancelled.invoke();
    }
}
