/*
 * Routes DataSetObserver callbacks to one target whose type is fixed by kind. Kinds 0, 2 and 3 set
 * a CursorRecyclerAdapter's dataValid flag and notify it: true on change, false on invalidation.
 * Kind 1 re-shows or dismisses a DropdownPopup. Kind 4 refreshes a PageIndicatorView on change. On
 * change, kind 5 and every other kind make a ViewPager lay out again.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public final class DataSetChangeListener extends DataSetObserver {

    /**
     * Must match the class of target: each branch casts target, so a mismatched pair throws
     * ClassCastException on the first callback that reaches that branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged() {
        switch (kind) {
            case 0:
                CursorRecyclerAdapter w = (CursorRecyclerAdapter) target;
                w.dataValid = true;
                w.notifyDataSetChanged();
                break;
            case 1:
                DropdownPopup popup = (DropdownPopup) this.target;
                // Re-shows only a popup already on screen, so a data change never opens a closed
                // one.
                if (popup.popupWindow.isShowing()) {
                    popup.show();
                }
                break;
            case 2:
                w = (CursorRecyclerAdapter) target;
                w.dataValid = true;
                w.notifyDataSetChanged();
                break;
            case 3:
                w = (CursorRecyclerAdapter) target;
                w.dataValid = true;
                w.notifyDataSetChanged();
                break;
            case 4:
                Handler handler = PageIndicatorView.f;
                PageIndicatorView indicatorView = (PageIndicatorView) this.target;
                indicatorView.g();
                break;
            default:
                // The pager measures and lays out its pages again from the changed adapter.
                ((ViewPager) target).requestLayout();
        }
    }

    @Override
    public void onInvalidated() {
        switch (kind) {
            case 0:
                CursorRecyclerAdapter adapter = (CursorRecyclerAdapter) target;
                adapter.dataValid = false;
                adapter.notifyDataSetChanged();
                break;
            case 1:
                ((DropdownPopup) this.target).dismiss();
                break;
            case 2:
                adapter = (CursorRecyclerAdapter) target;
                adapter.dataValid = false;
                adapter.notifyDataSetChanged();
                break;
            case 3:
                adapter = (CursorRecyclerAdapter) target;
                adapter.dataValid = false;
                adapter.notifyDataSetChanged();
                break;
            case 5:
                ((ViewPager) this.target).requestLayout();
                break;
            // Kind 4 and kinds outside 0 to 5 keep the default DataSetObserver behaviour on
            // invalidation; only kind 5 lays the pager out again here.
            default:
                super.onInvalidated();
        }

    }

    public DataSetChangeListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }


}
