/*
 * Calls back into a StickerHandler's editor with one sticker view. Kind 0 calls handleSticker; any
 * other kind calls handleStickerAction with code 19 and a null second argument.
 */
package unnamed;

import com.ui.view.sticker.CustomImageView;

public final class StickerImageRunnable implements Runnable {
    public final StickerHandler owner;
    public final CustomImageView view;
    public final int kind;
    public StickerImageRunnable(StickerHandler owner, CustomImageView view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
            switch (kind) {
                case 0: {
                    owner.editor.handleSticker(view);
                }
                break;
                default: {
                    owner.editor.handleStickerAction(19,null,view);
                }
            }
    }
}
