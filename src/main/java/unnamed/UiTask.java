/*
 * Runnable that changes the sticker search fragment's lists and tells the matching adapter. mode 0
 * clears the search-in-progress flag. Modes 1 and 4 append an item with id -11 to the tag list or
 * the page list, unless one is already last. Mode 2 appends a null to the page list and the
 * default appends one to the tag list. Mode 3 removes the last page entry.
 */
package unnamed;

import java.util.ArrayList;

public final class UiTask implements Runnable {
    public final StickerSearchFragment3 fragment;
    public final int mode;
    public UiTask(final StickerSearchFragment3 f, int mode) {
        super();
        this.mode = mode;
        this.fragment = f;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final StickerSearchFragment3 s = this.fragment;
                s.isSearchInProgress = false;
                break;
            }
            case 1: {
                final StickerSearchFragment3 s = this.fragment;
                try {

                    boolean addItem = false;
                    // An empty list always gets the -11 item. A list ending in null is left alone
                    // by returning. One ending in an item whose id is not -11 gets a new -11 item,
                    // so running this twice adds only one.
                    if (s.tagItems.size() == 0) {
                        addItem = true;
                    } else {
                        if (s.tagItems.get(s.tagItems.size() - 1) == null)
                            return;
                        if (((TagItem) s.tagItems.get(s.tagItems.size() - 1)).getId() != -11) {
                            addItem = true;
                        }
                    }


                    if (addItem) {
                        s.tagItems.add(new TagItem(-11));

                        // Notifies after the add, so size-1 is the index of the new item: a list
                        // of 4 becomes 5 and reports index 4.
                        s.tagAdapter.notifyItemInserted(s.tagItems.size() - 1);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            break;
        }
            case 2: {
                final StickerSearchFragment3 s = this.fragment;
                try {
                    s.pageItems.add(null);
                    s.stickerAdapter.notifyItemInserted(s.pageItems.size() - 1);


                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                final StickerSearchFragment3 s = this.fragment;
                try {


                    // After the removal the size equals the removed index, so a list of 5 drops
                    // index 4 and reports 4. On an empty list, remove(-1) throws, and the catch
                    // below prints it.
                    s.pageItems.remove(s.pageItems.size() - 1);
                    s.stickerAdapter.notifyItemRemoved(s.pageItems.size());



                } catch (Throwable e) {
                    e.printStackTrace();
                }

            break;
            }

            case 4: {
                final StickerSearchFragment3 s = this.fragment;
                try {

                    boolean addItem = false;
                    if (s.pageItems.size() == 0) {
                        addItem = true;
                    } else  {
                        // Same rule as the tag list: no -11 item is added after a trailing null or
                        // after an existing -11 item.
                        if (s.pageItems.get(s.pageItems.size() - 1) == null)
                            return;
                        if (((ImageItem4) s.pageItems.get(s.pageItems.size() - 1)).getImgId() != -11) {
                            addItem = true;
                        }
                    }



                    if (addItem) {
                        s.pageItems.add(new ImageItem4(-11));

                        s.stickerAdapter.notifyItemInserted(s.pageItems.size() - 1);
                    }


                } catch (Throwable e) {
                    e.printStackTrace();
                }

                break;
            }

            default: {
                final StickerSearchFragment3 s = this.fragment;
                try {
                    // The null entry is added and announced at the new last index, size-1.
                    s.tagItems.add(null);
                    s.tagAdapter.notifyItemInserted(s.tagItems.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
