/*
 * ViewPager2 adapter whose pages are fragment instances kept in an ordered list. Each item id is
 * the fragment's hashCode, and containsItem scans the list for that id so the pager can tell which
 * pages still exist. addFragmentAt inserts a StickerEditFragment and notifies the pager. When a
 * page is bound, its position is written into the fragment and, if the owning EditorFragment holds
 * a pending canvas ratio meant for every page, the page found by its tag is resized.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class CollageFragmentAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final EditorFragment fragment;
    public final ArrayList fragments;
    public final ArrayList pendingFragments;

    public CollageFragmentAdapter(EditorFragment editorFragment, androidx.fragment.app.FragmentManager fragmentManager, androidx.lifecycle.Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        ArrayList fragmentList = new ArrayList();
        this.fragments = fragmentList;
        ArrayList pendingList = new ArrayList();
        this.pendingFragments = pendingList;
        this.fragment = editorFragment;
    }

    /**
     * Skips fragments already added to a manager and position -1. A position larger than the list
     * size makes ArrayList.add throw IndexOutOfBoundsException.
     */
    public static void addFragmentAt(CollageFragmentAdapter adapter, StickerEditFragment stickerEditFragment, int position) {
        adapter.getClass();
        if (!stickerEditFragment.isAdded() && position != -1) {
            ArrayList fragmentList = adapter.fragments;
            fragmentList.add(position, stickerEditFragment);
            adapter.notifyItemInserted(position);
            // Sends an insert, then a range change from the insert point, then a full data-set
            // change.
            adapter.notifyItemRangeChanged(position, fragmentList.size());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final boolean containsItem(long itemId) {
        for (Object item : this.fragments) {
            // Ids are compared as hashCode widened to long, the same value getItemId returns.
            if ((long) ((Fragment) item).hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so the pager always receives
        // the same object for a position.
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) ((Fragment) this.fragments.get(position)).hashCode();
    }

    @Override
    public final void onBindViewHolder(androidx.viewpager2.adapter.FragmentViewHolder holder, int position, List<Object> list) {
        super.onBindViewHolder(holder, position, list);
        try {
            // The cast throws ClassCastException for any page that is not a StickerEditFragment.
            // The catch below prints it and skips the resize.
            StickerEditFragment stickerEditFragment = (StickerEditFragment) this.fragments.get(position);
            stickerEditFragment.selectedIndex = position;
            // Fragments hosted by the adapter are tagged "f" + item id.
            String tag = "f" + holder.getItemId();
            androidx.fragment.app.FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                Fragment foundFragment = childFragmentManager.findFragmentByTag(tag);
                EditorFragment editorFragment = this.fragment;
                // Resizing needs both the page fragment found under that tag and the editor's
                // report that it has a page fragment.
                if (foundFragment != null && editorFragment.hasPageFragment()) {
                    StickerEditFragment page = (StickerEditFragment) foundFragment;
                    CanvasRatio canvasRatio = editorFragment.pendingCanvasSize;
                    // Acts only when a pending ratio exists and is flagged to apply to all pages.
                    if (canvasRatio != null && editorFragment.applyToAllPages) {
                        // The page at previousPosition gets the editor view reset and a full
                        // setCanvasSize call with false. Every other page goes through
                        // onCanvasSizeChanged.
                        if (editorFragment.previousPosition == position) {
                            editorFragment.resetEditorView();
                            page.setCanvasSize(editorFragment.pendingCanvasSize.getWidth().intValue(), editorFragment.pendingCanvasSize.getHeight().intValue(), false, editorFragment.pendingCanvasSize);
                        } else {
                            page.onCanvasSizeChanged(canvasRatio.getWidth().intValue(), editorFragment.pendingCanvasSize.getHeight().intValue(), editorFragment.pendingCanvasSize);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure while binding is printed and swallowed, so the bind already done by
            // super stays in place.
            t.printStackTrace();
        }
    }
}
