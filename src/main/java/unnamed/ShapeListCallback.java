/*
 * Holds an ObCShapeListActivity as a BgRemovalListener; it declares no methods of its own.
 */
package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class ShapeListCallback implements BgRemovalListener {
    public final ObCShapeListActivity activity;

    public ShapeListCallback(ObCShapeListActivity activity) {
        this.activity = activity;
    }

}
