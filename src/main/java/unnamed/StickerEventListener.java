/*
 * Callbacks through which the sticker view reports to its host what happened to a sticker, its
 * layer, or the draw and multi-select modes. onStickerDuplicated and onStickerUpdated have empty
 * default bodies, so implementers may leave them out; every other method must be implemented.
 */
package unnamed;

import com.ui.view.sticker.CustomImageView;

public interface StickerEventListener {
    void onStickerEdited(Sticker sticker);

    void onStickerSelected(Sticker sticker);

    void onStickerDeleted(Sticker sticker);

    void onStickerFlipped(Sticker sticker);

    default void onStickerDuplicated(Sticker sticker) {
    }

    /**
     * Receives only a z-order value, with no sticker reference, unlike the callbacks around it.
     */
    void onLayerChanged(int zOrder);

    void onStickerLocked(Sticker sticker);

    void onDrawModeChanged(boolean drawMode);

    void onStickerMoved(Sticker sticker);

    void onStickerReplaced(int zOrder, CustomImageView imageView);

    void onStickerRemoved(CustomImageView imageView);

    void onStickerTouched(Sticker sticker);

    void onStickerRotated(Sticker sticker);

    void onStickerCleared(CustomImageView imageView);

    void onMultiSelectChanged(boolean isMultiSelectEnabled);

    void onStickerLongPressed(CustomImageView imageView);

    void onStickerScaled(Sticker sticker);

    default void onStickerUpdated(CustomImageView imageView) {
    }
}
