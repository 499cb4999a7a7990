package unnamed;

/**
 * Edit tab of the sticker option panels: the move pad (StickerControlFragment) under the name these
 * panels use. They also set whether it opened from the panel and whether it re-reads the sticker
 * when shown again, which the pad does not read.
 */
public class EditFragment extends StickerControlFragment {
    public boolean openedFromPanel = true;
    public boolean reloadOnResume;
}
