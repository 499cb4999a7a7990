/*
 * Builds a saved-state Bundle from one of three sources chosen by kind: 0 treats source as a
 * ComponentActivity, 1 as a FragmentManager, and any other value as a SavedStateHolder.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public final class SavedStateProvider implements BundleStateProvider {
    public final int kind;
    public final Object source;

    public SavedStateProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        // The source is cast on every call, so a kind that does not match its type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ComponentActivity.z((ComponentActivity) this.source);
            case 1:
                return ((androidx.fragment.app.FragmentManager) this.source).V();
            default:
                return SavedStateHolder.createBundle((SavedStateHolder) this.source);
        }
    }
}
