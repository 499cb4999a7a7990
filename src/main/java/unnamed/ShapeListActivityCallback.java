package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

/**
 * The shape list screen as the selection listener of its shape grid: a chosen free shape opens
 * the shape crop editor from that screen.
 */
public final class ShapeListActivityCallback implements BgRemovalListener {
    public final ObCShapeListActivity activity;

    public ShapeListActivityCallback(ObCShapeListActivity activity) {
        this.activity = activity;
    }
}
