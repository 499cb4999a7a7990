/*
 * Edits FontSearchFragment's lists and notifies the matching adapter, chosen by type. Type 0
 * appends a TagItem2 with id -11 to tagList, type 1 appends a FontCatalog with id -11 to
 * fontFamilies, type 2 appends a null to fontFamilies, and any other value removes the last
 * fontFamilies entry. The fontFamilies branches do nothing when the list is null and notify only
 * when obFontSearchFamilyAdapter exists. Every branch catches any Throwable and prints it.
 */
package unnamed;

public final class PagingRunnable implements Runnable {
    public final int type;
    public final FontSearchFragment target;

    public PagingRunnable(FontSearchFragment target, int t) {
        this.type = t;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                FontSearchFragment fragment = this.target;
                try {
                    // Appends when tagList is empty or its last entry is non-null with an id other
                    // than -11; a null last entry or an existing -11 entry prevents the append.
                    if (fragment.tagList.size() == 0 || (fragment.tagList.get(fragment.tagList.size() - 1) != null && fragment.tagList.get(fragment.tagList.size() - 1).getId() != -11)) {
                        fragment.tagList.add(new TagItem2(-11));
                        fragment.adapter.notifyItemInserted(fragment.tagList.size() - 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                try {
                    FontSearchFragment fragment = this.target;
                    // Returns early when fontFamilies is null, or is non-empty and ends in a null
                    // or a catalog id of -11; so an empty list, or one ending in any other entry,
                    // gets the new entry.
                    if (((fragment.fontFamilies == null || fragment.fontFamilies.size() != 0) && (fragment.fontFamilies == null || fragment.fontFamilies.get(fragment.fontFamilies.size() - 1) == null || fragment.fontFamilies.get(fragment.fontFamilies.size() - 1).getCatalogId().intValue() == -11)) || fragment.fontFamilies == null) {
                        return;
                    }
                    fragment.fontFamilies.add(new FontCatalog(-11));
                    if (fragment.obFontSearchFamilyAdapter != null && fragment.fontFamilies != null) {
                        fragment.obFontSearchFamilyAdapter.notifyItemInserted(fragment.fontFamilies.size() - 1);
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                try {
                    FontSearchFragment fragment = this.target;
                    if (fragment.fontFamilies != null) {
                        fragment.fontFamilies.add(null);
                        if (fragment.obFontSearchFamilyAdapter != null) {
                            fragment.obFontSearchFamilyAdapter.notifyItemInserted(fragment.fontFamilies.size() - 1);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                try {
                    FontSearchFragment fragment = this.target;
                    if (fragment.fontFamilies != null) {
                        // Removing from an empty list throws and is only printed; otherwise the
                        // old last index equals the new size, which is what gets reported.
                        fragment.fontFamilies.remove(fragment.fontFamilies.size() - 1);
                        if (fragment.obFontSearchFamilyAdapter != null) {
                            fragment.obFontSearchFamilyAdapter.notifyItemRemoved(fragment.fontFamilies.size());
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
