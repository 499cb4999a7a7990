/*
 * Drives one RecyclerView adapter in three modes, fixed by viewType at construction: 0 shows
 * sticker layer rows, 1 shows single font rows with a highlighted selection, and any other value
 * shows expandable font-family rows, each holding its own nested child list. In layer mode,
 * moveItem swaps rows one step at a time, queues each step in the host fragment's exportQueue and
 * swaps the sticker layers. refreshPreview then records the whole drag in history, copies the new
 * sticker indexes into the page JSON and recomputes the static EditorDefaults arrange-button
 * flags. The untyped Object fields are cast per use, so what each holds depends on the mode and on
 * which constructor ran.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One adapter class serves layer, font and font-family lists. Every decision about which rows to
 * create and bind goes through the final viewType field rather than through per-row view types.
 */
public final class MultiTypeEditorAdapter extends RecyclerView.Adapter implements ItemTouchCallback {

    /**
     * Mode 0 and the family mode report 0 rows when items is null. Mode 1 casts and reads the size
     * directly, so items must be assigned before the list asks for a count.
     */
    @Override
    public final int getItemCount() {
        int i;
        switch (this.viewType) {
            case 0:
                List list = this.items;
                if (list == null) {
                    i = 0;
                    break;
                } else {
                    return list.size();
                }
            case 1:
                return ((ArrayList) this.items).size();
            default:
                ArrayList arrayList = (ArrayList) this.items;
                return arrayList == null ? 0 : arrayList.size();
        }
        return i;
    }
    /**
     * Set once by a constructor. It selects the branch in getItemCount, onCreateViewHolder,
     * onBindViewHolder and onAttachedToRecyclerView. Because getItemViewType is not overridden,
     * every row in one adapter has the same layout.
     */
    public final int viewType;

    /**
     * Static, so all adapter instances share one step. In layer edit mode, 1 marks the visibility
     * button, 2 the delete button, 3 the lock button and 4 the drag handle with a tooltip; any
     * other value shows no tooltip.
     */
    public static int tooltipStep = 1;
    /**
     * Cast to FontTipClickListener by refreshPreview and moveItem to reach the editor fragment.
     * While it is null, drags only reorder the adapter list and nothing is queued or persisted.
     */
    public Object host;
    public Object fontHost;
    // A family's font list (viewType 1): the pick listener, the family row holding it and the
    // outer family list that is redrawn after a pick.
    public Object fontSelectListener;
    public Object boundParent;
    public Object boundTarget;
    /**
     * Changes each mode differently: layer rows show the tutorial tooltip on the first row, font
     * rows get their name text and edge margins, and family rows hide their drag thumb. The layer
     * constructor starts it as false.
     */
    public boolean editMode;
    public static final int LAYER_VIEW_TYPE = 0;
    public static final int DEFAULT_VIEW_TYPE = 0;

