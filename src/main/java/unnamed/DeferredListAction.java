/*
 * Runnable that applies one of seven list edits to a StickerSearchFragment2, chosen by the action
 * code given at construction. Codes 1 and 4 append a -11 marker item to the tag or sticker list.
 * Codes 2 and 5 append a null entry, while code 3 and any code outside 0 to 5 remove the last
 * entry. Code 0 clears loadingInProgress. Each list change is followed by the matching adapter
 * notification, so adapter positions stay in step with the list. Any Throwable from a list edit is
 * caught and printed rather than propagated.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredListAction implements Runnable {
    public final int action;
    public final StickerSearchFragment2 fragment;

    public DeferredListAction(StickerSearchFragment2 stickerSearchFragment, int i) {
        this.action = i;
        this.fragment = stickerSearchFragment;
    }

    @Override
    public final void run() {
        ArrayList arrayList;
        int i = this.action;
        StickerSearchFragment2 stickerSearchFragment = this.fragment;
        switch (i) {
            case 0:
                // Only resets the flag; no list or adapter is touched.
                stickerSearchFragment.loadingInProgress = false;
                return;
            case 1:
                try {
                    arrayList = stickerSearchFragment.popularTags;
                    // The marker is appended only if the list is empty or its last entry is
                    // neither null nor already a -11 tag, so repeated runs never stack two markers
                    // or put one after a null entry.
                    if (arrayList.size() != 0) {
                        arrayList = stickerSearchFragment.popularTags;
                        if (arrayList.get(arrayList.size() - 1) == null) {
                            return;
                        }
                        arrayList = stickerSearchFragment.popularTags;
                        if (((TagItem2) arrayList.get(arrayList.size() - 1)).getId().intValue() == -11) {
                            return;
                        }
                    }
                    stickerSearchFragment.popularTags.add(new TagItem2(Integer.valueOf(-11)));
                    // The new item sits at size minus one, so that index is the position reported
                    // as inserted.
                    stickerSearchFragment.tagAdapter.notifyItemInserted(stickerSearchFragment.popularTags.size() - 1);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Appends a null placeholder entry to the sticker list.
                    stickerSearchFragment.stickerItems.add(null);
                    stickerSearchFragment.stickerAdapter.notifyItemInserted(stickerSearchFragment.stickerItems.size() - 1);
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
            case 3:
                try {
                    arrayList = stickerSearchFragment.stickerItems;
                    // Removes the last sticker. For a list of 5, index 4 goes and the new size, 4,
                    // is exactly the removed position passed to notifyItemRemoved. On an empty
                    // list remove(-1) throws and is caught.
                    arrayList.remove(arrayList.size() - 1);
                    stickerSearchFragment.stickerAdapter.notifyItemRemoved(stickerSearchFragment.stickerItems.size());
                    return;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
            case 4:
                try {
                    if (stickerSearchFragment.stickerItems.size() != 0) {
                        ArrayList stickerItems = stickerSearchFragment.stickerItems;
                        // Same duplicate guard as code 1, checked on getImgId of the last sticker.
                        if (stickerItems.get(stickerItems.size() - 1) == null || ((StickerItem2) stickerItems.get(stickerItems.size() - 1)).getImgId().intValue() == -11) {
                            return;
                        }
                    }
                    stickerSearchFragment.stickerItems.add(new StickerItem2(Integer.valueOf(-11)));
                    stickerSearchFragment.stickerAdapter.notifyItemInserted(stickerSearchFragment.stickerItems.size() - 1);
                    return;
                } catch (Throwable th4) {
                    th4.printStackTrace();
                    return;
                }
            case 5:
                try {
                    // Appends a null placeholder entry to the tag list.
                    stickerSearchFragment.popularTags.add(null);
                    stickerSearchFragment.tagAdapter.notifyItemInserted(stickerSearchFragment.popularTags.size() - 1);
                    return;
                } catch (Throwable th5) {
                    th5.printStackTrace();
                    return;
                }
            default:
                try {
                    arrayList = stickerSearchFragment.popularTags;
                    // Tag-list twin of code 3: the new size equals the removed index.
                    arrayList.remove(arrayList.size() - 1);
                    stickerSearchFragment.tagAdapter.notifyItemRemoved(stickerSearchFragment.popularTags.size());
                    return;
                } catch (Throwable th6) {
                    th6.printStackTrace();
                    return;
                }
        }
    }
}
