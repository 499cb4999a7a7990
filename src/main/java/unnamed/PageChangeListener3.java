/*
 * Reacts to page selection in a pager for a CameraFragment. The scroll and scroll-state callbacks
 * only read mode and change nothing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Mode 0 maps the selected page to EditorState.selectedBackgroundCatalogId; every other mode toggles
 * fragment.lastPosition and requests a refresh.
 */
public final class PageChangeListener3 implements OnPageChangeListener {
    public final CameraFragment fragment;
    /**
     * Fixed at construction, this value chooses the onPageSelected branch.
     */
    public final int mode;

    @Override
    public void onPageScrollStateChanged(int state) {
        int mode = this.mode;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int mode = this.mode;
    }

    @Override
    public void onPageSelected(int position) {
        switch (mode) {
            case 0:
                // Pages 0 and 1 set fixed values. A later page reads items.get(position - 2), so
                // page 3 uses element 1.
                if (position == 0) {
                    EditorState.selectedBackgroundCatalogId = 0;
                } else if (position == 1) {
                    EditorState.selectedBackgroundCatalogId = 1;
                } else if (AppUtils.isContextValid(fragment.activity42) && fragment.isAdded()) {
                    ArrayList items = fragment.catalogs;
                    if (items != null && position > 1) {
                        int size = items.size();
                        int initFlag = EditorState.initFlag;
                        // The bound keeps position - 2 inside the list. With 3 catalogs, positions
                        // 2 to 4 map to indices 0 to 2.
                        if (position <= size + 1 && StringUtils.getOrNull(position - 2, items) != null) {
                            // A null catalog id leaves the previous selection in place.
                            if (((CatalogItem) StringUtils.getOrNull(position - 2, items)).getCatalogId() != null) {
                                EditorState.selectedBackgroundCatalogId = ((CatalogItem) items.get(position - 2)).getCatalogId();
                            }
                        }
                    }
                }
                break;
            default:
                // lastPosition alternates between 0 and startPage. With startPage 2, a value of 0
                // becomes 2 and the next selection sets it back to 0. If startPage is 0, it stays
                // 0.
                final int prevPos = fragment.lastPosition;
                if (prevPos == 0) {
                    fragment.lastPosition = fragment.startPage;
                } else {
                    fragment.lastPosition = 0;
                }
                // The refresh is requested only while the activity is valid and the fragment is
                // added. lastPosition changes either way.
                if (AppUtils.isContextValid(fragment.activity42) && fragment.isAdded()) {
                    ContextUtils.notifyRefresh(fragment.activity42);
                }
                break;
        }
    }

    private void notifyScrolled(
        float positionOffset,
        int position,
        int positionOffsetPixels) {
    }

    private void notifyStateChanged(
        int index) {
    }

    private void notifyPageChanged(
        int index) {
    }

    private void notifyScrollStarted(
        float positionOffset,
        int position,
        int positionOffsetPixels) {
    }

    public PageChangeListener3(CameraFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
