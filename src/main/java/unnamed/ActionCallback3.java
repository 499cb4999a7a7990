package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Single-method callback for triggering an action; as a pull-to-refresh listener the refresh
 * runs the action.
 */
public interface ActionCallback3 extends SwipeRefreshLayout.OnRefreshListener {
    void performAction();

    @Override
    default void onRefresh() {
        performAction();
    }
}
