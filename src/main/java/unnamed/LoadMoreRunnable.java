/*
 * Makes one edit to ObMockListActivity's jsonList, chosen by type, and notifies its adapter. Type
 * 0 appends a null row, type 1 removes the last row, and any other value appends a MockJsonListObj
 * with id -11 unless the last row already has that id. Each branch catches any Throwable and only
 * prints it, so a failing edit does not reach the caller.
 */
package unnamed;

import com.talrono.obmockup.ui.activity.ObMockListActivity;

public final class LoadMoreRunnable implements Runnable {
    public final int type;
    public final ObMockListActivity activity;

    public LoadMoreRunnable(ObMockListActivity obMockListActivity, int i) {
        this.type = i;
        this.activity = obMockListActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ObMockListActivity mockListActivity = this.activity;
                try {
                    mockListActivity.jsonList.add(null);
                    // The inserted index is size - 1 after the add, which keeps the adapter's view
                    // of the list in step with the list.
                    mockListActivity.adapter.notifyItemInserted(mockListActivity.jsonList.size() - 1);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ObMockListActivity mockListActivity2 = this.activity;
                try {
                    mockListActivity2.jsonList.remove(mockListActivity2.jsonList.size() - 1);
                    // After the removal the old last index equals the new size; 5 rows become 4
                    // and index 4 is reported as removed.
                    mockListActivity2.adapter.notifyItemRemoved(mockListActivity2.jsonList.size());
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ObMockListActivity mockListActivity3 = this.activity;
                try {
                    // The append is skipped only when the list is non-empty and its last row's id
                    // is already -11, so repeated runs add no second such row in a row; an empty
                    // list always gets one.
                    if ((mockListActivity3.jsonList == null || mockListActivity3.jsonList.size() != 0) && mockListActivity3.jsonList.get(mockListActivity3.jsonList.size() - 1).getJsonId().intValue() == -11) {
                        return;
                    }
                    mockListActivity3.jsonList.add(new MockJsonListObj(Integer.valueOf(-11)));
                    mockListActivity3.adapter.notifyItemInserted(mockListActivity3.jsonList.size() - 1);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
