package unnamed;

import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

/**
 * Adds the cropped picture to the shape sticker view once the view has been laid out, since the
 * placement needs its size.
 */
public final class DeferredTask3 implements Runnable {
    public final ObCShapeStickerView stickerView;
    public final StickerBase sticker;

    public DeferredTask3(ObCShapeStickerView stickerView, StickerBase sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public final void run() {
        this.stickerView.addSticker(this.sticker, 1, 1);
    }
}
