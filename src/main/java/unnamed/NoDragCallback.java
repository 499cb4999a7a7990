/*
 * Drag callback that keeps users from dragging an AppBarLayout by refusing every drag.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class NoDragCallback extends AppBarLayout.Behavior.DragCallback {
    @Override
    public final boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
