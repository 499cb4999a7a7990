package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Restores the selected ratio tab of a canvas resize screen (CanvasAutoResizeSheet or
 * CanvasResizeFragment) once its tabs are built.
 */
public final class UseSelectListener {
    public final Fragment fragment;

    public UseSelectListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
