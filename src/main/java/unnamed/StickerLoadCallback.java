package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

/**
 * Receives the drawable of an image picked, saved or drawn for the page and puts it on the sticker
 * view as a new sticker: a picked image (fit) centred and at most half the view's size, the
 * drawing's strokes (an image the page's size) as drawn, over the whole page.
 */
public final class StickerLoadCallback implements ImageLoadCallback9 {
    public final StickerEditFragment fragment;
    public final StickerView target;
    public final String path;
    public final boolean fit;

    public StickerLoadCallback(StickerEditFragment fragment, StickerView target, String path, boolean fit) {
        this.fragment = fragment;
        this.target = target;
        this.path = path;
        this.fit = fit;
    }

    @Override
    public final boolean matches(Object resource) {
        DrawableSticker sticker = new DrawableSticker((Drawable) resource);
        sticker.setUrl(this.path);
        float viewWidth = this.target.getWidth();
        float viewHeight = this.target.getHeight();
        if (viewWidth <= 0.0f || viewHeight <= 0.0f || sticker.getWidth() <= 0 || sticker.getHeight() <= 0) {
            return false;
        }
        // The image's drawn size over its own: at most half the page, or the page's width.
        float scale = !this.fit ? viewWidth / sticker.getWidth() : Math.min(1.0f, Math.min(viewWidth / 2.0f / sticker.getWidth(), viewHeight / 2.0f / sticker.getHeight()));
        // A page's image keeps its size in the page's units, drawn at the page's scale (as the page's
        // load, StickerLoadCallback3, builds it from the saved size), so undo and reopen keep its size.
        sticker.setStickerWidthAndHeight(sticker.getWidth() * scale / this.target.getScaleX(), sticker.getHeight() * scale / this.target.getScaleY());
        float canvasWidth = viewWidth / this.target.getScaleX();
        float canvasHeight = viewHeight / this.target.getScaleY();
        this.fragment.stickerCounter++;
        this.target.addSticker(sticker, this.fragment.stickerCounter, (canvasWidth - sticker.getWidth()) / 2.0f,
                (canvasHeight - sticker.getHeight()) / 2.0f, canvasWidth, canvasHeight, 0.0d);
        return false;
    }

    @Override
    public final void consume(ImageRequest2 request) {
        this.fragment.showCardMessage("Please select valid file.");
    }
}
