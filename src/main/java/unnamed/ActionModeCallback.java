package unnamed;

import android.view.MenuItem;

/**
 * Callback of a support action mode. The click and destroy calls go by two names in the callers;
 * each default forwards to the other, so an implementer overrides one name of each pair.
 */
public interface ActionModeCallback {
    boolean onCreateActionMode(Action mode, MenuBuilder menu);

    boolean onPrepareActionMode(Action mode, MenuBuilder menu);

    default boolean onActionItemClicked(Action mode, MenuItem item) {
        return onMenuItemClicked(mode, item);
    }

    default boolean onMenuItemClicked(Action mode, MenuItem item) {
        return onActionItemClicked(mode, item);
    }

    default void onDestroyActionMode(Action mode) {
        onActionModeDestroyed(mode);
    }

    default void onActionModeDestroyed(Action mode) {
        onDestroyActionMode(mode);
    }
}
