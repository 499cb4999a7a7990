/*
 * Runnable that moves an EditorFragment's pager to a page and mirrors the choice through
 * selectPage. mode picks the variant. Modes 1 and 2 step to the page after position. Mode 3
 * targets position, clamped back by one at the end. Mode 4 targets position only when it is in
 * range. Mode 5 and the default jump without a size check. Modes 1 to 4 also save the design, but
 * mode 4 saves only after a move.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ScrollToPageTask implements Runnable {
    public ScrollToPageTask(final EditorFragment f, final int pos, int mode) {
        super();
        this.mode = mode;
        fragment = f;
        position = pos;
    }

    public final EditorFragment fragment;
    public final int position;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 1: {
                EditorFragment fragment = this.fragment;
                if (!(fragment.pager == null || fragment.pagerAdapter == null)) {
                    int i = this.position;
                    // Steps forward only when a next page exists. With 3 pages and position 2, 3
                    // is not below 3, so nothing moves and nothing is saved.
                    if (i + 1 < fragment.pagerAdapter.fragments.size()) {
                        EditorFragment.selectPage(fragment, i + 1);
                        fragment.pager.setCurrentItem(i + 1);
                        EditorFragment.saveDesign(fragment, fragment.bkProject);
                        fragment.getClass();
                    }
                }
                return;
            }
            case 2: {
                EditorFragment fragment = this.fragment;
                if (!(fragment.pager == null || fragment.pagerAdapter == null)) {
                    int i = this.position;
                    if (i + 1 < fragment.pagerAdapter.fragments.size()) {
                        EditorFragment.selectPage(fragment, i + 1);
                        fragment.pager.setCurrentItem(i + 1);
                        EditorFragment.saveDesign(fragment, fragment.bkProject);
                        fragment.getClass();
                    }
                }
                return;
            }
            case 3: {
                EditorFragment f = fragment;
                if (!(f.pager == null || f.pagerAdapter == null)) {
                    int index = position;

                    // If position equals the page count, it points one past the end and is moved
                    // back. With 3 pages, position 3 selects page 2.
                    if (index < f.pagerAdapter.fragments.size()) {
                        EditorFragment.selectPage(f, index);
                        f.pager.setCurrentItem(index);

                    } else if (index == f.pagerAdapter.fragments.size()) {
                        index -= 1;
                        EditorFragment.selectPage(f, index);
                        f.pager.setCurrentItem(index);
                    }

                    // Saves even when position lies beyond the count and no page was selected.
                    EditorFragment.saveDesign(f, f.bkProject);
                    f.getClass();
                }
                return;
            }
            case 4: {
                EditorFragment f = fragment;

                if (!(f.pager == null || f.pagerAdapter == null)) {
                    int index = position;

                    // Out-of-range positions leave the pager and the saved design untouched.
                    if (index < f.pagerAdapter.fragments.size()) {
                        EditorFragment.selectPage(f, index);
                        f.pager.setCurrentItem(index);

                        EditorFragment.saveDesign(f, f.bkProject);
                    }
                }
                return;
            }
            case 5: {
                EditorFragment f = fragment;
                // Checks only the pager, not the adapter, so position must already be a valid
                // page.
                if (!(f.pager == null)) {
                    int index = position;
                    {
                        EditorFragment.selectPage(f, index);
                        f.pager.setCurrentItem(index);
                    }
                }
                return;
            }
            default: {
                EditorFragment f = fragment;
                int i = position;
                // A position of -1 selects the first page when the pager exists.
                if (i == -1 && f.pager != null) {
                    EditorFragment.selectPage(f, 0);
                    f.pager.setCurrentItem(0);
                } else if (!(f.pager == null || i == -1)) {
                    EditorFragment.selectPage(f, i);
                    f.pager.setCurrentItem(i);
                }
            }
        }
    }
}
