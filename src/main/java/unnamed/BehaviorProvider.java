package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Supplies a {@link CoordinatorLayout.Behavior}.
 */
public interface BehaviorProvider {
    CoordinatorLayout.Behavior getBehavior();
}
