/*
 * Adds or removes a trailing null entry in the shape list of an ObCShapeListActivity and tells its
 * adapter about the change. Kind 0 appends; any other kind removes the last entry.
 */
package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;

public final class LoadingItemRunnable implements Runnable {

    public final int kind;
    public final ObCShapeListActivity activity;

    public LoadingItemRunnable(ObCShapeListActivity obCShapeListActivity, int i) {
        this.kind = i;
        this.activity = obCShapeListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ObCShapeListActivity obCShapeListActivity = this.activity;
                try {
                    if (obCShapeListActivity.shapeListAdapter != null) {
                        ArrayList shapeList = obCShapeListActivity.shapeList;
                        if (shapeList != null) {
                            // A null entry is appended as the extra last row, and its index is the
                            // new size minus one: from 10 entries the list grows to 11 and index
                            // 10 is reported.
                            shapeList.add(null);
                            obCShapeListActivity.shapeListAdapter.notifyItemInserted(obCShapeListActivity.shapeList.size() - 1);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            default:
                ObCShapeListActivity obCShapeListActivity2 = this.activity;
                try {
                    if (obCShapeListActivity2.shapeListAdapter != null) {
                        ArrayList shapeList = obCShapeListActivity2.shapeList;
                        if (shapeList != null) {
                            // Removes the last entry and reports its old index, the new size: from
                            // 11 entries the list drops to 10 and index 10 is reported. On an
                            // empty list remove(-1) throws, and the catch only prints it.
                            shapeList.remove(shapeList.size() - 1);
                            obCShapeListActivity2.shapeListAdapter.notifyItemRemoved(obCShapeListActivity2.shapeList.size());
                        }
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                return;
        }
    }
}
