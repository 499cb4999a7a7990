package unnamed;

/**
 * Hears what the user does to an image sticker (CustomImageView): any change, the end of a drag or
 * of a pinch, and a finished icon action, so the editor can record the step.
 */
public interface OnStickerOperationListener {
    void onOperation();

    void onStickerDragFinished();

    void onStickerPinchFinished();

    void add();
}
