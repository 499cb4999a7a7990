package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the editor's bottom tools bounce-in; the layout is made visible before the
 * animation starts, so the animation itself needs no follow-up.
 */
public final class ToolsLayoutAnimListener extends AnimatorListenerAdapter {
}