    @Override
    public void refreshPreview() {
        // Persists the layer order changes queued while dragging.
        FontTipClickListener host = (FontTipClickListener) this.host;
        if (host != null) {
            EditorFragment fragment = host.fragment;
            // An empty queue means no drag step was made, so history, the JSON indexes and the
            // button flags are all left untouched.
            if (fragment.exportQueue.size() > 0) {
                Integer fromPosition = ((LayerData) fragment.exportQueue.get(0)).getFromPosition();
                Integer toPosition = ((LayerData) ListUtils.getFromEnd(1, fragment.exportQueue)).getToPosition();
                fragment.historyManager.setFromPosition(fromPosition);
                fragment.historyManager.setToPosition(toPosition);
                // The whole queue of single steps is handed to history along with the overall
                // start and end positions.
                fragment.historyManager.setLayerPositionList(fragment.exportQueue);
                StickerEditFragment stickerEditFragment;
                // The JSON indexes can be synced only when a page fragment exists. Without one,
                // the code skips straight to the button flags.
                if (fragment.hasPageFragment()) {
                    stickerEditFragment = (StickerEditFragment) fragment.getCurrentFragment();
                    try {
                        if (stickerEditFragment.pageData != null
                                && stickerEditFragment.stickerView != null
                                && stickerEditFragment.stickerView.getAllSticker() != null) {
                            int stickerPos;
                            // For each sticker on the canvas, the JSON entry with the same id gets
                            // that sticker's current index, and the search stops at the first
                            // match. Example: a sticker with id 7 now at index 2 sets stickerIndex
                            // 2 on the entry whose id is 7. Entries with a null id, or with no
                            // sticker to match, keep their old index.
                            if (stickerEditFragment.pageData.getStickerJson() != null
                                    && stickerEditFragment.pageData.getStickerJson().size() > 0) {
                                for (stickerPos = 0; stickerPos < stickerEditFragment.stickerView.getAllSticker().size(); stickerPos++) {
                                    if (stickerEditFragment.stickerView.getAllSticker().get(stickerPos) != null) {
                                        for (int entryPos = 0; entryPos < stickerEditFragment.pageData.getStickerJson().size(); entryPos++) {
                                            if (stickerEditFragment.pageData.getStickerJson().get(entryPos) != null
                                                    && stickerEditFragment.pageData.getStickerJson().get(entryPos).getId() != null
                                                    && stickerEditFragment.stickerView.getAllSticker().get(stickerPos) != null
                                                    && stickerEditFragment.pageData.getStickerJson().get(entryPos).getId().intValue() == stickerEditFragment.stickerView.getAllSticker().get(stickerPos).getId()) {
                                                stickerEditFragment.pageData.getStickerJson().get(entryPos).setStickerIndex(stickerEditFragment.stickerView.getAllSticker().get(stickerPos).getIndex());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Same id match for pictogram entries, so a moved pictogram keeps its
                            // new stacking order when saved.
                            if (stickerEditFragment.pageData.getPictogramStickerJson() != null
                                    && stickerEditFragment.pageData.getPictogramStickerJson().size() > 0) {
                                for (stickerPos = 0; stickerPos < stickerEditFragment.stickerView.getAllSticker().size(); stickerPos++) {
                                    if (stickerEditFragment.stickerView.getAllSticker().get(stickerPos) != null) {
                                        for (int entryPos = 0; entryPos < stickerEditFragment.pageData.getPictogramStickerJson().size(); entryPos++) {
                                            if (stickerEditFragment.pageData.getPictogramStickerJson().get(entryPos) != null
                                                    && stickerEditFragment.pageData.getPictogramStickerJson().get(entryPos).getId() != null
                                                    && stickerEditFragment.stickerView.getAllSticker().get(stickerPos) != null
                                                    && stickerEditFragment.pageData.getPictogramStickerJson().get(entryPos).getId().intValue() == stickerEditFragment.stickerView.getAllSticker().get(stickerPos).getId()) {
                                                stickerEditFragment.pageData.getPictogramStickerJson().get(entryPos).setStickerIndex(stickerEditFragment.stickerView.getAllSticker().get(stickerPos).getIndex());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Same id match for text entries.
                            if (stickerEditFragment.pageData.getTextJson() != null
                                    && stickerEditFragment.pageData.getTextJson().size() > 0) {
                                for (stickerPos = 0; stickerPos < stickerEditFragment.stickerView.getAllSticker().size(); stickerPos++) {
                                    if (stickerEditFragment.stickerView.getAllSticker().get(stickerPos) != null) {
                                        for (int entryPos = 0; entryPos < stickerEditFragment.pageData.getTextJson().size(); entryPos++) {
                                            if (stickerEditFragment.pageData.getTextJson().get(entryPos) != null
                                                    && stickerEditFragment.pageData.getTextJson().get(entryPos).getId() != null
                                                    && stickerEditFragment.stickerView.getAllSticker().get(stickerPos) != null
                                                    && stickerEditFragment.pageData.getTextJson().get(entryPos).getId().intValue() == stickerEditFragment.stickerView.getAllSticker().get(stickerPos).getId()) {
                                                stickerEditFragment.pageData.getTextJson().get(entryPos).setStickerIndex(stickerEditFragment.stickerView.getAllSticker().get(stickerPos).getIndex());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Same id match for SVG entries. Every list is scanned against every
                            // sticker, so the cost grows as stickers times entries.
                            if (stickerEditFragment.pageData.getSvgStickerJson() != null
                                    && stickerEditFragment.pageData.getSvgStickerJson().size() > 0) {
                                for (stickerPos = 0; stickerPos < stickerEditFragment.stickerView.getAllSticker().size(); stickerPos++) {
                                    if (stickerEditFragment.stickerView.getAllSticker().get(stickerPos) != null) {
                                        for (int entryPos = 0; entryPos < stickerEditFragment.pageData.getSvgStickerJson().size(); entryPos++) {
                                            if (stickerEditFragment.pageData.getSvgStickerJson().get(entryPos) != null
                                                    && stickerEditFragment.pageData.getSvgStickerJson().get(entryPos).getId() != null
                                                    && stickerEditFragment.stickerView.getAllSticker().get(stickerPos) != null
                                                    && stickerEditFragment.pageData.getSvgStickerJson().get(entryPos).getId().intValue() == stickerEditFragment.stickerView.getAllSticker().get(stickerPos).getId()) {
                                                stickerEditFragment.pageData.getSvgStickerJson().get(entryPos).setStickerIndex(stickerEditFragment.stickerView.getAllSticker().get(stickerPos).getIndex());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e10) {
                        String errorMessage = "Title : Error Comes in updateIndexInMasterJson" +
                                "\n" +
                                "masterJson : " +
                                (stickerEditFragment.pageData != null ? stickerEditFragment.pageData.toString() : "null");
                        if (FirebaseCrashlytics.getInstance() != null) {
                            ListUtils.recordError(errorMessage, FirebaseCrashlytics.getInstance());
                        }
                    }
                }

                // toPosition is in sticker-index space, as queued by moveItem, so the selection
                // follows the dragged sticker rather than the list row.
                EditorDefaults.selectedLayerIndex = toPosition;
                if (fragment.itemList != null) {
                    // Example with 3 layers: index 2 (the top) disables forward and to-front,
                    // index 0 disables backward and to-back, and index 1 enables all four. With
                    // one layer or none, every arrange button is disabled.
                    if (fragment.itemList.size() <= 1) {
                        EditorDefaults.isForwardDisabled = true;
                        EditorDefaults.isToFrontDisabled = true;
                        EditorDefaults.isBackwardDisabled = true;
                        EditorDefaults.isToBackDisabled = true;
                    } else if (EditorDefaults.selectedLayerIndex == fragment.itemList.size() - 1) {
                        EditorDefaults.isBackwardDisabled = false;
                        EditorDefaults.isForwardDisabled = true;
                        EditorDefaults.isToFrontDisabled = true;
                        // With only two layers, one step back already reaches the bottom, so only
                        // the single-step backward button stays enabled.
                        if (fragment.itemList.size() == 2) {
                            EditorDefaults.isToBackDisabled = true;
                        } else {
                            EditorDefaults.isToBackDisabled = false;
                        }
                    } else if (EditorDefaults.selectedLayerIndex == 0) {
                        EditorDefaults.isForwardDisabled = false;
                        EditorDefaults.isBackwardDisabled = true;
                        EditorDefaults.isToBackDisabled = true;
                        // Mirror of the two-layer case above: from the bottom of two layers, one
                        // step forward already reaches the top.
                        if (fragment.itemList.size() == 2) {
                            EditorDefaults.isToFrontDisabled = true;
                        } else {
                            EditorDefaults.isToFrontDisabled = false;
                        }
                    } else {
                        EditorDefaults.isForwardDisabled = false;
                        EditorDefaults.isToFrontDisabled = false;
                        EditorDefaults.isBackwardDisabled = false;
                        EditorDefaults.isToBackDisabled = false;
                    }
                }

                // Runs after the flags are written, so updateToolsVisibility reads the values
                // computed above.
                if (fragment.hasPageFragment()) {
                    stickerEditFragment = (StickerEditFragment) fragment.getCurrentFragment();
                    stickerEditFragment.runTask();
                    stickerEditFragment.onStopped();
                    // The Position tab's flags follow the selected layer, dragged or not.
                    stickerEditFragment.updateToolsVisibility();
                }
            }
        }
    }
    /**
     * Holds the ImageLoader2 given to the layer constructor, which onBindViewHolder casts back to
     * load SVG thumbnails. In family mode it instead holds the RecyclerView this adapter is
     * attached to.
     */
    public Object recyclerView;
    /**
     * Context for strings, colors, asset fonts and nested layout managers; checked with
     * AppUtils.isContextValid before tooltips are shown.
     */
    public Activity activity;
    /**
     * Elements are Sticker in mode 0, ObFont in mode 1 and FontCatalog otherwise. onBindViewHolder
     * casts them by mode, so mixing element types fails at bind time.
     */
    public List items;


    /**
     * Changes only the adapter list and its animation; the sticker on the canvas and the
     * fragment's lists are not touched here. A position outside the list throws from List.remove.
     */
    @Override
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Negative positions, such as a row that no longer has a binding position, are ignored.
     * Walking adjacent swaps shifts every row in between instead of exchanging just the two ends.
     * Example: [A,B,C,D] moved from 1 to 3 swaps 1 and 2, then 2 and 3, giving [A,C,D,B].
     */
    @Override
    public void moveItem(int fromPos, int toPos) {
        if (toPos >= 0 && fromPos >= 0) {
            if (fromPos < toPos) {
                int pos = fromPos;
                while (pos < toPos) {
                    int nextPos = pos + 1;
                    Collections.swap(this.items, pos, nextPos);
                    pos = nextPos;
                }
            } else {
                for (int pos = fromPos; pos > toPos; pos--) {
                    Collections.swap(this.items, pos, pos - 1);
                }
            }
            notifyItemMoved(fromPos, toPos);


            FontTipClickListener host = (FontTipClickListener) this.host;
            if (host != null) {
                EditorFragment fragment = host.fragment;
                // The layer list is shown in reverse order of the sticker indexes.
                int fromStickerIndex = fragment.itemList.size() - 1 - fromPos;
                // Example with 5 layers: row 0 is sticker index 4 and row 3 is sticker index 1.
                int toStickerIndex = fragment.itemList.size() - 1 - toPos;
                // Each single-step drag is queued in sticker-index space, not adapter space.
                // refreshPreview later reads the first entry's from position and the last
                // entry's to position. So a drag with three rows of steps still records one move
                // from start to finish in history.
                fragment.exportQueue.add(new LayerData(Integer.valueOf(fromStickerIndex), Integer.valueOf(toStickerIndex)));
                if (fragment.hasPageFragment()) {
                    // The page as it was before the drag, once a drag (ended by refreshPreview's onStopped).
                    ((StickerEditFragment) fragment.getCurrentFragment()).pushSlideUndo();
                    ((StickerEditFragment) fragment.getCurrentFragment()).stickerView.swapStickerLayers(fromStickerIndex, toStickerIndex);
                    // selectedStickerId names a sticker, not a row, so it stays valid across the
                    // swap and onBindViewHolder still matches it with sticker.getId().
                }
            }
        }
    }

    /**
     * Used by the font modes. The caller assigns activity and items afterwards, and mode 1 needs
     * items set before the first count.
     */
    public MultiTypeEditorAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    public static Typeface test(Activity activity, String fontPath) {
        try {
            if (fontPath.startsWith("fonts/")) {
                return Typeface.createFromAsset(FontConfigManager.getInstance().getAssetManager(activity), fontPath);
            }
            return Typeface.createFromFile(fontPath.replace("file://", ""));
        } catch (Throwable th) {
            th.printStackTrace();
            return Typeface.DEFAULT;
        }
    }

    /**
     * Left and right margins are always reset to 0. If the view's layout params do not carry
     * margins, nothing changes.
     */
    public static void setTopBottomMargins(TextView textView, int top, int bottom) {
        if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp =
                    (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            mlp.setMargins(0, top, 0, bottom);
            textView.requestLayout();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        // Only the family mode keeps the attached RecyclerView. Layer mode must not overwrite the
        // field, because there it holds the image loader used by SVG thumbnails.
        switch (this.viewType) {
            case 2:
                super.onAttachedToRecyclerView(recyclerView2);
                this.recyclerView = recyclerView2;
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView2);
                return;
        }
    }

    /**
     * Layer-mode constructor. The image loader is stored in the recyclerView field, and host has
     * to be assigned separately before drags can reach the editor fragment.
     */
    public MultiTypeEditorAdapter(ImageLoader2 imageLoader, Activity activity, ArrayList arrayList) {
        super();
        this.viewType = 0;
        this.editMode = false;
        this.items = arrayList;
        this.activity = activity;
        this.recyclerView = imageLoader;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
        LayerViewHolder layerViewHolder = (LayerViewHolder) holder;
        final Sticker sticker = (Sticker) this.items.get(position);
        // A null sticker leaves the recycled row exactly as it was, listeners included.
        if (sticker != null) {
            TextView textView = layerViewHolder.textSticker;
            ImageView imageView = layerViewHolder.stickerImage;
            try {
                // TextSticker3 shows its text in the text view. Drawable, TextSticker,
                // ColorSticker and StickerDrawable (SVG) show a thumbnail instead. Any other sticker
                // type leaves both views as the recycled row had them.
                if (!(sticker instanceof TextSticker3)) {
                    boolean isDrawable = sticker instanceof DrawableSticker;
                    // The SVG branch reads the image loader from the holder's adapter rather than
                    // from this adapter.
                    MultiTypeEditorAdapter multiTypeEditorAdapter = layerViewHolder.adapter;
                    if (!isDrawable && !(sticker instanceof TextSticker)) {
                        if (sticker instanceof ColorSticker) {
                            textView.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            int color = ((ColorSticker) sticker).getColor1();
                            Drawable originalDrawable = ((ColorSticker) sticker).getOriginalDrawable();
                            Drawable drawable = null;
                            // The drawable is copied through its constant state and mutated, so
                            // the alpha and tint below do not change the canvas sticker's own
                            // drawable. Without a constant state, the row keeps whatever image it
                            // showed before.
                            if (originalDrawable.getConstantState() != null) {
                                drawable = originalDrawable.getConstantState().newDrawable().mutate();
                            }
                            if (drawable != null) {
                                drawable.clearColorFilter();
                                drawable.setAlpha(255);
                                // MULTIPLY tints the white areas of the original to color1 and
                                // keeps its shading.
                                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
                                imageView.setImageDrawable(drawable);
                            }
                        } else if (sticker instanceof StickerDrawable && textView != null && imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            sticker.getUrl();
                            ImageLoader imageLoader = (ImageLoader) multiTypeEditorAdapter.recyclerView;

                            ((ImageLoader2) imageLoader).loadImage(sticker.getUrl(), new ImageLoadCallback4(1, layerViewHolder, sticker), new ErrorHandler2(3), LoadPriority.IMMEDIATE);
                        }
                    } else if (textView != null && imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        Drawable stickerDrawable = sticker.getDrawable();
                        Drawable drawable = null;
                        // Same copy-and-mutate as above. If no copy can be made, the row shows the
                        // sticker's own drawable with no tint.
                        if (stickerDrawable.getConstantState() != null) {
                            drawable = stickerDrawable.getConstantState().newDrawable().mutate();
                        }
                        if (drawable != null) {
                            drawable.setAlpha(255);
                            // For recolorable stickers, a color of -2 clears the tint, and any
                            // other color tints the copy with MULTIPLY.
                            if (sticker.isStickerColorChange()) {
                                int color = sticker.getColor();
                                if (color != -2) {
                                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
                                } else {
                                    drawable.clearColorFilter();
                                }
                            }
                        }
                        if (drawable == null) {
                            drawable = sticker.getDrawable();
                        }
                        imageView.setImageDrawable(drawable);
                    }
                } else if (textView != null && imageView != null) {
                    textView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    String text = ((TextSticker3) sticker).getText();
                    Typeface typeface = ((TextSticker3) sticker).getTextTypeFace();
                    // A null or empty text keeps the recycled row's previous text. Any other text
                    // is trimmed before it is shown.
                    if (text != null && !text.isEmpty()) {
                        text = text.trim();
                        textView.setText(text);
                    }
                    if (typeface != null) {
                        textView.setTypeface(typeface);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }


            // Drawing stickers are never highlighted. Any other sticker is highlighted only when
            // it is the selected sticker and is visible.
            if (sticker.isDrawingSticker()) {
                layerViewHolder.itemLayout.setBackgroundResource(R.color.trans);
            } else if (EditorDefaults.selectedStickerId == sticker.getId() && sticker.isStickerVisible()) {
                layerViewHolder.itemLayout.setBackgroundResource(R.color.layer_selected_sticker_bg);
            } else {
                layerViewHolder.itemLayout.setBackgroundResource(R.color.trans);
            }

            // Listeners are rebuilt on every bind so they capture this row's holder and sticker,
            // not a previous occupant's.
            layerViewHolder.layerThumb.setOnTouchListener(
                    new TouchHandler(layerViewHolder, 3));
            layerViewHolder.itemView.setOnLongClickListener(
                    new LayerLongClickListener(this, layerViewHolder, 0));
            imageView.setOnLongClickListener(
                    new LongClickListener(layerViewHolder, 0));
            textView.setOnLongClickListener(
                    new LongClickListener(layerViewHolder, 1));

            int lockIcon;
            // Drawing stickers always show the disabled lock icon, whatever their lock state.
            if (sticker.isDrawingSticker()) {
                lockIcon = R.drawable.ic_editor_lock_disable;
            } else if (sticker.isStickerLock()) {
                lockIcon = R.drawable.ic_editor_lock;
            } else {
                lockIcon = R.drawable.ic_editor_unlock;
            }
            layerViewHolder.btnStickerLock.setImageResource(lockIcon);

            int eyeIcon;
            if (sticker.isStickerVisible()) {
                eyeIcon = R.drawable.ic_editor_eye_show;
            } else {
                eyeIcon = R.drawable.ic_editor_eye_hide;
            }
            layerViewHolder.btnStickerVisible.setImageResource(eyeIcon);

            // Delete looks disabled for hidden stickers and for locked non-drawing stickers. A
            // drawing sticker ignores its lock state here and depends only on visibility.
            if (sticker.isDrawingSticker()) {
                if (!sticker.isStickerVisible()) {
                    layerViewHolder.btnStickerDelete.setImageResource(R.drawable.ic_editor_delete_disable);
                } else {
                    layerViewHolder.btnStickerDelete.setImageResource(R.drawable.ic_editor_delete);
                }
            } else if (sticker.isStickerLock() || !sticker.isStickerVisible()) {
                layerViewHolder.btnStickerDelete.setImageResource(R.drawable.ic_editor_delete_disable);
            } else {
                layerViewHolder.btnStickerDelete.setImageResource(R.drawable.ic_editor_delete);
            }


            layerViewHolder.btnStickerLock.setOnClickListener(
                    new LayerClickListener(this, sticker, layerViewHolder, 1));
            layerViewHolder.btnStickerVisible.setOnClickListener(
                    new LayerClickListener(this, sticker, layerViewHolder, 2));
            imageView.setOnClickListener(
                    new LayerClickListener(this, sticker, layerViewHolder, 3));
            textView.setOnClickListener(
                    new LayerClickListener(this, sticker, layerViewHolder, 4));
            layerViewHolder.itemView.setOnClickListener(
                    new LayerClickListener(this, layerViewHolder, sticker, 5));
            layerViewHolder.btnStickerDelete.setOnClickListener(
                    new LayerClickListener(this, layerViewHolder, sticker, 0));

            // The tooltip goes only on the row at adapter position 0, and only in edit mode with a
            // valid activity. Backgrounds are cleared first, so only the current step's button
            // keeps the guide background.
            if (this.editMode && layerViewHolder.getBindingAdapterPosition() == 0) {
                Context layerActivity = this.activity;
                if (AppUtils.isContextValid(layerActivity)) {
                    layerViewHolder.clearButtonBackgrounds();
                    switch (MultiTypeEditorAdapter.tooltipStep) {
                        case 1:
                            layerViewHolder.btnStickerVisible.setBackgroundResource(R.drawable.bg_layer_guide);
                            View view = layerViewHolder.btnStickerVisible;
                            String hideShow = layerActivity.getString(R.string.layer_hide_show_tooltip);
                            layerViewHolder.showTooltip((ImageView) view, hideShow);
                            break;
                        case 2:
                            layerViewHolder.btnStickerDelete.setBackgroundResource(R.drawable.bg_layer_guide);
                            View deleteView = layerViewHolder.btnStickerDelete;
                            String deleteStr = layerActivity.getString(R.string.layer_delete_tooltip);
                            layerViewHolder.showTooltip((ImageView) deleteView, deleteStr);
                            break;
                        case 3:
                            layerViewHolder.btnStickerLock.setBackgroundResource(R.drawable.bg_layer_guide);
                            View lockView = layerViewHolder.btnStickerLock;
                            String lockShow = layerActivity.getString(R.string.layer_lock_tooltip);
                            layerViewHolder.showTooltip((ImageView) lockView, lockShow);
                            break;
                        case 4:
                            layerViewHolder.layerThumb.setBackgroundResource(R.drawable.bg_layer_guide);
                            View dragView = layerViewHolder.layerThumb;
                            String dragHide = layerActivity.getString(R.string.layer_drag_tooltip);
                            layerViewHolder.showTooltip((ImageView) dragView, dragHide);
                            break;
                    }
                }

            }
            // Outside edit mode, any guide background left on a recycled row is removed.
            if (!this.editMode) {
                layerViewHolder.clearButtonBackgrounds();
            }
        } break;
            case 1:
        TextViewHolder2 textViewHolder = (TextViewHolder2) holder;
        ArrayList list = (ArrayList) this.items;
        final ObFont obFont = ((ObFont) list.get(position));
        Activity activity = this.activity;
        if (obFont != null && obFont.getFontUrl() != null && !obFont.getFontUrl().isEmpty()) {
            String fontUrl = obFont.getFontUrl();
            String fontName = fontUrl.substring(fontUrl.lastIndexOf("/") + 1);
            String selectedFontUrl = EditorDefaults.selectedFontUrl;
            int colorWhite;

            if (fontName.equals(selectedFontUrl.substring(selectedFontUrl.lastIndexOf("/") + 1))) {
                textViewHolder.txtFontName.setBackgroundResource(R.drawable.app_gradient_rounded_side);
                colorWhite = ColorUtils2.getColor(activity, R.color.white);
                textViewHolder.txtFontName.setTextColor(colorWhite);
            } else {
                textViewHolder.txtFontName.setBackgroundColor(Color.WHITE);
                colorWhite = ColorUtils2.getColor(activity, R.color.editorTabTextColor);
                textViewHolder.txtFontName.setTextColor(colorWhite);
            }
        }
        try {
            // The first bind resolves the typeface from the font's path and caches it on the
            // ObFont, so later binds reuse it.
            if (obFont.getTypeface() != null) {
                textViewHolder.txtFontName.setTypeface(obFont.getTypeface());
            } else {
                Typeface typeface = test(activity, obFont.getFontUrl());
                if (typeface != null) {
                    textViewHolder.txtFontName.setTypeface(typeface);
                    obFont.setTypeface(typeface);
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        if (this.editMode) {
            textViewHolder.txtFontName.setText(obFont.getFontName());
            // 20dp converted to pixels; at density 2.0 this is 40px.
            int padding20dp = Math.round(20.0f * activity.getResources().getDisplayMetrics().density);
            View fontNameView = textViewHolder.txtFontName;
            // The first and last rows get a 20dp outer margin, and all other rows reset to 0
            // because holders are recycled. A single row gets both margins.
            if (position == 0 && position == list.size() - 1 && fontNameView.getVisibility() == View.VISIBLE) {
                setTopBottomMargins(textViewHolder.txtFontName, padding20dp, padding20dp);
            } else if (position == 0 && fontNameView.getVisibility() == View.VISIBLE) {
                setTopBottomMargins(textViewHolder.txtFontName, padding20dp, 0);
            } else if (position == list.size() - 1 && fontNameView.getVisibility() == View.VISIBLE) {
                setTopBottomMargins(textViewHolder.txtFontName, 0, padding20dp);
            } else {
                setTopBottomMargins(textViewHolder.txtFontName, 0, 0);
            }
        }
        textViewHolder.itemView.setOnClickListener(
                new DispatchingClickListener(this, 9, obFont, textViewHolder));
            break;
            default:
        // Family rows show the family name, a font count and an expandable nested list of that
        // family's fonts.
        final ListItemViewHolder2 listHolder = (ListItemViewHolder2) holder;
        final FontCatalog fontCatalog = (FontCatalog) ((ArrayList) this.items).get(position);

        try {
            // A family named "Text" in any letter case is renamed on the shared catalog object
            // itself, so the new name persists beyond this row.
            if (fontCatalog.getName().equalsIgnoreCase("Text")) {
                fontCatalog.setName(FontConfigManager.getInstance().defaultFamilyName);
            }
            listHolder.txtFontFamilyName.setText(fontCatalog.getName());
            ArrayList obFontList = fontCatalog.getFontList();
            // The count appears only for families with more than one font, e.g. "(3)". Single-font
            // families hide it and clear its text.
            if (obFontList != null && fontCatalog.getFontList().size() > 1) {
                listHolder.txtFontFamilySize.setVisibility(View.VISIBLE);
                listHolder.txtFontFamilySize.setText("(" + fontCatalog.getFontList().size() + ")");
            } else {
                listHolder.txtFontFamilySize.setVisibility(View.GONE);
                listHolder.txtFontFamilySize.setText("");
            }
            Typeface font = fontCatalog.getTypeface();
            if (font != null) {
                listHolder.txtFontFamilyName.setTypeface(fontCatalog.getTypeface());
            } else {
                // Families without a typeface get one from their first font, which is then cached
                // on the catalog.
                Typeface typeface = this.resolveTypeface(fontCatalog);
                if (typeface != null) {
                    fontCatalog.setTypeface(typeface);
                    listHolder.txtFontFamilyName.setTypeface(typeface);
                }
            }

            // Edit mode hides the drag thumb; otherwise it is shown. A layout without the thumb is
            // tolerated here.
            if (this.editMode) {
                ImageView layerThumb = listHolder.btnLayerThumb;
                if (layerThumb != null) {
                    layerThumb.setVisibility(View.GONE);
                }
            } else {
                ImageView layerThumb = listHolder.btnLayerThumb;
                if (layerThumb != null) {
                    layerThumb.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable typefaceEx) {
            typefaceEx.printStackTrace();
        }
        listHolder.btnLayerThumb.setOnTouchListener(new TouchDispatcher(0, this, listHolder));
        listHolder.itemView.setOnLongClickListener(
                new LayerLongClickListener(this, listHolder, 3));

        listHolder.txtFontFamilyName.setOnLongClickListener(
                new HolderLongClickListener(listHolder, 0));

        ArrayList bgFontList = fontCatalog.getFontList();
        // INVISIBLE rather than GONE keeps the indicator's space, so names stay aligned whether or
        // not a family can expand.
        if (bgFontList != null && fontCatalog.getFontList().size() > 1) {
            listHolder.btnIndicator.setVisibility(View.VISIBLE);
        } else {
            listHolder.btnIndicator.setVisibility(View.INVISIBLE);
        }
        // The rotation is applied with zero duration, so a recycled row snaps to 90 degrees when
        // expanded and 0 when collapsed instead of animating.
        if (fontCatalog.isExpand()) {
            listHolder.linearExpandable.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(listHolder.btnIndicator, View.ROTATION, new float[]{90.0f}).setDuration(0L).start();
        } else {
            listHolder.linearExpandable.setVisibility(View.GONE);
            ObjectAnimator.ofFloat(listHolder.btnIndicator, View.ROTATION, new float[]{0.0f}).setDuration(0L).start();
        }

        listHolder.txtFontFamilyName.setOnClickListener(
                new ClickDispatcher3(listHolder, 1));
        final Activity context = this.activity;
        // Every bind builds a new layout manager and a new child adapter for the family's font
        // list. getFontList must be non-null here, because its size is logged.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listHolder.childRecyclerView.setLayoutManager(linearLayoutManager);
        ArrayList fontList = fontCatalog.getFontList();
        MultiTypeAdapter obChildFontAdapter = new MultiTypeAdapter(2);
        obChildFontAdapter.context = context;
        obChildFontAdapter.items = fontList;
        StringBuilder initSize = new StringBuilder();
        initSize.append("ObChildFontAdapter: size : ").append(fontList.size());
        String size = initSize.toString();
        Log.i("Xv", size);
        Log.i("Xv", "ObChildFontAdapter: obFont : " + fontList);
        // The child adapter's imageLoader field carries the pick listener, built with this adapter
        // and this row.
        obChildFontAdapter.imageLoader = new ChildFontSelectListener(23, this, listHolder);
        // Nested scrolling is off, so the child list does not scroll on its own inside the outer
        // list.
        listHolder.childRecyclerView.setNestedScrollingEnabled(false);
        listHolder.childRecyclerView.setAdapter(obChildFontAdapter);

        listHolder.itemView.setOnClickListener(
                new DispatchingClickListener(this, 11, listHolder, fontCatalog));
            break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p2) {
        switch (this.viewType) {
            case 0:
                return new LayerViewHolder(this, ListUtils.inflateView(parent, R.layout.card_layer_list_new, parent, false));
            case 1:
                View inflate = ListUtils.inflateView(parent,
                        R.layout.card_font_item, parent, false);
                // Font rows need only the name view, which is looked up once here and reused on
                // every bind.
                TextViewHolder2 textHolder = new TextViewHolder2(inflate);
                textHolder.txtFontName = (TextView) inflate.findViewById(R.id.txtFontName);
                return textHolder;
            default:
                View webFontView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.ob_font_card_download, parent, false);
                // All six child views are looked up once here, so onBindViewHolder never has to
                // search the row again.
                ListItemViewHolder2 webVhnew = new ListItemViewHolder2(webFontView);
                webVhnew.btnLayerThumb = (ImageView) webFontView.findViewById(ViewIds5.btnLayerThumb);
                webVhnew.btnIndicator = (ImageView) webFontView.findViewById(ViewIds5.btnIndicator);
                webVhnew.txtFontFamilyName = (TextView) webFontView.findViewById(ViewIds5.txtFontFamilyName);
                webVhnew.txtFontFamilySize = (TextView) webFontView.findViewById(ViewIds5.txtFontFamilySize);
                webVhnew.linearExpandable = (LinearLayout) webFontView.findViewById(ViewIds5.linearExpandable);
                webVhnew.childRecyclerView = (RecyclerView) webFontView.findViewById(ViewIds5.childRecyclerView);
                return webVhnew;
        }
    }

    public Typeface resolveTypeface(FontCatalog fontCatalog) {
        try {
            if (fontCatalog.getFontList() != null && fontCatalog.getFontList().get(0) != null) {
                if (fontCatalog.getIsOffline().intValue() == 1) {
                    String fontUrl =
                            fontCatalog.getFontList().get(0).getFontUrl();
                    return Typeface.createFromAsset(FontConfigManager.getInstance().getAssetManager(this.activity), fontUrl);
                }
                AppUtils.logInfo("WE", "getTypeFace: 3");
                return Typeface.createFromFile((fontCatalog.getFontList().get(0).getFontUrl()).replace("file://", ""));
            }
            AppUtils.logInfo("WE", "getTypeFace: 4");
            return Typeface.DEFAULT;
        } catch (Throwable th) {
            th.printStackTrace();
            return Typeface.DEFAULT;
        }
    }
}
