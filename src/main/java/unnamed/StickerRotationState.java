package unnamed;

/**
 * Rotation of the selected sticker that outlives the rotation tabs: the Y rotation is kept here,
 * not in the fragment, so a recreated tab shows the current value.
 */
public final class StickerRotationState {
    public static float rotationY = 0f;

    private StickerRotationState() {
    }
}
