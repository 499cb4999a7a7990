package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * State of a cascading menu: the menus showing (one Triplet each, the outermost first), the
 * handler that runs the delayed hover actions, and the anchor view with the layout listener that
 * keeps the menus in place or closes them when the anchor goes away.
 */
public class ScrollListenerHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Triplet> showingMenus = new ArrayList<>();
    // The same list under the name the layout listener reads.
    public final ArrayList<Triplet> entries = showingMenus;
    public View anchorView;
    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public boolean isAttached() {
        return !showingMenus.isEmpty() && showingMenus.get(0).popup.isShowing();
    }

    // Closes the innermost menu first.
    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            Triplet triplet = showingMenus.get(i);
            if (triplet.popup.isShowing()) {
                triplet.popup.dismiss();
            }
        }
    }
}
