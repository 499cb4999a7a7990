package unnamed;

/**
 * Image click target of the sticker search screen (StickerSearchFragment2); its action resets
 * the tag list, as CatalogItemClickListener does for the collage sticker search.
 */
public final class CardEditHolder implements ActionCallback3 {
    public final StickerSearchFragment2 fragment;

    public CardEditHolder(StickerSearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void performAction() {
        this.fragment.resetTags();
    }
}
