/*
 * Inserts a chosen page template as a new page right after the dialog's selected page in the
 * editor behind the dialog's listener. In both branches a StickerEditFragment is built with the
 * editor's flags and the item in its arguments, then added to the editor's card list and pager
 * adapter at the same index. The project data, page count label and offscreen limit are synced,
 * and a ScrollToPageTask is posted. Afterwards the shared ApiEndpoints selection counter moves on,
 * the dialog takes that counter as its selection, and the dialog redraws its list and pro badges.
 * Action 0 also reserves a slot in PageBitmapCache and records the selected page.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemInsertTask implements Runnable {
    /**
     * 0 runs the branch that also updates the page cache and selectedPage, and any other value
     * runs the default branch.
     */
    public final int action;
    public final JsonListObj item;
    public final AddPageDialog dialog;

    public ItemInsertTask(AddPageDialog addPageDialog, JsonListObj jsonListObj, int i) {
        this.action = i;
        this.dialog = addPageDialog;
        this.item = jsonListObj;
    }

    @Override
    public final void run() {
        int i = this.action;
        JsonListObj jsonListObj = this.item;
        AddPageDialog dialog = this.dialog;
        switch (i) {
            case 0:
                // With no listener or no item this branch does nothing at all, not even the
                // selection update.
                if (dialog.pageListener != null && jsonListObj != null) {
                    // Reserve a slot in the page cache for the inserted page
                    ArrayList cachedPages = PageBitmapCache.instance.pages;
                    if (cachedPages != null && cachedPages.size() > 0) {
                        // Keeps cache indices aligned with the pages: with selectedPosition 2 a
                        // null entry goes in at index 3 and shifts later entries up by one; an
                        // empty or missing cache is left alone.
                        cachedPages.add(dialog.selectedPosition + 1, null);
                    }
                    EditorListener2 editorCallbacks = dialog.pageListener;
                    int position = dialog.selectedPosition;
                    // Both branches assume the listener is an EditorFragment and cast it.
                    EditorFragment editorFragment = (EditorFragment) editorCallbacks;
                    // The position must name an existing card; with 3 cards only 0 to 2 pass, so
                    // the new page lands at index 1 to 3.
                    if (position >= 0 && editorFragment.cardDataList != null && editorFragment.cardDataList.size() > 0 && position < editorFragment.cardDataList.size() && editorFragment.pagerAdapter != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_come_from_my_design", editorFragment.isFromMyDesign);
                        bundle.putInt("re_edit_id", editorFragment.reEditId);
                        bundle.putInt("orientation", editorFragment.orientation);
                        bundle.putBoolean("is_fresh_card", editorFragment.isFreshCard);
                        bundle.putBoolean("is_come_from_text_on_image_tools", editorFragment.isFromTextOnImageTools);
                        // The item reaches the new fragment as a serializable argument, next to
                        // the editor's mode flags.
                        bundle.putSerializable("json_obj", jsonListObj);
                        StickerEditFragment stickerEditFragment = new StickerEditFragment();
                        stickerEditFragment.setArguments(bundle);
                        stickerEditFragment.editListener = editorFragment;
                        // The list and the adapter take the insert at the same index, position +
                        // 1, so each page stays matched with its data.
                        editorFragment.cardDataList.add(position + 1, jsonListObj);
                        FragmentAdapterUtils.insertFragment(editorFragment.pagerAdapter, stickerEditFragment, position + 1);
                        if (editorFragment.bkProject != null) {
                            editorFragment.bkProject.setJsonListObjArrayList(editorFragment.cardDataList);
                        }
                        if (editorFragment.pageCountText != null) {
                            // The label shows the adapter's fragment count after the insert.
                            editorFragment.pageCountText.setText(String.valueOf(editorFragment.pagerAdapter.fragments.size()));
                        }
                        editorFragment.pagerAdapter.notifyDataSetChanged();
                        if (editorFragment.pager != null && editorFragment.pagerAdapter.fragments.size() > 0) {
                            // Sets the offscreen limit to the page count so every page fragment
                            // stays alive in the pager.
                            editorFragment.pager.setOffscreenPageLimit(editorFragment.pagerAdapter.fragments.size());
                        }
                        // Posting to the pager delays the scroll until the current message
                        // finishes, after notifyDataSetChanged above; the task gets the old
                        // position and mode 1.
                        editorFragment.pager.post(new ScrollToPageTask(editorFragment, position, 1));
                    }
                    dialog.selectedPage = jsonListObj;
                    // The shared counter goes up by one and then becomes both invalidIndexCode and
                    // the dialog's selection: a counter of 4 makes selectedPosition 5.
                    ApiEndpoints.noSelectionIndex++;
                    dialog.pageAdapter.notifyDataSetChanged();
                    ApiEndpoints.invalidIndexCode = ApiEndpoints.noSelectionIndex;
                    dialog.selectedPosition = ApiEndpoints.noSelectionIndex;
                    RecyclerView recyclerView = dialog.pagesRecycler;
                    if (recyclerView != null) {
                        // This branch scrolls the page list one past the new selection, while the
                        // default branch scrolls to the selection itself.
                        recyclerView.scrollToPosition(dialog.selectedPosition + 1);
                    }
                    dialog.updateProBadges();
                    return;
                }
                return;
            default:
                // In this branch a missing item is caught by the inner guard, so the selection
                // update below still runs whenever a listener exists.
                if (dialog.pageListener != null) {
                    EditorListener2 pageListener = dialog.pageListener;
                    int position = dialog.selectedPosition;
                    EditorFragment editorFragment = (EditorFragment) pageListener;
                    if (position >= 0 && jsonListObj != null && editorFragment.cardDataList != null && editorFragment.cardDataList.size() > 0 && position < editorFragment.cardDataList.size() && editorFragment.pagerAdapter != null) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_come_from_my_design", editorFragment.isFromMyDesign);
                        bundle.putInt("re_edit_id", editorFragment.reEditId);
                        bundle.putInt("orientation", editorFragment.orientation);
                        bundle.putBoolean("is_fresh_card", editorFragment.isFreshCard);
                        bundle.putBoolean("is_come_from_text_on_image_tools", editorFragment.isFromTextOnImageTools);
                        bundle.putSerializable("json_obj", jsonListObj);
                        StickerEditFragment stickerEditFragment = new StickerEditFragment();
                        stickerEditFragment.setArguments(bundle);
                        stickerEditFragment.editListener = editorFragment;
                        editorFragment.cardDataList.add(position + 1, jsonListObj);
                        FragmentAdapterUtils.insertFragment(editorFragment.pagerAdapter, stickerEditFragment, position + 1);
                        if (editorFragment.bkProject != null) {
                            editorFragment.bkProject.setJsonListObjArrayList(editorFragment.cardDataList);
                        }
                        if (editorFragment.pageCountText != null) {
                            editorFragment.pageCountText.setText(String.valueOf(editorFragment.pagerAdapter.fragments.size()));
                        }
                        editorFragment.pagerAdapter.notifyDataSetChanged();
                        editorFragment.pager.setOffscreenPageLimit(editorFragment.pagerAdapter.fragments.size());
                        // Same insert as action 0 but without the cache slot; the scroll task gets
                        // mode 2.
                        editorFragment.pager.post(new ScrollToPageTask(editorFragment, position, 2));
                    }
                    ApiEndpoints.noSelectionIndex++;
                    dialog.pageAdapter.notifyDataSetChanged();
                    ApiEndpoints.invalidIndexCode = ApiEndpoints.noSelectionIndex;
                    dialog.selectedPosition = ApiEndpoints.noSelectionIndex;
                    dialog.pagesRecycler.scrollToPosition(dialog.selectedPosition);
                    dialog.updateProBadges();
                    return;
                }
                return;
        }
    }
}
