package unnamed;

import com.ui.view.sticker.StickerView;

/**
 * Background step of the editor's undo (run by ActionRunner): fits the snapshot to the size the
 * page now shows, so the callback (GenericHolder) lays its layers out on the current card.
 */
public final class UndoRestoreTask implements Runnable {
    public final StickerEditFragment editor;
    public final JsonListObj state;

    public UndoRestoreTask(StickerEditFragment editor, JsonListObj state) {
        this.editor = editor;
        this.state = state;
    }

    @Override
    public void run() {
        StickerView stickerView = editor.stickerView;
        if (stickerView != null && stickerView.getWidth() > 0) {
            state.setCanvasWidth((float) stickerView.getWidth());
            state.setCanvasHeight((float) stickerView.getHeight());
            state.setCanvasDensity(StickerEditFragment.screenDensity);
        }
    }
}
