package unnamed;

import android.view.View;

/**
 * Clicks on a row of the editor's layer list (MultiTypeEditorAdapter mode 0). The row's sticker
 * is made current on the page first; then kind 1 toggles its lock, 2 its visibility, 0 deletes it,
 * and 3, 4 and 5 (thumbnail, name, row) only select it. The list is redrawn afterwards.
 */
public final class LayerClickListener implements View.OnClickListener {
    public final MultiTypeEditorAdapter adapter;
    public final Sticker sticker;
    public final LayerViewHolder holder;
    public final int kind;

    public LayerClickListener(MultiTypeEditorAdapter adapter, Sticker sticker, LayerViewHolder holder, int kind) {
        this.adapter = adapter;
        this.sticker = sticker;
        this.holder = holder;
        this.kind = kind;
    }

    public LayerClickListener(MultiTypeEditorAdapter adapter, LayerViewHolder holder, Sticker sticker, int kind) {
        this(adapter, sticker, holder, kind);
    }

    @Override
    public final void onClick(View view) {
        FontTipClickListener host = (FontTipClickListener) adapter.host;
        if (host == null || !host.fragment.hasPageFragment()) {
            return;
        }
        StickerEditFragment page = (StickerEditFragment) host.fragment.getCurrentFragment();
        // Drawing stickers can't be selected, locked or deleted from the list.
        if (sticker.isDrawingSticker()) {
            return;
        }
        switch (kind) {
            case 1:
                page.onStickerSelected(sticker);
                page.onLockClick();
                break;
            case 2:
                page.onStickerSelected(sticker);
                page.onVisibilityToggled(!sticker.isStickerVisible());
                break;
            case 0:
                // Delete shows disabled for locked or hidden stickers, so it does nothing there.
                if (sticker.isStickerLock() || !sticker.isStickerVisible()) {
                    return;
                }
                page.onStickerSelected(sticker);
                page.onDeleteClick();
                adapter.items.remove(sticker);
                break;
            default:
                if (!sticker.isStickerVisible()) {
                    return;
                }
                page.onStickerSelected(sticker);
                break;
        }
        EditorDefaults.selectedStickerId = sticker.getId();
        adapter.notifyDataSetChanged();
    }
}
