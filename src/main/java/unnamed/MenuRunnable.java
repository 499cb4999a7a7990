package unnamed;

import java.util.ArrayList;

/**
 * Posted list updates of the home template list; kind picks the change.
 */
public final class MenuRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public MenuRunnable(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        ArrayList items = homeFragment.items;
        try {
            switch (kind) {
                // Kind 0 appends the -11 end marker once the last page is in, unless the list
                // already ends with a loading slot or a marker.
                case 0:
                    if (items.size() != 0) {
                        Object last = items.get(items.size() - 1);
                        if (last == null || (((IconItem2) last).getJsonId() != null && ((IconItem2) last).getJsonId().intValue() == -11)) {
                            return;
                        }
                    }
                    items.add(new IconItem2(-11));
                    homeFragment.adapter.notifyItemInserted(items.size() - 1);
                    return;
                // Kind 1 lets the list take a new load request again.
                case 1:
                    homeFragment.isPendingLoad = false;
                    return;
                // Kind 2 appends a null row as the load-more slot.
                case 2:
                    items.add(null);
                    homeFragment.adapter.notifyItemInserted(items.size() - 1);
                    return;
                // Kind 3 removes the last row again.
                default:
                    if (items.size() > 0) {
                        items.remove(items.size() - 1);
                        homeFragment.adapter.notifyItemRemoved(items.size());
                    }
                    return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
