package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Hands a tap on a shadow-theme card back to the screen that lists them (ShadowThemeFragment).
 */
public final class ViewHolderRef {
    public final Fragment fragment;

    public ViewHolderRef(Fragment fragment) {
        this.fragment = fragment;
    }
}
