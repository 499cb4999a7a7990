/*
 * Drag-and-drop and swipe logic for three kinds of RecyclerView list, chosen by callbackType.
 * Types 0 and 1 forward moves and removals to an ItemTouchCallback adapter. Any other type edits a
 * MultiTypeEditorAdapter list in place and, when a drag ends, saves a changed font order. While an
 * item is active, drawChildWithElevation raises it above its siblings and keeps its old elevation
 * in a view tag. restoreItemState reads that tag back and resets the translation, so the two work
 * as a pair. Static helpers pack movement flags and ease the speed of scrolling at the edges.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class GridDragCallback {
    /**
     * Both easing curves are the same class in different modes. dragInterpolator shapes how far
     * out of bounds the finger is, and scrollInterpolator shapes how long scrolling has run.
     */
    public static final DragScrollInterpolator dragInterpolator = new DragScrollInterpolator(1);
    public static final DragScrollInterpolator scrollInterpolator = new DragScrollInterpolator(0);
    public final Object adapter;
    public final int callbackType;
    /**
     * Pixel cap for one frame of edge scrolling. -1 means it has not yet been read from resources;
     * the first interpolateScrollAmount call fills it in.
     */
    public int maxDragScrollPerFrame = -1;

    public GridDragCallback(int i, androidx.recyclerview.widget.RecyclerView.Adapter gVar) {
        this.callbackType = i;
        this.adapter = gVar;
    }

    /**
     * Moves the bit pairs in 0x303030 down into the neighbouring pair. With layoutDirection == 0 they shift by
     * 2 (0x20 → 0x8). Otherwise the two bits also swap (0x10 → 0x8, 0x20 → 0x4).
     */
    public static int shiftFlagsForward(int i, int layoutDirection) {
        int pairBits = i & 0x303030;
        if (pairBits == 0) {
            return i;
        }
        i &= ~pairBits;
        if (layoutDirection == 0) {
            return i | (pairBits >> 2);
        }
        int shifted = pairBits >> 1;
        i |= ~0x303030 & shifted;
        return i | ((shifted & 0x303030) >> 2);
    }

    /**
     * Mirror of shiftFlagsForward for the pairs in 0xc0c0c, moving them up. With layoutDirection == 0 they
     * shift by 2 (0x4 → 0x10). Otherwise they also swap (0x4 → 0x20, 0x8 → 0x10).
     */
    public static int shiftFlagsBackward(int i, int layoutDirection) {
        int pairBits = i & 0xc0c0c;
        if (pairBits == 0) {
            return i;
        }
        i &= ~pairBits;
        if (layoutDirection == 0) {
            return i | (pairBits << 2);
        }
        int shifted = pairBits << 1;
        i |= ~0xc0c0c & shifted;
        return i | ((shifted & 0xc0c0c) << 2);
    }

    /**
     * Copies the flags into the upper 16 bits as well, e.g. 15 (0xF) becomes 0xF000F and 3 becomes
     * 0x30003.
     */
    public static int duplicateFlags(int i) {
        return (i << 16) | i;
    }

    /**
     * Only the first active frame changes elevation. The tag is null then, so the view is raised
     * to one above the highest sibling, and its original value is stored. For example, siblings at
     * 2 and 4 raise the view to 5, and with no sibling above 0 it goes to 1. Later frames find the
     * tag and skip the scan. The translation is applied on each call, active or not.
     */
    public static void drawChildWithElevation(RecyclerView recyclerView, RecyclerView.ViewHolder pVar, float dx, float dy, boolean isCurrentlyActive) {
        View view = pVar.itemView;
        if (isCurrentlyActive) {
            float previousElevation;
            if (view.getTag(RecyclerViewIds.item_touch_helper_previous_elevation) == null) {
                previousElevation = ViewCompat.getElevation(view);
                float maxElevation = 0.0f;
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    if (childAt != view) {
                        float elevation = ViewCompat.getElevation(childAt);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                ViewCompat.setElevation(view, maxElevation + 1.0f);
                view.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, Float.valueOf(previousElevation));
            }
        }
        view.setTranslationX(dx);
        view.setTranslationY(dy);
    }

    /**
     * Each type first puts the item's elevation and position back. Types 0 and 1 then ask the
     * adapter to refresh its preview. The default type saves the reordered list only when the
     * fragment's cached and display lists, repository and catalog are all present and the display
     * list is non-empty.
     */
    public final void onDragFinish(RecyclerView recyclerView, RecyclerView.ViewHolder pVar) {
        switch (this.callbackType) {
            case 0:
                restoreItemState(recyclerView, pVar);
                ((ItemTouchCallback) this.adapter).refreshPreview();
                return;
            case 1:
                restoreItemState(recyclerView, pVar);
                ((ItemTouchCallback) this.adapter).refreshPreview();
                return;
            default:
                restoreItemState(recyclerView, pVar);
                MultiTypeEditorAdapter multiTypeEditorAdapter = (MultiTypeEditorAdapter) this.adapter;
                final ViewActionListener viewActionListener = (ViewActionListener) multiTypeEditorAdapter.host;
                if (viewActionListener != null) {
                    AppUtils.logInfo(FontDownloadFragment2.TAG, "onDragFinish: ");
                    FontDownloadFragment2 fontDownloadFragment2 = (FontDownloadFragment2) viewActionListener.target;
                    if (fontDownloadFragment2.cachedList != null && fontDownloadFragment2.displayList != null && fontDownloadFragment2.displayList.size() > 0 && fontDownloadFragment2.repository != null && fontDownloadFragment2.catalog != null) {
                        // An order that equals the cached list skips the write entirely.
                        if (!fontDownloadFragment2.displayList.equals(fontDownloadFragment2.cachedList)) {
                            AppUtils.logInfo(FontDownloadFragment2.TAG, "onDragFinish: 11 ");
                            fontDownloadFragment2.repository.setFontFamily(fontDownloadFragment2.displayList);
                            fontDownloadFragment2.catalog.setData(fontDownloadFragment2.repository);
                            // The catalog is serialized with the shared Gson instance and stored
                            // through the session manager, so the new order persists past this
                            // screen.
                            SessionManager.getInstanceE().setFontListJson(FontConfigManager.getInstance().getGson().toJson(fontDownloadFragment2.catalog));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final void restoreItemState(RecyclerView recyclerView, RecyclerView.ViewHolder pVar) {
        View view = pVar.itemView;
        int i = RecyclerViewIds.item_touch_helper_previous_elevation;
        Object tag = view.getTag(i);
        if (tag instanceof Float) {
            ViewCompat.setElevation(view, ((Float) tag).floatValue());
        }
        // Clearing the tag lets the next drag record a fresh elevation. A missing or non-Float tag
        // leaves the elevation untouched.
        view.setTag(i, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    /**
     * Types 0 and 1 allow the four low flag bits (15), and the default type allows only the two
     * lowest (3). Each value is duplicated into both halves by duplicateFlags.
     */
    public final int getMovementFlags() {
        switch (this.callbackType) {
            case 0:
                return GridDragCallback.duplicateFlags(15);
            case 1:
                return GridDragCallback.duplicateFlags(15);
            default:
                return GridDragCallback.duplicateFlags(3);
        }
    }

    /**
     * Edge-scroll step while dragging. The sign of outOfBounds gives the direction. The size is scaled by
     * |outOfBounds| / i (capped at 1) and by the elapsed time j, which reaches full weight at 2000 (j =
     * 1000 gives 0.5). The result is never 0; the minimum is ±1, and outOfBounds == 0 gives -1.
     */
    public final int interpolateScrollAmount(RecyclerView recyclerView, int i, int outOfBounds, long msSinceStartScroll) {
        // The resource lookup runs once per instance, after which the cached value is used.
        int maxScroll = this.maxDragScrollPerFrame;
        if (maxScroll == -1) {
            maxScroll = recyclerView.getResources().getDimensionPixelSize(RecyclerViewDimens.item_touch_helper_max_drag_scroll_per_frame);
            this.maxDragScrollPerFrame = maxScroll;
        }
        int signum = ((int) Math.signum((float) outOfBounds)) * maxScroll;
        float timeRatio = 2000 <= msSinceStartScroll ? 1.0f : ((float) msSinceStartScroll) / 2000;
        // Traced with maxScroll 20, outOfBounds 50 and i 100: the base is +20, and the ratio
        // min(1, 50 / 100) = 0.5 goes through dragInterpolator. That result is then scaled by
        // scrollInterpolator at the time ratio.
        int interpolation = (int) (((float) signum) * dragInterpolator.getInterpolation(Math.min(1.0f, (((float) Math.abs(outOfBounds)) * 1.0f) / ((float) i))));
        signum = (int) (((float) interpolation) * scrollInterpolator.getInterpolation(timeRatio));
        // Truncating to int can give 0 for small or early moves, so a single pixel in the
        // out-of-bounds direction keeps the scroll moving.
        return signum == 0 ? outOfBounds > 0 ? 1 : -1 : signum;
    }

    public final boolean moveItem(RecyclerView.ViewHolder pVar, RecyclerView.ViewHolder target) {
        switch (this.callbackType) {
            // Type 0 accepts every move and forwards both binding positions to the adapter.
            case 0:
                ((ItemTouchCallback) this.adapter).moveItem(pVar.getBindingAdapterPosition(), target.getBindingAdapterPosition());
                return true;
            case 1:
                Object accepted = null;
                int bindingAdapterPosition = target.getBindingAdapterPosition();
                // Type 1 returns true exactly when the target position is below
                // ApiEndpoints.defaultItemLimit. The adapter is moved only when it is non-null. A
                // target at or past the limit returns false and nothing moves.
                int i = ApiEndpoints.defaultItemLimit;
                if (bindingAdapterPosition < i) {
                    if (this.adapter != null) {
                        accepted = 1;
                    }
                    if (accepted != null) {
                        ((ItemTouchCallback) this.adapter).moveItem(pVar.getBindingAdapterPosition(), target.getBindingAdapterPosition());
                    }
                    accepted = 1;
                }
                return accepted != null;
            default:
                int fromPosition = pVar.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                MultiTypeEditorAdapter multiTypeEditorAdapter = (MultiTypeEditorAdapter) this.adapter;
                // This dereferences the adapter, so a null adapter throws here before any position
                // is checked.
                multiTypeEditorAdapter.getClass();
                // A holder that is no longer bound reports RecyclerView.NO_POSITION (-1). The move
                // is then skipped, but true is still returned.
                if (fromPosition >= 0 && toPosition >= 0) {
                    ArrayList list = (ArrayList) multiTypeEditorAdapter.items;
                    // Adjacent swaps shift each item in between by one place. For example, moving
                    // from 1 to 4 in [a,b,c,d,e] swaps 1-2, 2-3 and 3-4 and gives [a,c,d,e,b].
                    if (fromPosition < toPosition) {
                        for (int pos = fromPosition; pos < toPosition; pos++) {
                            Collections.swap(list, pos, pos + 1);
                        }
                    } else {
                        for (int pos = fromPosition; pos > toPosition; pos--) {
                            Collections.swap(list, pos, pos - 1);
                        }
                    }
                    // The notification comes after the list already holds the new order, so
                    // RecyclerView animates the move against the updated data.
                    multiTypeEditorAdapter.notifyItemMoved(fromPosition, toPosition);
                    if (multiTypeEditorAdapter.host != null) {
                        AppUtils.logInfo(FontDownloadFragment2.TAG, "onItemMoved: " + " fromPosition : " + fromPosition + " toPosition : " + toPosition);
                    }
                }
                return true;
        }
    }

    public final void removeItem(RecyclerView.ViewHolder pVar) {
        switch (this.callbackType) {
            case 0:
                ((ItemTouchCallback) this.adapter).removeItem(pVar.getBindingAdapterPosition());
                return;
            case 1:
                ((ItemTouchCallback) this.adapter).removeItem(pVar.getBindingAdapterPosition());
                return;
            default:
                int bindingAdapterPosition = pVar.getBindingAdapterPosition();
                MultiTypeEditorAdapter multiTypeEditorAdapter = (MultiTypeEditorAdapter) this.adapter;
                ((ArrayList) multiTypeEditorAdapter.items).remove(bindingAdapterPosition);
                multiTypeEditorAdapter.notifyItemRemoved(bindingAdapterPosition);
                return;
        }
    }
}
