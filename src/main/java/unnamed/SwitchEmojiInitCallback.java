/*
 * Holds a SwitchCompat through a WeakReference and tells it that emoji initialization has
 * finished. The weak reference lets the switch be garbage collected while this callback is
 * pending, and nothing happens if it already has been.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class SwitchEmojiInitCallback extends Task2 {
    public final WeakReference switchRef;

    public SwitchEmojiInitCallback(SwitchCompat switchCompat) {
        super();
        switchRef = new WeakReference<>(switchCompat);
    }

    /**
     * Does the same as execute, so the switch is notified on both paths.
     */
    @Override
    public final void onCancel() {
        SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();

        if (switchCompat != null) {
            switchCompat.onEmojiCompatInitializedForSwitchText();
        }

    }

    @Override
    public final void execute() {
        SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();

        if (switchCompat != null) {
            switchCompat.onEmojiCompatInitializedForSwitchText();
        }

    }
}
