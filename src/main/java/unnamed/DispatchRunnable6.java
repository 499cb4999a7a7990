/*
 * Runnable that carries one deferred call chosen by kind. Kind 0 reports the skip-silence flag to
 * an ExoPlayer audio EventDispatcher; any other kind shows the keyboard on a View, passing flag
 * along.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.material.internal.ViewUtils;

public final class DispatchRunnable6 implements Runnable {

    public final Object target;
    public final boolean flag;
    public final int kind;

    public DispatchRunnable6(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // target is cast by kind at run time, so a mismatched pair throws ClassCastException.
        switch (kind) {
            case 0:
                ((AudioRendererEventListener.EventDispatcher) target).skipSilenceEnabledChanged(flag);
                return;
            default:
                ViewUtils.showKeyboard((View) target, flag);
                return;
        }
    }
}
