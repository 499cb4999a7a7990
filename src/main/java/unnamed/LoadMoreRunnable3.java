/*
 * Runnable whose type selects one edit to a pattern grid fragment's item list, each followed by
 * the matching adapter notification. Type 0 appends a null row, and type 1 removes the last row.
 * Type 2 appends an ImageItem4 with image id -11 unless the list is non-empty and ends in null or
 * in such an item. Any other type does nothing. Each branch prints and swallows its own errors.
 */
package unnamed;

import java.util.ArrayList;

public final class LoadMoreRunnable3 implements Runnable {
    public final int type;
    public final PatternGridFragment host;

    public LoadMoreRunnable3(PatternGridFragment patternGridFragment, int i) {
        this.type = i;
        this.host = patternGridFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PatternGridFragment patternGridFragment = this.host;
        switch (this.type) {
            case 0:
                try {
                    ArrayList arrayList = patternGridFragment.items;
                    if (arrayList != null) {
                        // The null is a row of its own; after this the list ends in null, which
                        // case 2 checks for before adding its marker.
                        arrayList.add(null);
                        // size()-1 is the index of the new null, e.g. 9 when the list grows from 9
                        // to 10 items.
                        patternGridFragment.adapter.notifyItemInserted(patternGridFragment.items.size() - 1);
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 1:
                try {
                    ArrayList items = patternGridFragment.items;
                    if (items != null) {
                        // Removes the last row whatever it holds; on an empty list remove(-1)
                        // throws IndexOutOfBoundsException, which the catch prints.
                        items.remove(items.size() - 1);
                        // After removal size() equals the old last index, e.g. a list of 10
                        // shrinks to 9 and position 9 is reported removed.
                        patternGridFragment.adapter.notifyItemRemoved(patternGridFragment.items.size());
                    }
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
            case 2:
                try {
                    // Append the -11 marker item unless the list already ends with null or a marker
                    if (patternGridFragment.items.size() != 0) {
                        ArrayList items = patternGridFragment.items;
                        if (items.get(items.size() - 1) == null) {
                            return;
                        }
                        ArrayList arrayList4 = patternGridFragment.items;
                        // The cast assumes the last row is an ImageItem4 with a non-null image id;
                        // otherwise it throws and nothing is added.
                        if (((ImageItem4) arrayList4.get(arrayList4.size() - 1)).getImgId().intValue() == -11) {
                            return;
                        }
                    }
                    patternGridFragment.items.add(new ImageItem4(-11));
                    patternGridFragment.adapter.notifyItemInserted(patternGridFragment.items.size() - 1);
                    return;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
            default:
                patternGridFragment.getClass();
                return;
        }
    }
}
