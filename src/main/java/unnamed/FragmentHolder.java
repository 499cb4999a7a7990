/*
 * Holds one StickerEditFragment reference, which is set once when the holder is constructed.
 */
package unnamed;

public final class FragmentHolder {
    public final StickerEditFragment editor;

    public FragmentHolder(StickerEditFragment fragment) {
        this.editor = fragment;
    }
}
