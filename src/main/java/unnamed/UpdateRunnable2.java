package unnamed;

import java.util.ArrayList;

/**
 * Deferred list work of StickerListFragment, by kind: 0 lets item clicks through again after the
 * 500 ms lock, 1 appends the bottom progress row while a page loads, 2 removes that row when no
 * page follows, 3 appends the -11 end row once the catalog is fully shown.
 */
public final class UpdateRunnable2 implements Runnable {
    public final StickerListFragment fragment;
    public final int kind;

    public UpdateRunnable2(StickerListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        StickerListFragment fragment = this.fragment;
        ArrayList items = fragment.items;
        switch (kind) {
            case 0:
                fragment.clickLocked = false;
                return;
            case 1:
                if (fragment.adapter != null) {
                    items.add(null);
                    fragment.adapter.notifyItemInserted(items.size() - 1);
                }
                return;
            case 2:
                if (items.size() > 0 && fragment.adapter != null) {
                    items.remove(items.size() - 1);
                    fragment.adapter.notifyItemRemoved(items.size());
                }
                return;
            default:
                if (fragment.adapter == null) {
                    return;
                }
                if (items.size() != 0) {
                    Object last = items.get(items.size() - 1);
                    if (last == null || (((StickerItem2) last).getImgId() != null && ((StickerItem2) last).getImgId() == -11)) {
                        return;
                    }
                }
                items.add(new StickerItem2(-11));
                fragment.adapter.notifyItemInserted(items.size() - 1);
        }
    }
}
